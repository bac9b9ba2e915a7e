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
}
