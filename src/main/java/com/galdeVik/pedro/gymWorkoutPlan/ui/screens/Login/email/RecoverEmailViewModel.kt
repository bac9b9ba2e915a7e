/*
 * Holds the recovery screen's state (loading, email valid) and turns user actions into one-shot
 * events. Submitting emits SubmitEmail rather than sending directly, and the screen replies by
 * calling sendRecovery. The repository reports back through emitEmailSent or emitFailure, and both
 * of these clear loading.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.SingleLiveEvent
import state.RecoverEmailUiState

@HiltViewModel
class RecoverEmailViewModel @Inject constructor(private val repository: AuthRepository = AuthRepository()) :
    ViewModel() {

    private val stateData = MutableLiveData(RecoverEmailUiState(isLoading = false, isEmailValid = false))
    val uiState: LiveData<RecoverEmailUiState> get() = stateData

    private val eventData = SingleLiveEvent<RecoverEmailEvent>()
    val events: LiveData<RecoverEmailEvent> get() = eventData

    private var email: String = ""

    /** Email that the running recovery request was sent with. */
    private var requestedEmail: String = ""

    private fun emitFailure(error: Exception) {
        eventData.value = RecoverEmailEvent.Failure(error)
        stateData.value = stateData.value?.copy(isLoading = false)
    }

    private fun emitEmailSent() {
        // This uses requestedEmail rather than email, so edits made while the request runs do not
        // change the reported address.
        eventData.value = RecoverEmailEvent.EmailSent(requestedEmail)
        stateData.value = stateData.value?.copy(isLoading = false)
    }

    fun onEmailChanged(newEmail: String) {
        email = newEmail
        // An empty string short-circuits before the repository check.
        val isValid = newEmail.isNotEmpty() && repository.isEmailValid(email)
        stateData.value = stateData.value?.copy(isEmailValid = isValid)
        eventData.value = RecoverEmailEvent.EmailChanged(isValid)
    }

    fun onBackPressed() {
        // The check compares to false so that a null state emits nothing.
        if (stateData.value?.isLoading == false) {
            eventData.value = RecoverEmailEvent.NavigateBack
        }
    }

    fun onSubmit() {
        if (stateData.value?.isEmailValid == true && stateData.value?.isLoading == false) {
            eventData.value = RecoverEmailEvent.SubmitEmail
        }
    }

    fun sendRecovery() {
        // Loading is set before the request, so onSubmit and onBackPressed stay blocked until a
        // callback clears it.
        stateData.value = stateData.value?.copy(isLoading = true)
        requestedEmail = email
        repository.sendRecoveryEmail(requestedEmail, ::emitEmailSent, ::emitFailure)
    }
}
