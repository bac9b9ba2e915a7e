/*
 * Decides where the app starts from two repository flags. When the user is logged in, it emits
 * Login if onboarding is done and CreateAccountEvent otherwise; when the user is not logged in, it
 * emits nothing.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import livedata.SingleLiveEvent

import repositories.AppStateRepository

class SplashOnboardingViewModel(private val repository: AppStateRepository) : ViewModel() {
    private val state = SingleLiveEvent<LoginEvent>()
    val stateData: LiveData<LoginEvent> = state

    /**
     * Each call queries the repository again and may emit a fresh event.
     */
    fun checkStartDestination() {
        if (isLoggedIn()) {
            if (isOnboardingDone()) {
                state.setValue(LoginEvent.Login)
            } else {
                state.setValue(LoginEvent.CreateAccountEvent)
            }
        }
    }

    private fun isOnboardingDone(): Boolean = repository.isOnboardingDone()
    private fun isLoggedIn(): Boolean = repository.isLoggedIn()
}
