package net.synoro.shared.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * The opt-in covers the whole object, so every member may use API marked InternalResourceApi
 * without its own annotation. Removing it makes those uses fail the opt-in check.
 */
@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
  /**
   * Each flag uses Kotlin's default synchronized lazy. Its init function runs once, on first read,
   * and every later read on any thread gets that same cached instance. If the init function
   * throws, nothing is cached and the next read calls it again.
   */
  public val flag_ae: DrawableResource by lazy { init_flag_ae() }

  /**
   * Properties are sorted by their two-letter suffix. Each one needs an init_flag_ function with
   * the same suffix; a missing or misspelled one stops compilation rather than failing at runtime.
   */
  public val flag_al: DrawableResource by lazy { init_flag_al() }

  public val flag_am: DrawableResource by lazy { init_flag_am() }

  public val flag_ar: DrawableResource by lazy { init_flag_ar() }

  public val flag_at: DrawableResource by lazy { init_flag_at() }

  public val flag_au: DrawableResource by lazy { init_flag_au() }

  public val flag_az: DrawableResource by lazy { init_flag_az() }

  public val flag_be: DrawableResource by lazy { init_flag_be() }

  public val flag_bg: DrawableResource by lazy { init_flag_bg() }

  public val flag_br: DrawableResource by lazy { init_flag_br() }

  public val flag_by: DrawableResource by lazy { init_flag_by() }

  public val flag_ca: DrawableResource by lazy { init_flag_ca() }

  public val flag_ch: DrawableResource by lazy { init_flag_ch() }

  public val flag_cl: DrawableResource by lazy { init_flag_cl() }

  public val flag_co: DrawableResource by lazy { init_flag_co() }

  public val flag_cz: DrawableResource by lazy { init_flag_cz() }

  public val flag_de: DrawableResource by lazy { init_flag_de() }

  public val flag_dk: DrawableResource by lazy { init_flag_dk() }

  public val flag_ee: DrawableResource by lazy { init_flag_ee() }

  public val flag_eg: DrawableResource by lazy { init_flag_eg() }

  public val flag_es: DrawableResource by lazy { init_flag_es() }

  public val flag_fi: DrawableResource by lazy { init_flag_fi() }

  public val flag_fr: DrawableResource by lazy { init_flag_fr() }

  public val flag_gb: DrawableResource by lazy { init_flag_gb() }

  public val flag_ge: DrawableResource by lazy { init_flag_ge() }

  public val flag_hk: DrawableResource by lazy { init_flag_hk() }

  public val flag_hr: DrawableResource by lazy { init_flag_hr() }

  public val flag_hu: DrawableResource by lazy { init_flag_hu() }

  public val flag_id: DrawableResource by lazy { init_flag_id() }

  public val flag_ie: DrawableResource by lazy { init_flag_ie() }

  public val flag_il: DrawableResource by lazy { init_flag_il() }

  public val flag_in: DrawableResource by lazy { init_flag_in() }

  public val flag_is: DrawableResource by lazy { init_flag_is() }

  public val flag_it: DrawableResource by lazy { init_flag_it() }

  public val flag_jp: DrawableResource by lazy { init_flag_jp() }

  public val flag_kg: DrawableResource by lazy { init_flag_kg() }

  public val flag_kr: DrawableResource by lazy { init_flag_kr() }

  public val flag_kz: DrawableResource by lazy { init_flag_kz() }

  public val flag_lt: DrawableResource by lazy { init_flag_lt() }

  public val flag_lu: DrawableResource by lazy { init_flag_lu() }

  public val flag_lv: DrawableResource by lazy { init_flag_lv() }

  public val flag_md: DrawableResource by lazy { init_flag_md() }

  public val flag_mk: DrawableResource by lazy { init_flag_mk() }

  public val flag_mx: DrawableResource by lazy { init_flag_mx() }

  public val flag_my: DrawableResource by lazy { init_flag_my() }

  public val flag_ng: DrawableResource by lazy { init_flag_ng() }

  public val flag_nl: DrawableResource by lazy { init_flag_nl() }

  public val flag_no: DrawableResource by lazy { init_flag_no() }

  public val flag_nz: DrawableResource by lazy { init_flag_nz() }

  public val flag_pe: DrawableResource by lazy { init_flag_pe() }

  public val flag_ph: DrawableResource by lazy { init_flag_ph() }

  public val flag_pl: DrawableResource by lazy { init_flag_pl() }

  public val flag_pt: DrawableResource by lazy { init_flag_pt() }

  public val flag_ro: DrawableResource by lazy { init_flag_ro() }

  public val flag_rs: DrawableResource by lazy { init_flag_rs() }

  public val flag_ru: DrawableResource by lazy { init_flag_ru() }

  public val flag_sa: DrawableResource by lazy { init_flag_sa() }

  public val flag_se: DrawableResource by lazy { init_flag_se() }

  public val flag_sg: DrawableResource by lazy { init_flag_sg() }

  public val flag_sk: DrawableResource by lazy { init_flag_sk() }

  public val flag_th: DrawableResource by lazy { init_flag_th() }

  public val flag_tj: DrawableResource by lazy { init_flag_tj() }

  public val flag_tm: DrawableResource by lazy { init_flag_tm() }

  public val flag_tr: DrawableResource by lazy { init_flag_tr() }

  public val flag_tw: DrawableResource by lazy { init_flag_tw() }

  public val flag_ua: DrawableResource by lazy { init_flag_ua() }

  public val flag_us: DrawableResource by lazy { init_flag_us() }

  public val flag_uz: DrawableResource by lazy { init_flag_uz() }

  public val flag_vn: DrawableResource by lazy { init_flag_vn() }

  public val flag_za: DrawableResource by lazy { init_flag_za() }
}
