package app.evrotix.adapter

/**
 * Opens and closes the week rows of [adapter] (the week header's tap, ExpandableSectionBinding):
 * the row at the given position opens, -1 closes the open one, and the rows redraw.
 */
class ExpandableHeaderHelper(private val adapter: StageAdapter) {
    fun setExpandedPosition(position: Int) {
        adapter.expandedPosition = position
        // A tapped row opens at once when it is bound, rather than only being scrolled to.
        adapter.pendingScroll = true
        adapter.u()
    }
}
