package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Window insets as the pager's insets listener reads them: the system window insets of [impl]. */
class InsetsSnapshot(@JvmField val impl: WindowInsetsCompat) {
    fun left(): Int = impl.systemWindowInsetLeft

    fun top(): Int = impl.systemWindowInsetTop

    fun right(): Int = impl.systemWindowInsetRight

    fun bottom(): Int = impl.systemWindowInsetBottom

    fun leftInset(): Int = left()

    fun topInset(): Int = top()

    fun rightInset(): Int = right()

    /** A copy with these system window insets. */
    fun replaceInsets(left: Int, top: Int, right: Int, bottom: Int): InsetsSnapshot =
        InsetsSnapshot(impl.replaceSystemWindowInsets(left, top, right, bottom))
}

/** An insets listener that works on [InsetsSnapshot]s; as a ViewCompat listener it hands on to [onApplyInsets]. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        onApplyInsets(v, InsetsSnapshot(insets)).impl
}

/** ViewCompat's insets dispatch on [InsetsSnapshot]s. */
object InsetsDispatch {
    /** Lets [view] apply the insets itself, as it would without a listener. */
    @JvmStatic
    fun applyToView(view: View, insets: InsetsSnapshot): InsetsSnapshot =
        InsetsSnapshot(ViewCompat.onApplyWindowInsets(view, insets.impl))

    /** Dispatches the insets to [child] and its own children. */
    @JvmStatic
    fun dispatchToChild(child: View, insets: InsetsSnapshot): InsetsSnapshot =
        InsetsSnapshot(ViewCompat.dispatchApplyWindowInsets(child, insets.impl))
}
