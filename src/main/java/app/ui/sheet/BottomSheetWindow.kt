package app.ui.sheet

import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Gives the sheet its rounded surface background once it is fully expanded (BottomSheetStateListener
 * mode 1) and returns the dialog's window for the caller to style.
 */
fun setupBottomSheetWindow(dialog: BottomSheetDialog, behavior: BottomSheetBehavior<*>): Window? {
    behavior.addBottomSheetCallback(BottomSheetStateListener(dialog, 1))
    return dialog.window
}
