// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (Material extended-FAB sizing).
package sizes

import android.view.ViewGroup

interface SizeStrategy {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getPaddingStart(): Int
    fun getPaddingEnd(): Int
    fun getLayoutParams(): ViewGroup.LayoutParams
}
