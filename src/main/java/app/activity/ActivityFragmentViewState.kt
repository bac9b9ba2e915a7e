/*
 * Immutable state of the activity screen; the view model replaces it by copy inside its state
 * flow.
 */
package app.activity

import app.calendar.HistoricDay

data class ActivityFragmentViewState(
    val selectedDay: Int = 0,
    val historicDays: List<HistoricDay> = arrayListOf(),
    val today: Int = 0,
    val isVisibleRetrospectiveCard: Boolean = false,
    val periodSelected: Int = -1,
    val screen: String = "",
)
