/*
 * Builds a Context whose resources use the language the user saved, falling back to the device
 * locale, and reads strings through it. Each getter calls getLocalizedContext again, so the
 * preference is read and a new configuration context is created for every string.
 */
package app.locale2

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleContextWrapper(private val application: Application) {

    fun getLocalizedContext(): Context {
        val configuration = application.resources.configuration
        // The saved value "-1" stands for "no choice made". A missing key, a null result or a
        // NullPointerException while reading the preference also ends as "-1".
        val lang: String = try {
            application.getSharedPreferences("GERAL", Application.MODE_PRIVATE)
                .getString("lang", "-1")
        } catch (unused: NullPointerException) {
            "-1"
        } ?: "-1"
        val langCode = if (lang == "-1")
            application.resources.configuration.locale.toString()
        else
            lang
        // Only the first two characters become the language, so a value such as "pt_BR" gives
        // Locale("pt"). A code shorter than two characters makes substring throw.
        val locale = Locale(langCode.substring(0, 2))
        val localizedContext: Context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            // On Android N and later this also replaces the default LocaleList for the whole
            // process, not just for the returned context.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            localizedContext = application.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
            localizedContext = application.createConfigurationContext(configuration)
        }
        return localizedContext
    }

    fun getLocalizedString(resId: Int): String {
        return getLocalizedContext().getString(resId)
    }
    fun getFormattedString(resId: Int, arg: Int): String {
        return getLocalizedContext().getString(resId, arg)
    }

}
