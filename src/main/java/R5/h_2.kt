package R5

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Material's BottomSheetDialog under the name the code uses; g() is its behavior. */
open class h_2 : BottomSheetDialog {
    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    fun g(): BottomSheetBehavior<FrameLayout> = behavior

    /** Cancelable (kept from setCancelable), cancel on a touch outside, and whether that was set (else the theme says). */
    var v = true
    var w = true
    var x = false

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        v = cancelable
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        w = cancel
        x = true
    }
}
