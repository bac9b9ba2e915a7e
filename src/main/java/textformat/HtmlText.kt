package textformat

import android.widget.TextView
import html.HtmlParser

/** Shows [html] (the promotion's title/description markup) as styled text. */
fun TextView.setHtmlContent(html: String) {
    text = HtmlParser.fromHtml(html)
}
