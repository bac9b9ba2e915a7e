/*
 * Holds the state of an email sign-up form and turns field edits into validity flags and one-shot
 * events. Each change handler checks its input with the repository, copies the new flag into the
 * form state and emits a matching event, and the view observes getFormState and getEvents.
 * createAccount raises the loading flag and hands the fields to the repository. Either callback
 * then posts a result event and clears the flag.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.AuthRepository
import livedata.SingleLiveEvent
import formstate.CreateAccountFormState

// Responsável pelo formulário de criação de conta por e-mail.
class CreateAccountWithEmailViewModel(
    val repository: AuthRepository = AuthRepository()
) : ViewModel() {

    /**
     * Starts from a default CreateAccountFormState, and every update copies the current value with
     * one field changed.
     */
    private val formState = MutableLiveData(CreateAccountFormState())
    val getFormState: LiveData<CreateAccountFormState> = formState

    /**
     * SingleLiveEvent holds one-shot messages, so each event here is meant to be handled once
     * rather than replayed like form state.
     */
    private val events = SingleLiveEvent<CreateAccountEvent>()
    val getEvents: LiveData<CreateAccountEvent> = events

    // Helpers
    private fun setLoading(loading: Boolean) {
        // Posting to the main thread lets repository callbacks on any thread call this; the change
        // lands later on the main thread, so formState.value may still hold the old flag right after.
        Handler(Looper.getMainLooper()).post {
            formState.value = formState.value?.copy(isLoading = loading)
        }
    }

    fun onEmailChanged(newEmail: String) {
        // The && short-circuits, so an empty string yields false without calling the repository
        // validator.
        val isValid = newEmail.isNotEmpty() && repository.isEmailValid(newEmail)
        formState.value = formState.value?.copy(isEmailValid = isValid)
        // Uses value, which LiveData only allows on the main thread, so the change handlers must
        // be called from it.
        events.value = CreateAccountEvent.EmailValidity(isValid)
    }

    fun onNameChanged(newName: String) {
        val isValid = newName.isNotEmpty() && repository.isNameValid(newName)
        formState.value = formState.value?.copy(isNameValid = isValid)
        events.value = CreateAccountEvent.NameValidity(isValid)
    }

    fun onPasswordChanged(newPassword: String) {
        val isValid = newPassword.isNotEmpty() && repository.isPasswordValid(newPassword)
        formState.value = formState.value?.copy(isPasswordValid = isValid)
        events.value = CreateAccountEvent.PasswordValidity(isValid)
    }

    fun onSubmit() {
        val form = formState.value
        // A null state emits nothing; only a present form that fails isValid emits Cancel.
        if (form != null && !form.isValid()) {
            events.value = CreateAccountEvent.Cancel
        }
    }

    fun createAccount(name: String, email: String, password: String) {
        setLoading(true)
        repository.createAccount(
            name = name,
            email = email,
            password = password,
            onSuccess = {
                events.postValue(CreateAccountEvent.Success)
                setLoading(false)
            },
            onError = { e ->
                events.postValue(CreateAccountEvent.Failure(e))
                setLoading(false)
            }
        )
    }

    fun showMessage(message: String) {
        events.postValue(CreateAccountEvent.ShowToast(message))
    }

    fun onResetEvent() {
        events.postValue(CreateAccountEvent.Submit)
    }
}
