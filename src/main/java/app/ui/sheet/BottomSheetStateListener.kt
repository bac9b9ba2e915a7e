/*
 * Reacts to the state changes of a bottom sheet according to mode. Mode 0 cancels the owning
 * dialog once the sheet is hidden. Mode 1 and every other mode give the sheet view a rounded
 * background when it expands: a surface background for mode 1 and a neutral one for the others.
 * The background is only set on expansion and is not restored when the sheet collapses. Slide
 * offsets are ignored in every mode.
 */
package app.ui.sheet

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback as SheetStateCallback
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import androidx.core.content.ContextCompat as ColorResolver

/**
 *  bottom-sheet callback:
 *  - Cancel dialog when hidden
 *  - Swap Background when expanded
 */
class BottomSheetStateListener(
    val sheetDialog: SheetDialog,
    val mode: Int
) : SheetStateCallback() {

    override fun onStateChanged(view: View, newState: Int) {
        when (mode) {
            0 -> {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Cancelling, rather than dismissing, also fires the dialog's cancel listener,
                    // so a swipe-away counts as a cancel.
                    sheetDialog.cancel()
                }
            }

            1 -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // The drawable is resolved against the dialog's context so it follows that
                    // context's theme.
                    val background: Drawable? = ColorResolver.getDrawable(
                        sheetDialog.context,
                        R.drawable.ui_background_rounded_surface_top
                    )
                    // If getDrawable returns null, this clears the view's background.
                    view.background = background
                }
            }

            else -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    val background: Drawable? = ColorResolver.getDrawable(
                        sheetDialog.context,
                        R.drawable.ui_background_rounded_neutral_top
                    )
                    view.background = background
                }
            }
        }
    }

    private fun dispatchSlide(view: View, slideOffset: Float) {
    }

    /**
     * Every branch returns Unit, so dragging the sheet has no effect in any mode.
     */
    override fun onSlide(view: View, slideOffset: Float) = when (mode) {
        2 -> Unit
        1 -> Unit
        else -> Unit
    }
}
