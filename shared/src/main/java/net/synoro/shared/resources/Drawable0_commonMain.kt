/*
 * Registers seventy PNG flag images as Compose DrawableResource descriptors. Each one can be
 * reached in two ways: by string key, through the collector function that writes key-to-resource
 * pairs into a map the caller owns, or by name, through extension properties on Res.drawable. Both
 * routes read the same lazy properties on CommonMainDrawable0, so each flag is built at most once
 * and both routes return that one instance. Each lazy property calls a private init function that
 * assembles the id and path from fixed strings. No call order is required: the first read of a
 * property, from either route, builds that entry, and the collector reads all seventy at once.
 */
package net.synoro.shared.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * The opt-in marker on this function means any code that calls it must itself opt in to
 * InternalResourceApi. The Res.drawable accessors further down carry no such marker.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Reading CommonMainDrawable0.flag_ae here is the first access to that property unless something
  // read it earlier, so this line runs init_flag_ae and caches the result. By the time the
  // collector returns, all seventy lazy values exist, though building them only creates
  // descriptors.
  map.put("flag_ae", CommonMainDrawable0.flag_ae)
  // The map is the caller's own instance and is not cleared first. Entries it already held stay,
  // and a key already present, such as an earlier "flag_al", is replaced by this value because put
  // overwrites.
  map.put("flag_al", CommonMainDrawable0.flag_al)
  // Keys are written in alphabetical order. Whether that order survives depends on the map the
  // caller passes: a LinkedHashMap keeps insertion order and a HashMap does not.
  map.put("flag_am", CommonMainDrawable0.flag_am)
  map.put("flag_ar", CommonMainDrawable0.flag_ar)
  map.put("flag_at", CommonMainDrawable0.flag_at)
  map.put("flag_au", CommonMainDrawable0.flag_au)
  map.put("flag_az", CommonMainDrawable0.flag_az)
  map.put("flag_be", CommonMainDrawable0.flag_be)
  // Each value on the right is read through the object, so the first put also initializes
  // CommonMainDrawable0 itself if nothing touched it before. That step is cheap because the object
  // holds only lazy delegates.
  map.put("flag_bg", CommonMainDrawable0.flag_bg)
  map.put("flag_br", CommonMainDrawable0.flag_br)
  map.put("flag_by", CommonMainDrawable0.flag_by)
  map.put("flag_ca", CommonMainDrawable0.flag_ca)
  map.put("flag_ch", CommonMainDrawable0.flag_ch)
  map.put("flag_cl", CommonMainDrawable0.flag_cl)
  map.put("flag_co", CommonMainDrawable0.flag_co)
  map.put("flag_cz", CommonMainDrawable0.flag_cz)
  // Worked example: after this call, map["flag_de"] returns the same object as
  // CommonMainDrawable0.flag_de and Res.drawable.flag_de, whose id is "drawable:flag_de". A lookup
  // of "de" or "flag_DE" returns null, because String keys match exactly and only the
  // property-name form is stored.
  map.put("flag_de", CommonMainDrawable0.flag_de)
  map.put("flag_dk", CommonMainDrawable0.flag_dk)
  map.put("flag_ee", CommonMainDrawable0.flag_ee)
  map.put("flag_eg", CommonMainDrawable0.flag_eg)
  map.put("flag_es", CommonMainDrawable0.flag_es)
  // The result of put, which is the previous value for the key, is dropped. The function therefore
  // cannot tell the caller whether any flag key replaced an older entry.
  map.put("flag_fi", CommonMainDrawable0.flag_fi)
  map.put("flag_fr", CommonMainDrawable0.flag_fr)
  map.put("flag_gb", CommonMainDrawable0.flag_gb)
  map.put("flag_ge", CommonMainDrawable0.flag_ge)
  map.put("flag_hk", CommonMainDrawable0.flag_hk)
  map.put("flag_hr", CommonMainDrawable0.flag_hr)
  map.put("flag_hu", CommonMainDrawable0.flag_hu)
  map.put("flag_id", CommonMainDrawable0.flag_id)
  map.put("flag_ie", CommonMainDrawable0.flag_ie)
  map.put("flag_il", CommonMainDrawable0.flag_il)
  // Every key here must match its property name letter for letter, and nothing checks this. A typo
  // in a key string still compiles and only shows up as a missing key when someone looks it up.
  map.put("flag_in", CommonMainDrawable0.flag_in)
  map.put("flag_is", CommonMainDrawable0.flag_is)
  map.put("flag_it", CommonMainDrawable0.flag_it)
  map.put("flag_jp", CommonMainDrawable0.flag_jp)
  map.put("flag_kg", CommonMainDrawable0.flag_kg)
  // Calling the collector twice on the same map leaves it unchanged after the first pass, because
  // the second pass writes the same seventy keys with the very same cached instances.
  map.put("flag_kr", CommonMainDrawable0.flag_kr)
  map.put("flag_kz", CommonMainDrawable0.flag_kz)
  map.put("flag_lt", CommonMainDrawable0.flag_lt)
  map.put("flag_lu", CommonMainDrawable0.flag_lu)
  map.put("flag_lv", CommonMainDrawable0.flag_lv)
  // All keys have the form flag_ plus two lowercase letters. Code that builds a key from another
  // value must produce exactly that form, for example "flag_" plus "md" giving "flag_md", to find
  // this entry.
  map.put("flag_md", CommonMainDrawable0.flag_md)
  map.put("flag_mk", CommonMainDrawable0.flag_mk)
  map.put("flag_mx", CommonMainDrawable0.flag_mx)
  map.put("flag_my", CommonMainDrawable0.flag_my)
  map.put("flag_ng", CommonMainDrawable0.flag_ng)
  map.put("flag_nl", CommonMainDrawable0.flag_nl)
  map.put("flag_no", CommonMainDrawable0.flag_no)
  map.put("flag_nz", CommonMainDrawable0.flag_nz)
  map.put("flag_pe", CommonMainDrawable0.flag_pe)
  map.put("flag_ph", CommonMainDrawable0.flag_ph)
  // The function returns Unit and reports nothing. The caller learns what was added only by
  // reading the map afterwards, which then holds at least these seventy distinct keys.
  map.put("flag_pl", CommonMainDrawable0.flag_pl)
  map.put("flag_pt", CommonMainDrawable0.flag_pt)
  map.put("flag_ro", CommonMainDrawable0.flag_ro)
  map.put("flag_rs", CommonMainDrawable0.flag_rs)
  map.put("flag_ru", CommonMainDrawable0.flag_ru)
  map.put("flag_sa", CommonMainDrawable0.flag_sa)
  map.put("flag_se", CommonMainDrawable0.flag_se)
  map.put("flag_sg", CommonMainDrawable0.flag_sg)
  map.put("flag_sk", CommonMainDrawable0.flag_sk)
  map.put("flag_th", CommonMainDrawable0.flag_th)
  // No locking happens here. If another thread writes to the same map during the call, the outcome
  // depends entirely on the map type the caller supplies.
  map.put("flag_tj", CommonMainDrawable0.flag_tj)
  map.put("flag_tm", CommonMainDrawable0.flag_tm)
  map.put("flag_tr", CommonMainDrawable0.flag_tr)
  map.put("flag_tw", CommonMainDrawable0.flag_tw)
  map.put("flag_ua", CommonMainDrawable0.flag_ua)
  map.put("flag_us", CommonMainDrawable0.flag_us)
  map.put("flag_uz", CommonMainDrawable0.flag_uz)
  map.put("flag_vn", CommonMainDrawable0.flag_vn)
  // This is the last of seventy puts. Adding a flag takes four matching edits: a put here, a lazy
  // property in the object, a Res.drawable extension and an init function. Leaving out the put
  // keeps the flag reachable by name but absent from the string-keyed map.
  map.put("flag_za", CommonMainDrawable0.flag_za)
}

/**
 * The object holds no state besides its lazy delegates. Creating the object builds none of the
 * descriptors; each one is made on the first read of its property.
 */
internal object CommonMainDrawable0 {
  /**
   * by lazy with no mode argument uses the synchronized mode. If two threads read flag_ae for the
   * first time at the same moment, init_flag_ae still runs once and both threads get the same
   * instance.
   */
  public val flag_ae: DrawableResource by 
      lazy { init_flag_ae() }

  /**
   * If an init function threw, lazy would store no value and the next read would call the function
   * again. The init functions here only construct objects from constants.
   */
  public val flag_al: DrawableResource by 
      lazy { init_flag_al() }

  /**
   * Each property is declared public, but the enclosing object is internal, so none of them is
   * visible outside the module.
   */
  public val flag_am: DrawableResource by 
      lazy { init_flag_am() }

  public val flag_ar: DrawableResource by 
      lazy { init_flag_ar() }

  public val flag_at: DrawableResource by 
      lazy { init_flag_at() }

  public val flag_au: DrawableResource by 
      lazy { init_flag_au() }

  public val flag_az: DrawableResource by 
      lazy { init_flag_az() }

  public val flag_be: DrawableResource by 
      lazy { init_flag_be() }

  public val flag_bg: DrawableResource by 
      lazy { init_flag_bg() }

  public val flag_br: DrawableResource by 
      lazy { init_flag_br() }

  public val flag_by: DrawableResource by 
      lazy { init_flag_by() }

  public val flag_ca: DrawableResource by 
      lazy { init_flag_ca() }

  public val flag_ch: DrawableResource by 
      lazy { init_flag_ch() }

  public val flag_cl: DrawableResource by 
      lazy { init_flag_cl() }

  public val flag_co: DrawableResource by 
      lazy { init_flag_co() }

  public val flag_cz: DrawableResource by 
      lazy { init_flag_cz() }

  /**
   * Each property is a val with no setter. Once this descriptor is built, neither the map nor the
   * accessor can swap in a different one.
   */
  public val flag_de: DrawableResource by 
      lazy { init_flag_de() }

  public val flag_dk: DrawableResource by 
      lazy { init_flag_dk() }

  public val flag_ee: DrawableResource by 
      lazy { init_flag_ee() }

  public val flag_eg: DrawableResource by 
      lazy { init_flag_eg() }

  public val flag_es: DrawableResource by 
      lazy { init_flag_es() }

  public val flag_fi: DrawableResource by 
      lazy { init_flag_fi() }

  public val flag_fr: DrawableResource by 
      lazy { init_flag_fr() }

  /**
   * The lambda body is the only link between a property and its init function. Pointing this lazy
   * at a different init function would make the map key, the extension property and the returned
   * id disagree.
   */
  public val flag_gb: DrawableResource by 
      lazy { init_flag_gb() }

  public val flag_ge: DrawableResource by 
      lazy { init_flag_ge() }

  public val flag_hk: DrawableResource by 
      lazy { init_flag_hk() }

  public val flag_hr: DrawableResource by 
      lazy { init_flag_hr() }

  public val flag_hu: DrawableResource by 
      lazy { init_flag_hu() }

  public val flag_id: DrawableResource by 
      lazy { init_flag_id() }

  public val flag_ie: DrawableResource by 
      lazy { init_flag_ie() }

  public val flag_il: DrawableResource by 
      lazy { init_flag_il() }

  public val flag_in: DrawableResource by 
      lazy { init_flag_in() }

  public val flag_is: DrawableResource by 
      lazy { init_flag_is() }

  public val flag_it: DrawableResource by 
      lazy { init_flag_it() }

  public val flag_jp: DrawableResource by 
      lazy { init_flag_jp() }

  public val flag_kg: DrawableResource by 
      lazy { init_flag_kg() }

  /**
   * Every entry has the same declared type, DrawableResource, so any code that accepts a
   * DrawableResource can receive any of these flags. Which image a value names is carried only by
   * its id and path.
   */
  public val flag_kr: DrawableResource by 
      lazy { init_flag_kr() }

  public val flag_kz: DrawableResource by 
      lazy { init_flag_kz() }

  public val flag_lt: DrawableResource by 
      lazy { init_flag_lt() }

  public val flag_lu: DrawableResource by 
      lazy { init_flag_lu() }

  public val flag_lv: DrawableResource by 
      lazy { init_flag_lv() }

  public val flag_md: DrawableResource by 
      lazy { init_flag_md() }

  public val flag_mk: DrawableResource by 
      lazy { init_flag_mk() }

  public val flag_mx: DrawableResource by 
      lazy { init_flag_mx() }

  public val flag_my: DrawableResource by 
      lazy { init_flag_my() }

  public val flag_ng: DrawableResource by 
      lazy { init_flag_ng() }

  public val flag_nl: DrawableResource by 
      lazy { init_flag_nl() }

  /**
   * Reads after the first return the lazy's cached value, so repeated reads cost a field access
   * rather than a new descriptor.
   */
  public val flag_no: DrawableResource by 
      lazy { init_flag_no() }

  public val flag_nz: DrawableResource by 
      lazy { init_flag_nz() }

  public val flag_pe: DrawableResource by 
      lazy { init_flag_pe() }

  public val flag_ph: DrawableResource by 
      lazy { init_flag_ph() }

  public val flag_pl: DrawableResource by 
      lazy { init_flag_pl() }

  public val flag_pt: DrawableResource by 
      lazy { init_flag_pt() }

  public val flag_ro: DrawableResource by 
      lazy { init_flag_ro() }

  public val flag_rs: DrawableResource by 
      lazy { init_flag_rs() }

  public val flag_ru: DrawableResource by 
      lazy { init_flag_ru() }

  public val flag_sa: DrawableResource by 
      lazy { init_flag_sa() }

  /**
   * The properties follow the same alphabetical order as the puts above, which lets one list be
   * checked against the other line by line.
   */
  public val flag_se: DrawableResource by 
      lazy { init_flag_se() }

  public val flag_sg: DrawableResource by 
      lazy { init_flag_sg() }

  public val flag_sk: DrawableResource by 
      lazy { init_flag_sk() }

  public val flag_th: DrawableResource by 
      lazy { init_flag_th() }

  public val flag_tj: DrawableResource by 
      lazy { init_flag_tj() }

  public val flag_tm: DrawableResource by 
      lazy { init_flag_tm() }

  public val flag_tr: DrawableResource by 
      lazy { init_flag_tr() }

  public val flag_tw: DrawableResource by 
      lazy { init_flag_tw() }

  public val flag_ua: DrawableResource by 
      lazy { init_flag_ua() }

  public val flag_us: DrawableResource by 
      lazy { init_flag_us() }

  public val flag_uz: DrawableResource by 
      lazy { init_flag_uz() }

  public val flag_vn: DrawableResource by 
      lazy { init_flag_vn() }

  /**
   * This is the last property in the object. Its delegate is read both by the final put in the
   * collector and by the flag_za extension at the end.
   */
  public val flag_za: DrawableResource by 
      lazy { init_flag_za() }
}

/**
 * Extension properties on Res.drawable give call sites a typed name in place of a string key. The
 * getter holds no value of its own and returns the lazy property, so it shares that property's
 * single instance with the map.
 */
internal val Res.drawable.flag_ae: DrawableResource
  get() = CommonMainDrawable0.flag_ae

/**
 * This only builds a descriptor from fixed strings, so no file is opened or checked here. A wrong
 * id or path compiles fine and fails only when the image is loaded. The set holds a single
 * ResourceItem with an empty qualifier set, so the same PNG serves every locale, density and
 * theme. The two -1 arguments are the offset and size, and leaving both at -1 means the whole file
 * at the path is read. The path is relative to the packaged resources root and includes the folder
 * net.synoro.shared.resources. Moving either the package or the image means editing this string
 * by hand.
 */
private fun init_flag_ae(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ae",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ae.png", -1, -1),
    )
)

/**
 * These accessors are internal, so they compile only inside the module. A misspelled name such as
 * flag_al fails at compile time here, whereas a misspelled map key does not.
 */
internal val Res.drawable.flag_al: DrawableResource
  get() = CommonMainDrawable0.flag_al

/**
 * Here is how the four names line up for one entry. The property is flag_al and the map key is
 * "flag_al". The id is "drawable:flag_al", which is the prefix "drawable:" plus the key. The file
 * is composeResources/net.synoro.shared.resources/drawable/flag_al.png, which is the key plus
 * ".png" under the drawable folder. Every init function below keeps the same four-way match.
 */
private fun init_flag_al(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_al",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_al.png", -1, -1),
    )
)

/**
 * Each getter runs on every access but only reads the lazy, so there is nothing worth caching at
 * the call site.
 */
internal val Res.drawable.flag_am: DrawableResource
  get() = CommonMainDrawable0.flag_am

/**
 * Only the lazy delegate of CommonMainDrawable0.flag_am calls this function. Because it is private
 * to the file, no code outside the file can build a second descriptor for this flag.
 */
private fun init_flag_am(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_am",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_am.png", -1, -1),
    )
)

internal val Res.drawable.flag_ar: DrawableResource
  get() = CommonMainDrawable0.flag_ar

/**
 * The constructors are written with fully qualified names, so this function needs no import of
 * ResourceItem. DrawableResource is imported only for the return type.
 */
private fun init_flag_ar(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ar",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ar.png", -1, -1),
    )
)

internal val Res.drawable.flag_at: DrawableResource
  get() = CommonMainDrawable0.flag_at

/**
 * Each ResourceItem carries its own copy of the path literal, and the id is a separate literal.
 * Renaming an image therefore means changing both strings, the map key and the property name
 * together.
 */
private fun init_flag_at(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_at",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_at.png", -1, -1),
    )
)

internal val Res.drawable.flag_au: DrawableResource
  get() = CommonMainDrawable0.flag_au

private fun init_flag_au(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_au",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_au.png", -1, -1),
    )
)

internal val Res.drawable.flag_az: DrawableResource
  get() = CommonMainDrawable0.flag_az

private fun init_flag_az(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_az",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_az.png", -1, -1),
    )
)

internal val Res.drawable.flag_be: DrawableResource
  get() = CommonMainDrawable0.flag_be

private fun init_flag_be(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_be",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_be.png", -1, -1),
    )
)

internal val Res.drawable.flag_bg: DrawableResource
  get() = CommonMainDrawable0.flag_bg

private fun init_flag_bg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_bg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_bg.png", -1, -1),
    )
)

internal val Res.drawable.flag_br: DrawableResource
  get() = CommonMainDrawable0.flag_br

private fun init_flag_br(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_br",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_br.png", -1, -1),
    )
)

internal val Res.drawable.flag_by: DrawableResource
  get() = CommonMainDrawable0.flag_by

private fun init_flag_by(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_by",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_by.png", -1, -1),
    )
)

internal val Res.drawable.flag_ca: DrawableResource
  get() = CommonMainDrawable0.flag_ca

private fun init_flag_ca(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ca",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ca.png", -1, -1),
    )
)

internal val Res.drawable.flag_ch: DrawableResource
  get() = CommonMainDrawable0.flag_ch

private fun init_flag_ch(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ch",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ch.png", -1, -1),
    )
)

internal val Res.drawable.flag_cl: DrawableResource
  get() = CommonMainDrawable0.flag_cl

private fun init_flag_cl(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_cl",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_cl.png", -1, -1),
    )
)

internal val Res.drawable.flag_co: DrawableResource
  get() = CommonMainDrawable0.flag_co

private fun init_flag_co(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_co",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_co.png", -1, -1),
    )
)

internal val Res.drawable.flag_cz: DrawableResource
  get() = CommonMainDrawable0.flag_cz

private fun init_flag_cz(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_cz",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_cz.png", -1, -1),
    )
)

internal val Res.drawable.flag_de: DrawableResource
  get() = CommonMainDrawable0.flag_de

/**
 * Worked example: the first read of Res.drawable.flag_de runs this function once and produces id
 * "drawable:flag_de" with a single item at
 * composeResources/net.synoro.shared.resources/drawable/flag_de.png. Every later read returns that
 * same object without calling this function again.
 */
private fun init_flag_de(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_de",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_de.png", -1, -1),
    )
)

internal val Res.drawable.flag_dk: DrawableResource
  get() = CommonMainDrawable0.flag_dk

private fun init_flag_dk(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_dk",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_dk.png", -1, -1),
    )
)

internal val Res.drawable.flag_ee: DrawableResource
  get() = CommonMainDrawable0.flag_ee

private fun init_flag_ee(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ee",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ee.png", -1, -1),
    )
)

internal val Res.drawable.flag_eg: DrawableResource
  get() = CommonMainDrawable0.flag_eg

private fun init_flag_eg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_eg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_eg.png", -1, -1),
    )
)

internal val Res.drawable.flag_es: DrawableResource
  get() = CommonMainDrawable0.flag_es

/**
 * This function returns a new DrawableResource on every call. The lazy wrapper is what keeps one
 * instance per flag, so calling it directly elsewhere in the file would produce a second, separate
 * object.
 */
private fun init_flag_es(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_es",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_es.png", -1, -1),
    )
)

internal val Res.drawable.flag_fi: DrawableResource
  get() = CommonMainDrawable0.flag_fi

private fun init_flag_fi(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_fi",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_fi.png", -1, -1),
    )
)

internal val Res.drawable.flag_fr: DrawableResource
  get() = CommonMainDrawable0.flag_fr

private fun init_flag_fr(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_fr",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_fr.png", -1, -1),
    )
)

/**
 * A reader of Res.drawable.flag_gb and a reader of the map key "flag_gb" hold the same reference,
 * so comparing the two with === gives true.
 */
internal val Res.drawable.flag_gb: DrawableResource
  get() = CommonMainDrawable0.flag_gb

private fun init_flag_gb(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_gb",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_gb.png", -1, -1),
    )
)

internal val Res.drawable.flag_ge: DrawableResource
  get() = CommonMainDrawable0.flag_ge

private fun init_flag_ge(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ge",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ge.png", -1, -1),
    )
)

internal val Res.drawable.flag_hk: DrawableResource
  get() = CommonMainDrawable0.flag_hk

private fun init_flag_hk(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_hk",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_hk.png", -1, -1),
    )
)

internal val Res.drawable.flag_hr: DrawableResource
  get() = CommonMainDrawable0.flag_hr

private fun init_flag_hr(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_hr",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_hr.png", -1, -1),
    )
)

internal val Res.drawable.flag_hu: DrawableResource
  get() = CommonMainDrawable0.flag_hu

private fun init_flag_hu(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_hu",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_hu.png", -1, -1),
    )
)

internal val Res.drawable.flag_id: DrawableResource
  get() = CommonMainDrawable0.flag_id

/**
 * The function has no platform-specific branch, so every target that compiles this file builds the
 * same descriptor.
 */
private fun init_flag_id(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_id",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_id.png", -1, -1),
    )
)

internal val Res.drawable.flag_ie: DrawableResource
  get() = CommonMainDrawable0.flag_ie

private fun init_flag_ie(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ie",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ie.png", -1, -1),
    )
)

internal val Res.drawable.flag_il: DrawableResource
  get() = CommonMainDrawable0.flag_il

private fun init_flag_il(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_il",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_il.png", -1, -1),
    )
)

/**
 * The identifiers flag_in and flag_is end in the Kotlin keywords in and is, but as whole
 * identifiers they need no backticks here or at call sites.
 */
internal val Res.drawable.flag_in: DrawableResource
  get() = CommonMainDrawable0.flag_in

private fun init_flag_in(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_in",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_in.png", -1, -1),
    )
)

internal val Res.drawable.flag_is: DrawableResource
  get() = CommonMainDrawable0.flag_is

private fun init_flag_is(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_is",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_is.png", -1, -1),
    )
)

internal val Res.drawable.flag_it: DrawableResource
  get() = CommonMainDrawable0.flag_it

private fun init_flag_it(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_it",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_it.png", -1, -1),
    )
)

internal val Res.drawable.flag_jp: DrawableResource
  get() = CommonMainDrawable0.flag_jp

private fun init_flag_jp(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_jp",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_jp.png", -1, -1),
    )
)

internal val Res.drawable.flag_kg: DrawableResource
  get() = CommonMainDrawable0.flag_kg

private fun init_flag_kg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_kg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_kg.png", -1, -1),
    )
)

internal val Res.drawable.flag_kr: DrawableResource
  get() = CommonMainDrawable0.flag_kr

private fun init_flag_kr(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_kr",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_kr.png", -1, -1),
    )
)

internal val Res.drawable.flag_kz: DrawableResource
  get() = CommonMainDrawable0.flag_kz

private fun init_flag_kz(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_kz",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_kz.png", -1, -1),
    )
)

internal val Res.drawable.flag_lt: DrawableResource
  get() = CommonMainDrawable0.flag_lt

private fun init_flag_lt(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_lt",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_lt.png", -1, -1),
    )
)

internal val Res.drawable.flag_lu: DrawableResource
  get() = CommonMainDrawable0.flag_lu

private fun init_flag_lu(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_lu",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_lu.png", -1, -1),
    )
)

internal val Res.drawable.flag_lv: DrawableResource
  get() = CommonMainDrawable0.flag_lv

private fun init_flag_lv(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_lv",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_lv.png", -1, -1),
    )
)

internal val Res.drawable.flag_md: DrawableResource
  get() = CommonMainDrawable0.flag_md

private fun init_flag_md(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_md",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_md.png", -1, -1),
    )
)

internal val Res.drawable.flag_mk: DrawableResource
  get() = CommonMainDrawable0.flag_mk

private fun init_flag_mk(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_mk",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_mk.png", -1, -1),
    )
)

internal val Res.drawable.flag_mx: DrawableResource
  get() = CommonMainDrawable0.flag_mx

private fun init_flag_mx(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_mx",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_mx.png", -1, -1),
    )
)

internal val Res.drawable.flag_my: DrawableResource
  get() = CommonMainDrawable0.flag_my

private fun init_flag_my(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_my",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_my.png", -1, -1),
    )
)

internal val Res.drawable.flag_ng: DrawableResource
  get() = CommonMainDrawable0.flag_ng

private fun init_flag_ng(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ng",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ng.png", -1, -1),
    )
)

internal val Res.drawable.flag_nl: DrawableResource
  get() = CommonMainDrawable0.flag_nl

private fun init_flag_nl(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_nl",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_nl.png", -1, -1),
    )
)

internal val Res.drawable.flag_no: DrawableResource
  get() = CommonMainDrawable0.flag_no

private fun init_flag_no(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_no",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_no.png", -1, -1),
    )
)

internal val Res.drawable.flag_nz: DrawableResource
  get() = CommonMainDrawable0.flag_nz

private fun init_flag_nz(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_nz",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_nz.png", -1, -1),
    )
)

internal val Res.drawable.flag_pe: DrawableResource
  get() = CommonMainDrawable0.flag_pe

private fun init_flag_pe(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_pe",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_pe.png", -1, -1),
    )
)

internal val Res.drawable.flag_ph: DrawableResource
  get() = CommonMainDrawable0.flag_ph

private fun init_flag_ph(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ph",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ph.png", -1, -1),
    )
)

internal val Res.drawable.flag_pl: DrawableResource
  get() = CommonMainDrawable0.flag_pl

private fun init_flag_pl(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_pl",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_pl.png", -1, -1),
    )
)

internal val Res.drawable.flag_pt: DrawableResource
  get() = CommonMainDrawable0.flag_pt

private fun init_flag_pt(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_pt",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_pt.png", -1, -1),
    )
)

internal val Res.drawable.flag_ro: DrawableResource
  get() = CommonMainDrawable0.flag_ro

private fun init_flag_ro(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ro",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ro.png", -1, -1),
    )
)

internal val Res.drawable.flag_rs: DrawableResource
  get() = CommonMainDrawable0.flag_rs

private fun init_flag_rs(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_rs",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_rs.png", -1, -1),
    )
)

/**
 * The getter has no backing field and simply forwards on each read. Changing it to call an init
 * function directly would create a new object per read and break the one-instance match with the
 * map.
 */
internal val Res.drawable.flag_ru: DrawableResource
  get() = CommonMainDrawable0.flag_ru

private fun init_flag_ru(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ru",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ru.png", -1, -1),
    )
)

internal val Res.drawable.flag_sa: DrawableResource
  get() = CommonMainDrawable0.flag_sa

private fun init_flag_sa(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_sa",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_sa.png", -1, -1),
    )
)

internal val Res.drawable.flag_se: DrawableResource
  get() = CommonMainDrawable0.flag_se

private fun init_flag_se(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_se",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_se.png", -1, -1),
    )
)

internal val Res.drawable.flag_sg: DrawableResource
  get() = CommonMainDrawable0.flag_sg

private fun init_flag_sg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_sg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_sg.png", -1, -1),
    )
)

internal val Res.drawable.flag_sk: DrawableResource
  get() = CommonMainDrawable0.flag_sk

private fun init_flag_sk(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_sk",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_sk.png", -1, -1),
    )
)

internal val Res.drawable.flag_th: DrawableResource
  get() = CommonMainDrawable0.flag_th

private fun init_flag_th(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_th",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_th.png", -1, -1),
    )
)

internal val Res.drawable.flag_tj: DrawableResource
  get() = CommonMainDrawable0.flag_tj

private fun init_flag_tj(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_tj",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_tj.png", -1, -1),
    )
)

internal val Res.drawable.flag_tm: DrawableResource
  get() = CommonMainDrawable0.flag_tm

private fun init_flag_tm(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_tm",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_tm.png", -1, -1),
    )
)

internal val Res.drawable.flag_tr: DrawableResource
  get() = CommonMainDrawable0.flag_tr

private fun init_flag_tr(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_tr",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_tr.png", -1, -1),
    )
)

internal val Res.drawable.flag_tw: DrawableResource
  get() = CommonMainDrawable0.flag_tw

private fun init_flag_tw(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_tw",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_tw.png", -1, -1),
    )
)

internal val Res.drawable.flag_ua: DrawableResource
  get() = CommonMainDrawable0.flag_ua

private fun init_flag_ua(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_ua",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_ua.png", -1, -1),
    )
)

/**
 * Each accessor sits directly above the init function that it reaches through the lazy property.
 * The accessors follow the same order as the map puts and the object properties.
 */
internal val Res.drawable.flag_us: DrawableResource
  get() = CommonMainDrawable0.flag_us

private fun init_flag_us(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_us",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_us.png", -1, -1),
    )
)

internal val Res.drawable.flag_uz: DrawableResource
  get() = CommonMainDrawable0.flag_uz

private fun init_flag_uz(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_uz",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_uz.png", -1, -1),
    )
)

internal val Res.drawable.flag_vn: DrawableResource
  get() = CommonMainDrawable0.flag_vn

private fun init_flag_vn(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_vn",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_vn.png", -1, -1),
    )
)

/**
 * This is the last accessor. Like every other Res.drawable.flag_ getter, it goes straight to
 * CommonMainDrawable0 and never through the map, so it works whether or not the collector has ever
 * run.
 */
internal val Res.drawable.flag_za: DrawableResource
  get() = CommonMainDrawable0.flag_za

/**
 * This is the last init function. Like the others, it takes no arguments and reads no state, so
 * its result depends only on the literals below and has the same contents on every call.
 */
private fun init_flag_za(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:flag_za",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/net.synoro.shared.resources/drawable/flag_za.png", -1, -1),
    )
)
