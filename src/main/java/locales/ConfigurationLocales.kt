package locales

import android.content.res.Configuration
import android.os.LocaleList

/** The locale list of a configuration (API 24+). */
object ConfigurationLocales {
    @JvmStatic
    fun getLocales(configuration: Configuration): LocaleList = configuration.locales
}
