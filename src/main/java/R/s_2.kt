package R

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The ripple indication under the name the code calls: a [radius] of NaN keeps the default size. */
object s_2 {
    @JvmStatic
    fun a(radius: Float, argb: Int, bounded: Boolean): IndicationNodeFactory = ripple(bounded, radius.dp, Color(argb))
}
