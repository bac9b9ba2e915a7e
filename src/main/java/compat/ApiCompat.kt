package compat

import android.os.LocaleList
import android.text.Html
import android.text.Spanned
import androidx.annotation.RequiresApi
import java.util.Locale

/**
 * Calls that exist from API 24 on; callers check the level first.
 */
@RequiresApi(24)
object ApiCompat {
    /** Nothing to set up before the caller builds its LocaleList on this level. */
    @JvmStatic
    fun prepareLocaleList() {
    }

    @JvmStatic
    fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun getFirstLocale(locales: LocaleList): Locale = locales.get(0)
}
