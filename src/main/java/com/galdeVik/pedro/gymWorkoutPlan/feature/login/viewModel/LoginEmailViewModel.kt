/*
 * Holds the email-login form. Typed values are kept for login(), each change updates a validity
 * flag and emits an event, and a login click is forwarded only when both fields are valid and
 * nothing is loading. Results from the repository come back through showSuccess and showError,
 * which post their updates, so the callbacks may run on any thread.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import vo.AuthRepository
import xo.LoginFormState

class LoginEmailViewModel(private val repository: AuthRepository
) : ViewModel() {

    private val formData = MutableLiveData(LoginFormState())
    val formState: LiveData<LoginFormState> = formData
    private val eventsChannel = SingleLiveEvent<LoginEmailEvent>()
    val events: LiveData<LoginEmailEvent> = eventsChannel


    private var emailInput: String = ""
    private var passwordInput: String = ""

    private fun showError(exception: Exception) {
        eventsChannel.postValue(LoginEmailEvent.Error(exception))
        formData.postValue(formData.value?.copy(loading = false))
    }

    private fun showSuccess() {
        eventsChannel.postValue(LoginEmailEvent.Success)
        formData.postValue(formData.value?.copy(loading = false))
    }

    fun onEmailChanged(newEmail: String) {
        this.emailInput = newEmail
        val valid = newEmail.isNotEmpty() && repository.isValidEmail(emailInput)
        formData.value = formData.value?.copy(emailValid = valid)
        eventsChannel.value = LoginEmailEvent.EmailChanged(valid)
    }

    fun onPasswordChanged(newPassword: String) {
        this.passwordInput = newPassword
        // Unlike the email check, an empty password is passed to the repository instead of being
        // rejected here.
        val valid = repository.isValidPassword(newPassword)
        formData.value = formData.value?.copy(passwordValid = valid)
        eventsChannel.value = LoginEmailEvent.PasswordChanged(valid)
    }

    fun onBackClicked() {
        if(formState.value?.loading == false) eventsChannel.postValue(LoginEmailEvent.BackClicked)
    }

    fun onLoginClicked() {
        // For example, emailValid true with passwordValid false emits no LoginClicked event.
        if (formState.value?.emailValid == true && formState.value?.passwordValid == true && formState.value?.loading == false) {
            eventsChannel.postValue(LoginEmailEvent.LoginClicked)
        }
    }

    fun login() {
        // Uses the last values given to onEmailChanged and onPasswordChanged, which are empty
        // strings if neither was called.
        formData.postValue(formData.value?.copy(loading = true))
        repository.login(emailInput, passwordInput, {showSuccess()}, {showError(it)})
    }
}
