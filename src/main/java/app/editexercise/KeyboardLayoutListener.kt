/*
 * Watches layout passes of the coordinator layout to decide whether the soft keyboard is open,
 * from how far the visible window frame falls short of the root view's height. In mode 0 the state
 * is stored in the fragment's ignoreDismiss, and focus is cleared when the keyboard closes. In any
 * other mode the two call-to-action buttons are hidden while the keyboard is open and shown again
 * after a delay once it closes.
 */
package app.editexercise

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KeyboardLayoutListener(
    val layout: CoordinatorLayout,
    val fragment: EditWorkoutExerciseDialog,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var showJob: Job? = null

    override fun onGlobalLayout() {
        val rect = Rect()
        this.layout.getWindowVisibleDisplayFrame(rect)
        val rootHeight = this.layout.rootView.height
        // the keyboard counts as open when it covers more than 15% of the root view
        if (mode == 0) {
            // With a 2000 px root view, a visible bottom of 1200 leaves 800 px, which is above the
            // 300 px threshold, so the keyboard counts as open; a bottom of 1950 leaves 50 px, so
            // it counts as closed.
            val isKeyboardOpen = rootHeight - rect.bottom > rootHeight * 0.15
            if (this.fragment.ignoreDismiss && !isKeyboardOpen) {
                this.fragment.hideKeyboardAndClearFocus()
            }
            this.fragment.ignoreDismiss = isKeyboardOpen
        } else if (rootHeight - rect.bottom > rootHeight * 0.15) {
            // onGlobalLayout fires on every layout pass, so any pending show job is cancelled each
            // time, and only the latest close starts a new one.
            showJob?.cancel()
            this.fragment.binding.ctaSecondary.visibility = View.GONE
            this.fragment.binding.ctaPrimary.visibility = View.GONE
        } else {
            showJob?.cancel()
            showJob = this.fragment.lifecycleScope
                .launch(Dispatchers.Main) { fragment.showCtaAfterDelay() }
        }
    }
}
