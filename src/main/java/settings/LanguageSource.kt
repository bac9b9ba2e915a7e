package settings

import java.util.Locale

/** Turns a BCP 47 language tag into a Locale. */
interface LanguageSource {
    fun parseLocale(tag: String): Locale

    /** The current locales, as a list (app.locale.DoublePickerCallback). */
    fun createLocaleList(): Any
}
