/*
 * Draws a small country flag for a two-letter country code, with the code as text when no flag is
 * known. A private map ties lowercase codes to drawable resources. FlagIcon looks the code up in
 * that map and picks one of two paths. On a hit it draws the image through painterResource,
 * cropped into a square with rounded corners. On a miss it shows the uppercased code in a
 * secondary text color, sized from the same size parameter. The map is the only shared state. It
 * is built once and only read, so any number of FlagIcon calls can share it.
 */
package net.synoro.shared.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import net.synoro.shared.resources.Res
import net.synoro.shared.resources.flag_fi
import net.synoro.shared.resources.flag_de
import net.synoro.shared.resources.flag_nl
import net.synoro.shared.resources.flag_fr
import net.synoro.shared.resources.flag_gb
import net.synoro.shared.resources.flag_se
import net.synoro.shared.resources.flag_no
import net.synoro.shared.resources.flag_dk
import net.synoro.shared.resources.flag_pl
import net.synoro.shared.resources.flag_cz
import net.synoro.shared.resources.flag_at
import net.synoro.shared.resources.flag_ch
import net.synoro.shared.resources.flag_es
import net.synoro.shared.resources.flag_it
import net.synoro.shared.resources.flag_pt
import net.synoro.shared.resources.flag_ie
import net.synoro.shared.resources.flag_be
import net.synoro.shared.resources.flag_ro
import net.synoro.shared.resources.flag_bg
import net.synoro.shared.resources.flag_hu
import net.synoro.shared.resources.flag_ua
import net.synoro.shared.resources.flag_md
import net.synoro.shared.resources.flag_lv
import net.synoro.shared.resources.flag_lt
import net.synoro.shared.resources.flag_ee
import net.synoro.shared.resources.flag_sk
import net.synoro.shared.resources.flag_hr
import net.synoro.shared.resources.flag_rs
import net.synoro.shared.resources.flag_is
import net.synoro.shared.resources.flag_lu
import net.synoro.shared.resources.flag_al
import net.synoro.shared.resources.flag_mk
import net.synoro.shared.resources.flag_ru
import net.synoro.shared.resources.flag_kz
import net.synoro.shared.resources.flag_by
import net.synoro.shared.resources.flag_uz
import net.synoro.shared.resources.flag_az
import net.synoro.shared.resources.flag_ge
import net.synoro.shared.resources.flag_am
import net.synoro.shared.resources.flag_kg
import net.synoro.shared.resources.flag_tj
import net.synoro.shared.resources.flag_tm
import net.synoro.shared.resources.flag_us
import net.synoro.shared.resources.flag_ca
import net.synoro.shared.resources.flag_br
import net.synoro.shared.resources.flag_mx
import net.synoro.shared.resources.flag_ar
import net.synoro.shared.resources.flag_cl
import net.synoro.shared.resources.flag_co
import net.synoro.shared.resources.flag_pe
import net.synoro.shared.resources.flag_jp
import net.synoro.shared.resources.flag_kr
import net.synoro.shared.resources.flag_sg
import net.synoro.shared.resources.flag_hk
import net.synoro.shared.resources.flag_tw
import net.synoro.shared.resources.flag_in
import net.synoro.shared.resources.flag_au
import net.synoro.shared.resources.flag_nz
import net.synoro.shared.resources.flag_th
import net.synoro.shared.resources.flag_id
import net.synoro.shared.resources.flag_my
import net.synoro.shared.resources.flag_vn
import net.synoro.shared.resources.flag_ph
import net.synoro.shared.resources.flag_tr
import net.synoro.shared.resources.flag_il
import net.synoro.shared.resources.flag_ae
import net.synoro.shared.resources.flag_sa
import net.synoro.shared.resources.flag_za
import net.synoro.shared.resources.flag_ng
import net.synoro.shared.resources.flag_eg
import net.synoro.shared.ui.theme.HoneyTextSecondary

// Flag drawable resources keyed by ISO 3166-1 alpha-2 country code.
private val flagResources: Map<String, DrawableResource> = mapOf(
    "fi" to Res.drawable.flag_fi, "de" to Res.drawable.flag_de, "nl" to Res.drawable.flag_nl,
    "fr" to Res.drawable.flag_fr, "gb" to Res.drawable.flag_gb, "se" to Res.drawable.flag_se,
    "no" to Res.drawable.flag_no, "dk" to Res.drawable.flag_dk, "pl" to Res.drawable.flag_pl,
    "cz" to Res.drawable.flag_cz, "at" to Res.drawable.flag_at, "ch" to Res.drawable.flag_ch,
    "es" to Res.drawable.flag_es, "it" to Res.drawable.flag_it, "pt" to Res.drawable.flag_pt,
    "ie" to Res.drawable.flag_ie, "be" to Res.drawable.flag_be, "ro" to Res.drawable.flag_ro,
    "bg" to Res.drawable.flag_bg, "hu" to Res.drawable.flag_hu, "ua" to Res.drawable.flag_ua,
    "md" to Res.drawable.flag_md, "lv" to Res.drawable.flag_lv, "lt" to Res.drawable.flag_lt,
    "ee" to Res.drawable.flag_ee, "sk" to Res.drawable.flag_sk, "hr" to Res.drawable.flag_hr,
    "rs" to Res.drawable.flag_rs, "is" to Res.drawable.flag_is, "lu" to Res.drawable.flag_lu,
    "al" to Res.drawable.flag_al, "mk" to Res.drawable.flag_mk,
    "ru" to Res.drawable.flag_ru, "kz" to Res.drawable.flag_kz, "by" to Res.drawable.flag_by,
    "uz" to Res.drawable.flag_uz, "az" to Res.drawable.flag_az, "ge" to Res.drawable.flag_ge,
    "am" to Res.drawable.flag_am, "kg" to Res.drawable.flag_kg, "tj" to Res.drawable.flag_tj,
    "tm" to Res.drawable.flag_tm,
    "us" to Res.drawable.flag_us, "ca" to Res.drawable.flag_ca, "br" to Res.drawable.flag_br,
    "mx" to Res.drawable.flag_mx, "ar" to Res.drawable.flag_ar, "cl" to Res.drawable.flag_cl,
    "co" to Res.drawable.flag_co, "pe" to Res.drawable.flag_pe,
    "jp" to Res.drawable.flag_jp, "kr" to Res.drawable.flag_kr, "sg" to Res.drawable.flag_sg,
    "hk" to Res.drawable.flag_hk, "tw" to Res.drawable.flag_tw, "in" to Res.drawable.flag_in,
    "au" to Res.drawable.flag_au, "nz" to Res.drawable.flag_nz,
    "th" to Res.drawable.flag_th, "id" to Res.drawable.flag_id, "my" to Res.drawable.flag_my,
    "vn" to Res.drawable.flag_vn, "ph" to Res.drawable.flag_ph,
    "tr" to Res.drawable.flag_tr, "il" to Res.drawable.flag_il, "ae" to Res.drawable.flag_ae,
    "sa" to Res.drawable.flag_sa,
    "za" to Res.drawable.flag_za, "ng" to Res.drawable.flag_ng, "eg" to Res.drawable.flag_eg,
)

/**
 * size sets both the width and the height of the flag image, and it also scales the fallback text.
 * For the text, the font size is size.value times 0.45 in sp. With the default of 28.dp that gives
 * 28 × 0.45 = 12.6sp. The fallback Text does not get the size modifier. So a missing flag takes up
 * only as much room as its text, not a size-by-size box, and layouts around it can shift.
 */
@Composable
fun FlagIcon(countryCode: String, size: Dp = 28.dp) {
    // The code is lowercased before the lookup, so "FI", "Fi" and "fi" all reach the same entry.
    // Because of this, every key in flagResources must be lowercase, or it can never match. Any
    // code not in the map gives null, and so does an empty string. Whitespace is not trimmed, so "
    // fi" also gives null.
    val resource = flagResources[countryCode.lowercase()]
    // Null means no drawable exists for this code. In that case the else branch shows text instead
    // of loading an image.
    if (resource != null) {
        // contentDescription is the code exactly as the caller passed it, not lowercased.
        // ContentScale.Crop fills the square and cuts off whatever lies outside the box. Wide
        // flags therefore lose their left and right edges rather than being letterboxed. The clip
        // to a 4.dp rounded shape is applied after size, so the corners are rounded on the final
        // square.
        Image(
            painter = painterResource(resource),
            contentDescription = countryCode,
            modifier = Modifier
                .size(size)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
    } else {
        // No flag for this code: show the code itself as text
        Text(
            text = countryCode.uppercase(),
            color = HoneyTextSecondary,
            fontSize = (size.value * 0.45f).sp,
        )
    }
}
