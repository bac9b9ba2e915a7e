/*
 * On each global layout pass, this checks whether the soft keyboard is open by comparing the
 * bottom of the window's visible frame with the root view's height. Kind 0 records the result in
 * fragment.injected and calls hideKeyboard when the keyboard goes from open to closed. Any other
 * kind hides the CTA button while the keyboard is open and shows it again 200 ms after it closes.
 * showJob holds that pending show so it can be cancelled.
 */
package app.workout.ui2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeyboardLayoutListener(
    private val layout: ConstraintLayout,
    private val fragment: EditWorkoutExerciseFragment,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var showJob: Job? = null

    override fun onGlobalLayout() {

        when (kind) {
            0 -> {
                val r = Rect()
                layout.getWindowVisibleDisplayFrame(r)
                val screenHeight = layout.rootView.height
                val keypadHeight = screenHeight - r.bottom
                // Example: root height 2000 and visible bottom 1200 give 800, above 300, so the
                // keyboard counts as open; a 100 px gap stays under the threshold and counts as
                // closed.
                val keyboardVisible = keypadHeight > screenHeight * 0.15
                // injected still holds the previous pass's result here, so hideKeyboard runs only
                // on the open-to-closed change, not on every pass.
                if (fragment.injected && !keyboardVisible) {
                    fragment.hideKeyboard()
                }
                fragment.injected = keyboardVisible
            }

            else -> {
                val r = Rect()
                layout.getWindowVisibleDisplayFrame(r)
                val screenHeight = layout.rootView.height
                val keypadHeight = screenHeight - r.bottom
                if (keypadHeight > screenHeight * 0.15) {
                    showJob?.cancel()
                    showJob = null
                    fragment.binding.ctaButton.visibility = View.GONE
                } else {
                    // Cancelling first leaves at most one pending show; if the keyboard reopens
                    // within 200 ms, the branch above cancels it and the button stays gone.
                    showJob?.cancel()
                    showJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
                        delay(200L)
                        fragment.binding.ctaButton.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
