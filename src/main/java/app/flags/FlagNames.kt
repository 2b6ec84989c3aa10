/*
 * Maps a language code to a drawable resource name; get returns null for any code not listed here.
 */
package app.flags

/** The flag drawable of each language code of the language screen. */
object FlagNames {
    @JvmField
    val names: Map<String, String> = mapOf(
        "en" to "flag_gb",
        "es" to "flag_es",
        "fr" to "flag_fr",
        "de" to "flag_de",
        "pt" to "flag_pt",
        "ru" to "flag_ru",
        "it" to "flag_it"
    )
}
