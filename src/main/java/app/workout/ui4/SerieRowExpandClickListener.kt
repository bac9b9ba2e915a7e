package app.workout.ui4

import android.view.View

/**
 * Expands the series row at [position] (kind 0 from an edit row, 1 from a detail row): the row
 * expanded before is collapsed first, so at most one row stays open, and the owner is told which
 * row opened.
 */
class SerieRowExpandClickListener(val adapter: SerieAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.series.find { it.isExpanded }?.let { expanded ->
            expanded.isExpanded = false
            adapter.notifyItemWithPayload(adapter.series.indexOf(expanded), "PAYLOAD_COLLAPSE")
        }
        adapter.series[position].isExpanded = true
        adapter.notifyItemWithPayload(position, "PAYLOAD_EXPAND")
        adapter.clickToEdit.invoke(position)
    }
}
