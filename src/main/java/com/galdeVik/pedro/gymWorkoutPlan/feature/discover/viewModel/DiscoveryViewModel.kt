/*
 * Builds the discovery data once, when the view model is created. Recent, featured and
 * per-category workout lists are read from the repository and published through read-only LiveData
 * views of private mutable holders. Filter selections from the UI become one-shot events for
 * observers.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kn.StringIds
import nn.CategoryItem
import nn.DiscoveryEvent
import on.DiscoveryRepository
import qn.TypeFilter
import livedata.SingleLiveEvent

class DiscoveryViewModel(
    private val repository: DiscoveryRepository,
    private val application: Application
) : ViewModel() {

    /**
     * One-shot channel: selectFilter pushes a SelectFilter event here with setValue, so it must be
     * called on the main thread.
     */
    val filterEvents = SingleLiveEvent<DiscoveryEvent>()

    private val featuredData = MutableLiveData<List<Any>>()
    val featured: LiveData<List<Any>> get() = featuredData

    private val recentData = MutableLiveData<List<Any>>()
    val recent: LiveData<List<Any>> get() = recentData

    private val categoriesData = MutableLiveData<List<CategoryItem>>()
    val categories: LiveData<List<CategoryItem>> get() = categoriesData

    fun selectFilter(typeFilter: TypeFilter) {
        filterEvents.value = DiscoveryEvent.SelectFilter(typeFilter)
    }

    /**
     * Every repository read runs synchronously in the constructor and nothing refreshes the lists
     * afterwards, so they keep the values read when this instance was created.
     */
    init {
        val workoutsBeginner = repository.getWorkouts(application, 19)
        val workoutsIntermediate = repository.getWorkouts(application, 21)
        val workoutsAdvanced = repository.getWorkouts(application, 12)
        val workoutsGainMuscle = repository.getWorkouts(application, 20)
        val workoutLoseMuscle = repository.getWorkouts(application, 24)

        // Each CategoryItem carries the same number its workout list was fetched with; for
        // example, the list from getWorkouts(application, 12) is paired with 12.
        val categories = listOf(
            CategoryItem(StringIds.category_featured_workouts, workoutsBeginner, 19),
            CategoryItem(StringIds.category_beginner_workouts, workoutsAdvanced, 12),
            CategoryItem(StringIds.category_intermediate_workouts, workoutsIntermediate, 21),
            CategoryItem(StringIds.category_advanced_workouts, workoutsGainMuscle, 20),
            CategoryItem(StringIds.category_gain_muscle_workouts, workoutLoseMuscle, 24)
        )

        recentData.value = repository.getRecentWorkouts(application)
        featuredData.value = repository.getFeaturedWorkouts(application)
        categoriesData.value = categories
    }
}
