// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package grid

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.p_2
import chart.ChartValueFormatter2
import download.WorkoutUiUtils
import ui.UiModifier

class GridColumns

/** The state of a lazy grid. */
class GeneratedComponentHost {
    companion object {
        @JvmField
        val SAVER: Any? = null
    }
}

object ComposeSlotDefaults {
    @JvmField
    val DEFAULT = Any()
}

/** Caches the grid's slots, built by [factory]. */
class GridSlotsCache(@JvmField val factory: Any)

/** Recomposes the grid with the arguments it was first called with. */
class GridRestartBlock(
    private val columns: GridColumns,
    private val modifier: UiModifier,
    private val state: GeneratedComponentHost,
    private val contentPadding: y_2,
    private val reverseLayout: Boolean,
    private val verticalSpacing: c_2,
    private val horizontalSpacing: b_2,
    private val scrollBehavior: ChartValueFormatter2,
    private val userScrollEnabled: Boolean,
    private val content: Function1<*, *>,
    private val changed: Int
) : (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, force: Int) {
        WorkoutUiUtils.lazyGrid(
            columns, modifier, state, contentPadding, reverseLayout, verticalSpacing, horizontalSpacing,
            scrollBehavior, userScrollEnabled, content, composer, changed or 1
        )
    }
}
