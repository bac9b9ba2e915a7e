/*
 * Runs a promotion screen in which each user action becomes a one-shot event on a single-event
 * stream. Creating the view model starts loadPromotion. When the repository reports availability,
 * it posts PromotionLoaded after a two-second delay on the main dispatcher; otherwise it posts
 * NetworkUnavailable at once.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import promotion.PromotionUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.ui2.PromotionRepository

class CustomizablePromotionViewModel(private val repository: PromotionRepository = PromotionRepository(0)) : ViewModel() {
    private val uiState = MutableLiveData(PromotionUiState())
    private val events = SingleLiveEvent<LoginEvent>()

    init {
        loadPromotion()
    }

    fun onBackClicked() {
        // postValue lets events be sent from any thread, with delivery on the main thread.
        events.postValue(LoginEvent.Back)
    }

    fun onSubscribeClicked() {
        events.postValue(LoginEvent.Subscribe)
    }

    fun getEvents(): SingleLiveEvent<LoginEvent> = events

    fun loadPromotion() {
        if (repository.isAvailable()) {
            viewModelScope.launch(Dispatchers.Main) {
                delay(2000)
                getEvents().postValue(LoginEvent.PromotionLoaded)
            }
        } else {
            events.postValue(LoginEvent.NetworkUnavailable)
        }
    }

    fun onCloseClicked() {
        events.postValue(LoginEvent.Close)
    }

    fun showError(message: String) {
        events.postValue(LoginEvent.ShowError(message))
    }

    fun onPurchaseCompleted() {
        events.postValue(CustomizablePromotionEvent.Confirmation)
    }
}
