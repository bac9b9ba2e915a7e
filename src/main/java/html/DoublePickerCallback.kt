package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML text for the loading steps, under the name ShowStepsAnimation calls it by. */
object DoublePickerCallback {
    @JvmStatic
    fun fromHtml(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
