// Stand-in for RecyclerView's LayoutManager and LayoutParams under the renamed names ActionDispatcher uses.
package u2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The layout params of a RecyclerView child. */
typealias V_2 = RecyclerView.LayoutParams

/** A layout manager: n its width, v the child at an index, J/K its left and right padding; E/B a child's right and left, z/F its top and bottom. */
abstract class U_2 : RecyclerView.LayoutManager() {
    val n: Int get() = width

    fun v(index: Int): View? = getChildAt(index)

    fun J(): Int = paddingLeft

    fun K(): Int = paddingRight

    companion object {
        @JvmStatic
        fun E(child: View): Int = child.right

        @JvmStatic
        fun B(child: View): Int = child.left

        @JvmStatic
        fun z(child: View): Int = child.top

        @JvmStatic
        fun F(child: View): Int = child.bottom
    }
}
