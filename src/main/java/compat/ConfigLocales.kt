package compat

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

/** The locale list of a configuration (androidx ConfigurationCompat), as the language checks read it. */
class ConfigLocales(val locales: LocaleListCompat) {
    val localeList: LocaleListCompat get() = locales

    companion object {
        @JvmStatic
        fun localesOf(configuration: Configuration): ConfigLocales =
            ConfigLocales(ConfigurationCompat.getLocales(configuration))
    }
}
