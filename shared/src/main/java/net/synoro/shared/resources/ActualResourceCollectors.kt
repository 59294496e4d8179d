/*
 * Supplies the actual name-to-resource maps behind the Compose resource Res extension properties.
 * Only the drawable map is handed to _collectCommonMainDrawable0Resources; the string, string
 * array, plural and font maps are left empty. Each map is built lazily on the first read of its
 * property and then reused.
 */
package net.synoro.shared.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Actual implementation of Compose Multiplatform resource collectors.
 */

private val drawableResourceMap: Map<String, DrawableResource> by lazy {
    // The map is created mutable so the collector can receive it, and is then exposed typed as a
    // read-only Map.
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

private val stringResourceMap: Map<String, StringResource> by lazy {
    mutableMapOf()
}

private val stringArrayResourceMap: Map<String, StringArrayResource> by lazy {
    mutableMapOf()
}

private val pluralStringResourceMap: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

private val fontResourceMap: Map<String, FontResource> by lazy {
    mutableMapOf()
}

/**
 * Each getter returns the same cached lazy map on every call rather than building a new one.
 */
@InternalResourceApi
actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourceMap

@InternalResourceApi
actual val Res.allStringResources: Map<String, StringResource>
    get() = stringResourceMap

@InternalResourceApi
actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourceMap

@InternalResourceApi
actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourceMap

@InternalResourceApi
actual val Res.allFontResources: Map<String, FontResource>
    get() = fontResourceMap
