/*
 * Fills a lazy grid with one item per value, all drawn by a single NumberCell.
 */
package grid

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.p_2
import app.calendar.NumberCell
import java.util.Calendar

/** The year picker's grid: one NumberCell per value (kind 2 is the only kind made). */
class GridContent(
    @JvmField val values: List<Int>,
    @JvmField val calendar: Calendar,
    @JvmField val onSelect: (Calendar) -> Unit,
    @JvmField val context: Context,
    @JvmField val pickerState: Y_2<*>,
    @JvmField val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Built once per invoke and shared by every item.
        val cell = NumberCell(values, calendar, onSelect, context, pickerState)
        // Three values give items at indices 0, 1 and 2, and the cell receives each index in turn.
        scope.items(values.size) { index -> cell(this, index, p_2.of(currentComposer), 0) }
    }
}
