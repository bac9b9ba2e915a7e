package localeutils

import android.content.res.Configuration
import compat.ConfigLocales

/** The locale list of a configuration, under the name the decimal input watchers use. */
object SystemLocales {
    @JvmStatic
    fun getLocales(configuration: Configuration): ConfigLocales = ConfigLocales.localesOf(configuration)
}
