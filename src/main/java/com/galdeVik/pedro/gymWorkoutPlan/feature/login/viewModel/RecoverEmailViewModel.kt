/*
 * Drives the password-recovery form. Email edits set a validity flag and emit an event, and a
 * recover click is forwarded only for a valid email while idle. recoverPassword sends the request
 * and clears loading in either callback. State and events are updated with postValue, so these
 * methods can be called from any thread, but observers see the change later.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import vo.AuthRepository
import xo.RecoverFormState

class RecoverEmailViewModel(
    private val repository: AuthRepository,
) :ViewModel() {

    private val formData = MutableLiveData(RecoverFormState())
    val formState: LiveData<RecoverFormState> = formData

    private val eventsChannel = SingleLiveEvent<RecoverEmailEvent>()
    val events: LiveData<RecoverEmailEvent> = eventsChannel

    private var emailInput: String = ""

    /** Email that the running recovery request was sent with. */
    private var requestedEmail: String = ""

    private fun showError(exception: Exception) {
        eventsChannel.postValue(RecoverEmailEvent.Error(exception))
        formData.postValue(formData.value?.copy(loading = false))
    }

    private fun showSuccess() {
        // Reports the email the request was sent with, not one typed while it was running.
        eventsChannel.postValue(RecoverEmailEvent.Success(requestedEmail))
        formData.postValue(formData.value?.copy(loading = false))
    }

    fun onEmailChanged(newEmail: String) {
        this.emailInput = newEmail
        val valid = newEmail.isNotEmpty() && repository.isValidEmail(emailInput)
        formData.postValue(formData.value?.copy(emailValid = valid))
        eventsChannel.postValue(RecoverEmailEvent.EmailChanged(valid))
    }

    fun onBackClicked() {
        // Back is ignored while a recovery request is running.
        if(formState.value?.loading == false) eventsChannel.postValue(RecoverEmailEvent.BackClicked)

    }

    fun onRecoverClicked() {
        if (formState.value?.emailValid == true && formState.value?.loading == false){
            eventsChannel.postValue(RecoverEmailEvent.RecoverClicked)
        }
    }


    fun recoverPassword(){
        formData.postValue(formData.value?.copy(loading = true))
        // The snapshot is taken before the repository call, so Success carries the right email
        // even if the callback fires synchronously.
        requestedEmail = emailInput
        repository.recoverPassword(requestedEmail, {showSuccess()}, {showError(it)})
    }

}
