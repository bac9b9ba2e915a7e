/*
 * Fills the filter state with the choices for one filter type. The repository supplies the items,
 * a string resource supplies the title, and FilterState.withItems produces the new state that is
 * set on filterState. Types other than the three handled leave the state untouched.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kn.Level
import kn.StringIds
import nn.FilterState
import on.DiscoveryRepository
import qn.TypeFilter
import livedata.SingleLiveEvent

class TypeFilterViewModel(
    private val repository: DiscoveryRepository,
    private val application: Application
) : ViewModel() {

    val filterState = MutableLiveData(FilterState())
    private val filterEvents = SingleLiveEvent<Any>()

    fun updateFilter(typeFilter: TypeFilter) {
        when (typeFilter) {
            TypeFilter.DAYS_WEEK -> filterState.value = filterState.value
                ?.withItems(repository.getDays(application), application.getString(StringIds.add_time))

            TypeFilter.LEVEL -> filterState.value = filterState.value
                ?.withItems(repository.getLevels(application), application.getString(StringIds.add_level))

            // Before the goals are published, each item's level is set from its kind: 19 gives
            // BEGINNER, 21 gives INTERMEDIATE, and 20 or any other kind gives ADVANCED. The map
            // call is used only for these in-place writes.
            TypeFilter.GOAL -> {
                val goal = repository.getGoals(application)
                goal.map {
                    when (it.kind) {
                        19 -> it.level = Level.BEGINNER
                        20 -> it.level = Level.ADVANCED
                        21 -> it.level = Level.INTERMEDIATE
                        else -> it.level = Level.ADVANCED
                    }
                }
                filterState.value = filterState.value
                    ?.withItems(goal, application.getString(StringIds.checkbox_title))
            }

            else -> {}
        }
    }
}
