/*
 * Reacts to layout passes of the edit dialog by judging whether the soft keyboard is open. With
 * kind 0 it clears focus when the keyboard closes; any other kind hides the call-to-action button
 * or launches DelayedReveal.
 */
package app.editexercise

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KeyboardLayoutListener2(
    private val layout: CoordinatorLayout,
    private val fragment: EditWorkoutExerciseDialog,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val rect = Rect()
                layout.getWindowVisibleDisplayFrame(rect)
                val screenHeight = layout.rootView.height
                // The keyboard counts as open when it covers more than 15% of the root view.
                val hidden = screenHeight - rect.bottom > screenHeight * 0.15
                // isPopupShowing still holds the previous pass's result here, so focus is cleared
                // only on the pass where the keyboard goes from open to closed.
                if (fragment.isPopupShowing && !hidden) {
                    fragment.hideKeyboardAndClearFocus()
                }
                fragment.isPopupShowing = hidden
            }
            else -> {
                val rect = Rect()
                layout.getWindowVisibleDisplayFrame(rect)
                val screenHeight = layout.rootView.height
                // Example: root height 2000 and visible bottom 1400 give 600 > 300, so the
                // keyboard counts as open and the button is hidden.
                val hidden = screenHeight - rect.bottom > screenHeight * 0.15
                if (hidden) {
                    fragment.binding.ctaButton.visibility = View.GONE
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.DelayedReveal() }
                }
            }
        }
    }
}
