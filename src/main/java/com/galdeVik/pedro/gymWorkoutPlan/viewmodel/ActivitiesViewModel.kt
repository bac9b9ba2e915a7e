/*
 * Holds a list of items loaded from ActivitiesRepository and a selected index that starts at 0;
 * select updates the index and selected exposes it read-only.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import repositories.ActivitiesRepository

/**
 * Controls activity tab state and actions.
 */
class ActivitiesViewModel(private val repository: ActivitiesRepository): ViewModel() {

    private var mutableEvents = SingleLiveEvent<Any>()
    private val events: LiveData<Any> get() = mutableEvents

    private var selectedIndex = MutableLiveData<Int>(0)
    val selected: LiveData<Int> get() = selectedIndex

    /**
     * Loaded once when the view model is built, and only reload replaces it, so repository changes
     * stay unseen until reload runs.
     */
    var items: ArrayList<Any> = repository.loadItems()
        private set

    fun reload(){
        items = repository.loadItems()
    }

    fun select(index: Int){
        selectedIndex.value = index
    }

}
