// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package gridlayout

import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier

object GridRenderer {
    @JvmStatic
    fun render(
        modifier: Modifier, state: Any?, slots: Any?, contentPadding: Any?, reverseLayout: Boolean, flingBehavior: Any?,
        userScrollEnabled: Boolean, verticalSpacing: Any?, horizontalSpacing: Any?, content: Function1<*, *>,
        composer: p_2, changed: Int, changed1: Int
    ) {
    }
}
