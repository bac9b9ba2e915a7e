package g0

import android.text.Html
import android.text.Spanned

object b_2 {
    /** The HTML text parsed in legacy mode (API 24+). */
    @JvmStatic
    fun h(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
