/*
 * Supplies the actual values for the expect lookup maps on Res, one per resource kind. Each map is
 * empty here, so any lookup by name returns null.
 */
package synoro.shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * By lazy builds the map once, on first access, and returns that same instance afterwards. The map
 * is created mutable but exposed only through the read-only Map type.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf<String, DrawableResource>() }

public actual val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf<String, StringResource>() }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf<String, StringArrayResource>() }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf<String, PluralStringResource>() }

public actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf<String, FontResource>() }
