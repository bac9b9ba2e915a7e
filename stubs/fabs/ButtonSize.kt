// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt and app/holder/MultiHolder.kt (Material extended-FAB sizing).
package fabs

import android.view.View

/** The button measured for a size strategy. */
class ButtonSize(@JvmField val button: View) {
    fun getWidth(): Int = button.measuredWidth
    fun getHeight(): Int = button.measuredHeight
}
