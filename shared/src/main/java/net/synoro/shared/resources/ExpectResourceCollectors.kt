/*
 * Declares, for each kind of Compose resource, a map from resource name to its handle on the
 * generated Res object. Each platform supplies the actual maps, and reading them needs an opt-in
 * to InternalResourceApi.
 */
package net.synoro.shared.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
expect val Res.allDrawableResources: Map<String, DrawableResource>

@InternalResourceApi
expect val Res.allStringResources: Map<String, StringResource>

@InternalResourceApi
expect val Res.allStringArrayResources: Map<String, StringArrayResource>

@InternalResourceApi
expect val Res.allPluralStringResources: Map<String, PluralStringResource>

@InternalResourceApi
expect val Res.allFontResources: Map<String, FontResource>
