/*
 * Backs an email login form. Field edits are stored in email and password, validated through the
 * repository, copied into the form state and announced as events. login sends the stored
 * credentials with isLoading set, and either callback emits a result event and clears the flag.
 * The submit handlers emit only when the state exists and no login is in progress.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.AuthRepository
import livedata.SingleLiveEvent
import formstate.LoginFormState

// Responsável pelo formulário de login por e-mail.
class LoginEmailViewModel(
    private val repository: AuthRepository = AuthRepository()
) : ViewModel() {

    private val formState = MutableLiveData(LoginFormState())
    val getFormState: LiveData<LoginFormState> = formState

    private val events = SingleLiveEvent<LoginEmailEvent>()
    val getEvents: LiveData<LoginEmailEvent> = events

    /**
     * Updated by onEmailChanged and onPasswordChanged, and login sends whatever they last held.
     */
    var email: String = ""
    var password: String = ""

    // Validação e dados do formulário
    fun onEmailChanged(newEmail: String) {
        email = newEmail
        val isValid = newEmail.isNotEmpty() && repository.isEmailValid(email)
        formState.value = formState.value?.copy(isEmailValid = isValid)
        events.value = LoginEmailEvent.EmailValidated(isValid)
    }

    fun onPasswordChanged(newPassword: String) {
        password = newPassword
        // Unlike email, there is no empty check here, so the repository alone decides whether an
        // empty password is valid.
        val isValid = repository.isPasswordValid(password)
        formState.value = formState.value?.copy(isPasswordValid = isValid)
        events.value = LoginEmailEvent.PasswordChanged(isValid)
    }

    fun onInvalidSubmit() {
        val state = formState.value
        if (state != null && !state.isLoading) {
            events.value = LoginEmailEvent.CancelRequested
        }
    }

    fun onLoginSubmit() {
        val state = formState.value
        // For example, if both fields are valid but isLoading is true during a login, nothing is
        // emitted, which blocks a second submit.
        if (state != null && state.isEmailValid && state.isPasswordValid && !state.isLoading) {
            events.value = LoginEmailEvent.ResetRequested
        }
    }

    // Login via email/senha
    fun login() {
        formState.value = formState.value?.copy(isLoading = true)
        repository.login(
            email = email,
            password = password,
            onSuccess = { onLoginSuccess() },
            onError = { exception -> handleError(exception) }
        )
    }

    private fun onLoginSuccess() {
        // Uses value, not postValue, so the repository must invoke these callbacks on the main
        // thread.
        events.value = LoginEmailEvent.LoginSucceeded
        formState.value = formState.value?.copy(isLoading = false)
    }

    private fun handleError(exception: Exception) {
        events.value = LoginEmailEvent.ErrorOccurred(exception)
        formState.value = formState.value?.copy(isLoading = false)
    }
}
