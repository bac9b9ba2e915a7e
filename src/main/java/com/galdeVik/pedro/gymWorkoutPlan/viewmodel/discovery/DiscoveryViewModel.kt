/*
 * Builds the discovery screen's data once, when the ViewModel is created: five category rows plus
 * frequency and duration lists, all read from the repository and exposed as read-only LiveData
 * over private mutable holders. A chosen filter type is passed on as an event through
 * typeFilterEvent.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel.discovery

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import discoverystate.DiscoveryEvent
import livedata.SingleLiveEvent
import discoverydata.DiscoveryRepository
import app.exercise.FilterType as ImageStorage
import category.CategoryItem

class DiscoveryViewModel(
    private val repository: DiscoveryRepository,
    private val application: Application,
) : ViewModel() {

    val typeFilterEvent = SingleLiveEvent<DiscoveryEvent>()

    private val durationsData = MutableLiveData<Any>()
    val durations: LiveData<Any> get() = durationsData

    private val frequenciesData = MutableLiveData<Any>()
    val frequencies: LiveData<Any> get() = frequenciesData

    private val categoriesData = MutableLiveData<List<CategoryItem>>()
    val categories: LiveData<List<CategoryItem>> get() = categoriesData

    init {
        // Each id passed here is repeated in the matching CategoryItem below, so every title is
        // paired with the images fetched for that same id.
        val muscularImages = repository.getCategoryItems(application, 19)
        val loseWeightImages = repository.getCategoryItems(application, 21)
        val yogaImages = repository.getCategoryItems(application, 12)
        val shapeImages = repository.getCategoryItems(application, 20)
        val specialImages = repository.getCategoryItems(application, 24)

        // Display order comes from this list (19, 12, 21, 20, 24), not from the fetch order above.
        val list = listOf(
            CategoryItem(R.string.categoria_titulo_20, muscularImages, 19),
            CategoryItem(R.string.categoria_titulo_13, yogaImages, 12),
            CategoryItem(R.string.categoria_titulo_22, loseWeightImages, 21),
            CategoryItem(R.string.categoria_titulo_21, shapeImages, 20),
            CategoryItem(R.string.categoria_titulo_25, specialImages, 24),
        )
        // Assigning value directly requires the main thread, so the ViewModel must be constructed
        // there.
        frequenciesData.value = repository.getFrequencies(application)
        durationsData.value = repository.getDurations(application)
        categoriesData.value = list
    }

    fun applyTypeFilter(typeFilter: ImageStorage) {
        typeFilterEvent.value = DiscoveryEvent.TypeFilterSelected(typeFilter)
    }
}
