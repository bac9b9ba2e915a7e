package listeners

import android.view.ViewTreeObserver

/**
 * The series list's layout listener of the workout cards (kind 3: the super-set card). Like the
 * single-exercise card's own listener on its list, it does nothing on a layout pass.
 */
class LayoutListener(val target: Any, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}
