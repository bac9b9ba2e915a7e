/*
 * Builds the state for a filter-type screen: each handled FilterType loads its option list from
 * the repository and a matching call-to-action title, and both are copied into the single
 * filterState LiveData. Only DAYS_WEEK, LEVEL and GOAL change the state; any other type leaves it
 * untouched.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel.discovery

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import discoverystate.TypeFilterState
import livedata.SingleLiveEvent
import discoverydata.DiscoveryRepository
import app.exercise.FilterType as ImageStorage

class TypeFilterViewModel(
    private val repository: DiscoveryRepository,
    private val application: Application,
): ViewModel(){

    /**
     * Starts non-null, so the copy calls below take effect; if value were ever null, each copy
     * would leave it null.
     */
    val filterState = MutableLiveData(TypeFilterState())
    private val navigationEvent = SingleLiveEvent<Any>()

    fun applyTypeFilter(typeFilter: ImageStorage){
        when(typeFilter){
            ImageStorage.DAYS_WEEK ->{
                filterState.value = filterState.value?.copy(
                    data = repository.getDaysWeek(application),
                    ctaTitle = application.getString(R.string.app_discover_fragment_cta_days_week)
                )
            }
            ImageStorage.LEVEL ->{
                filterState.value = filterState.value?.copy(
                    data = repository.getLevels(application),
                    ctaTitle = application.getString(R.string.app_discover_fragment_cta_level)
                )
            }
            ImageStorage.GOAL ->{
                // map is used only for its side effect: the mapped list is discarded, while the
                // icons are set on the items the repository returned, which also passes them on as
                // result.
                val result = repository.getGoals(application).also { list ->
                    list.map { item ->
                        when (item.goalId()) {
                            // Ids without a dedicated icon fall back to ic_shape, the same icon as
                            // id 20.
                            21 -> item.setIconResource(R.drawable.ic_loss_weight)
                            19 -> item.setIconResource(R.drawable.ic_hypertrophy)
                            20 -> item.setIconResource(R.drawable.ic_shape)
                            else -> item.setIconResource(R.drawable.ic_shape)
                        }
                    }
                }
                filterState.value = filterState.value?.copy(
                    data = result,
                    ctaTitle = application.getString(R.string.app_discover_fragment_cta_goal)
                )
            }
            else -> {}
        }
    }

}
