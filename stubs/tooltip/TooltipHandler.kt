// Stand-in for appcompat's tooltip helpers under the renamed package the merged utils import; hands on to appcompat.
package tooltip

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.TooltipCompat

object TooltipApi26 {
    @JvmStatic
    fun setTooltipText(view: View, text: CharSequence?) {
        view.tooltipText = text
    }
}

/** A tooltip for [anchor]; appcompat's handler shows and hides it, so no handler is pending or active here. */
class TooltipHandler(@JvmField val anchor: View, text: CharSequence?) {
    init {
        TooltipCompat.setTooltipText(anchor, text)
    }

    @SuppressLint("NewApi")
    fun hide() {
        anchor.tooltipText = null
    }

    companion object {
        private var pending: TooltipHandler? = null

        val pendingHandler: TooltipHandler? get() = pending

        /** The handler shown on hover or long click (appcompat's own is not exposed). */
        val activeHandler: TooltipHandler? = null

        @JvmStatic
        fun setPendingHandler(handler: TooltipHandler?) {
            pending = handler
        }
    }
}
