// Stand-in for a renamed Compose internal, reached only by kind 0 of app.task.ScreenActionReference: an owner
// that takes a filter and a list state together (app.filter.FilterCriteria, app.list.ListState).
package app.task

import app.filter.FilterCriteria
import app.list.ListState

interface LayoutDirectionOwner {
    fun applyFilter(criteria: FilterCriteria?, state: ListState?)

    companion object {
        @JvmStatic
        fun applyFilter(owner: LayoutDirectionOwner, criteria: FilterCriteria?, state: ListState?) = owner.applyFilter(criteria, state)
    }
}
