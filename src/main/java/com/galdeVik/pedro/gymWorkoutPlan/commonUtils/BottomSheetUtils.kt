package com.galdeVik.pedro.gymWorkoutPlan.commonUtils

import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BottomSheetUtils {
    companion object {

        /** Opens the sheet fully once shown, skipping the collapsed state. */
        @JvmStatic
        fun expandDialog(dialog: BottomSheetDialog) {
            dialog.setOnShowListener {
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.behavior.skipCollapsed = true
            }
        }

        /** Clears the sheet container's background so the layout's own rounded card shows. */
        @JvmStatic
        fun styleDialog(dialog: BottomSheetDialog) {
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
