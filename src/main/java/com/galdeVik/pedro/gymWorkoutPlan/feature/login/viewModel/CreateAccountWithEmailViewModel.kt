/*
 * Tracks the account-creation form. Each field change is checked through the repository, recorded
 * as a validity flag in the form state and announced as an event. createAccount sets the loading
 * flag around the repository call. The form state is an immutable value that is copied and
 * replaced on each change, so writes made with setValue must happen on the main thread.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import vo.AuthRepository
import xo.CreateAccountFormState

class CreateAccountWithEmailViewModel(
    private val repository: AuthRepository
) : ViewModel() {

    private val formData = MutableLiveData(CreateAccountFormState())
    val formState: LiveData<CreateAccountFormState> = formData

    private val eventsChannel = SingleLiveEvent<CreateAccountEvent>()
    val events: LiveData<CreateAccountEvent> = eventsChannel

    private fun updateLoading(isLoading: Boolean) {
        formData.value = formData.value?.copy(loading = isLoading)
    }

    fun onEmailChanged(newEmail: String) {
        // Empty input is invalid without consulting the repository. The event is posted, so
        // observers receive it after the state change.
        val valid = newEmail.isNotEmpty() && repository.isValidEmail(newEmail)
        // setValue applies at once, so the next copy sees this change; call it on the main
        // thread.
        formData.value = formData.value?.copy(emailValid = valid)
        eventsChannel.postValue(CreateAccountEvent.EmailChanged(valid))
    }

    fun onNameChanged(newName: String) {
        val valid = newName.isNotEmpty() && repository.isValidName(newName)
        formData.value = formData.value?.copy(nameValid = valid)
        eventsChannel.postValue(CreateAccountEvent.NameChanged(valid))
    }

    fun onPasswordChanged(newPassword: String) {
        val valid = newPassword.isNotEmpty() && repository.isValidPassword(newPassword)
        formData.value = formData.value?.copy(passwordValid = valid)
        eventsChannel.postValue(CreateAccountEvent.PasswordChanged(valid))
    }

    fun onBackClicked() {
        eventsChannel.value = CreateAccountEvent.BackClicked
    }

    fun onCloseClicked() {
        val state = formState.value
        // Close is ignored while a request is running or before any state exists.
        if (state != null && !state.loading) {
            eventsChannel.postValue(CreateAccountEvent.CloseClicked)
        }
    }

    fun createAccount(name: String, email: String, password: String) {
        // Loading is set before the call and cleared in both callbacks after the result event.
        // Both callbacks use setValue, so the repository must invoke them on the main thread.
        updateLoading(true)
        repository.createAccount(name, email, password,
            {
                eventsChannel.value = CreateAccountEvent.Success
                updateLoading(false)
            }, {
                eventsChannel.value =CreateAccountEvent.Error(it)
                updateLoading(false)
            })
    }

    fun showMessage(message: String) {
        eventsChannel.value = CreateAccountEvent.Message(message)
    }
}
