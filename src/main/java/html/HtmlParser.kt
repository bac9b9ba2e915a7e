package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text for the offer screens, read in the legacy mode (paragraphs separated by blank lines). */
object HtmlParser {
    @JvmStatic
    fun fromHtml(source: String): Spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
