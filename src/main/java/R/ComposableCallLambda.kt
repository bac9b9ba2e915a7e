/*
 * Holds every argument of one TextComposables.text call as fields, so the call can run later
 * through the two-argument function type (p_2, Int) -> Unit. invoke passes the stored values in
 * the order text declares them, placing the received p0 after themeType and then the two flag
 * words built from changed and changed1, with defaultFlags last and unchanged.
 */
package R

import androidx.compose.runtime.d_2
import androidx.compose.runtime.p_2

import styles.ParagraphStyle
import styles.SpanStyle
import styles.TextStyle
import text.TextLayoutResult
import textlayout.TextAlign
import textlayout.TextDirection
import ui.Modifier

import kotlin.jvm.internal.Lambda

class ComposableCallLambda(
    @JvmField val label: String,
    @JvmField val modifier: Modifier,
    @JvmField val contentColor: Long,
    @JvmField val disabledColor: Long,
    @JvmField val textStyle: TextStyle,
    @JvmField val paragraphStyle: ParagraphStyle,
    @JvmField val spanStyle: SpanStyle,
    @JvmField val overflow: Long,
    @JvmField val textAlign: TextAlign,
    @JvmField val textDirection: TextDirection,
    @JvmField val lineHeight: Long,
    @JvmField val callback: Int,
    @JvmField val defaultValue: Boolean,
    @JvmField val filename: Int,
    @JvmField val networkType: Int,
    @JvmField val onTextLayout: Function1<*, *>,
    @JvmField val themeType: TextLayoutResult,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {
    override fun invoke(p0: p_2, p1: Int) {
        // changed is OR-ed with 1 before d_2.R, so the value handed to R always has its lowest bit
        // set; changed1 goes to R as it is, e.g. changed 4 becomes 5.
        val changedFlags = d_2.R(changed or 1)
        val changedFlags1 = d_2.R(changed1)
        TextComposables.text(
            label,
            modifier,
            contentColor,
            disabledColor,
            textStyle,
            paragraphStyle,
            spanStyle,
            overflow,
            textAlign,
            textDirection,
            lineHeight,
            callback,
            defaultValue,
            filename,
            networkType,
            onTextLayout,
            themeType,
            p0,
            changedFlags,
            changedFlags1,
            defaultFlags,
        )
    }
}
