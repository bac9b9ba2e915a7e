/*
 * Makes a bottom sheet dialog open fully expanded when it is shown, in one of two ways chosen by
 * the mode given to the constructor.
 */
package app.chronometer.ui

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val mode: Int): DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Mode 0 expands the sheet and sets skipCollapsed, so dragging it down hides it instead of
        // stopping at the collapsed state; any other mode takes the else branch.
        if(mode == 0){
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
            if(bottomSheetInternal != null){

                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }else{
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
            val bottomSheetBehavior = if (bottomSheetInternal != null) BottomSheetBehavior.from(bottomSheetInternal) else null
            if (bottomSheetBehavior != null) {
                // With the peek height equal to the whole screen height, even the collapsed state
                // shows the full sheet; unlike mode 0, this branch does not skip the collapsed
                // state.
                bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
