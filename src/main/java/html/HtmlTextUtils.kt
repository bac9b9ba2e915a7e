package html

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows HTML-formatted text (bold, line breaks...) in a text view. */
object HtmlTextUtils {
    @JvmStatic
    fun setHtml(textView: TextView, html: String) {
        textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
