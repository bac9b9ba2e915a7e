package app.dispatch

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text (bold tags, line breaks) made into styled text for a TextView. */
object HtmlFormatter {
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
