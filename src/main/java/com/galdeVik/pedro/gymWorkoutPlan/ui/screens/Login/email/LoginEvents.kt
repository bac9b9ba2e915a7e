package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email

import formstate.CreateAccountFormState

/** One-off events of the e-mail sign-in screen (LoginEmailActivity), sent by LoginEmailViewModel. */
sealed class LoginEmailEvent {
    class EmailValidated(private val valid: Boolean) : LoginEmailEvent() {
        fun isValid() = valid
    }

    class PasswordChanged(val isValid: Boolean) : LoginEmailEvent()

    /** Both fields are valid and the user asked to sign in. */
    object ResetRequested : LoginEmailEvent()

    object CancelRequested : LoginEmailEvent()

    object LoginSucceeded : LoginEmailEvent()

    class ErrorOccurred(private val error: Exception) : LoginEmailEvent() {
        fun exception() = error
    }
}

/** One-off events of the create-account screen (CreateAccountWithEmailActivity). */
sealed class CreateAccountEvent {
    class EmailValidity(val isValid: Boolean) : CreateAccountEvent()

    class PasswordValidity(val isValid: Boolean) : CreateAccountEvent()

    class NameValidity(val isValid: Boolean) : CreateAccountEvent()

    /** The user asked to create the account. */
    object Submit : CreateAccountEvent()

    object Cancel : CreateAccountEvent()

    class ShowToast(val message: String) : CreateAccountEvent()

    class Failure(val exception: Exception) : CreateAccountEvent()

    object Success : CreateAccountEvent()
}

/** One-off events of the recover-password screen (RecoverEmailActivity). */
sealed class RecoverEmailEvent {
    class EmailChanged(val isValid: Boolean) : RecoverEmailEvent()

    object SubmitEmail : RecoverEmailEvent()

    object NavigateBack : RecoverEmailEvent()

    class EmailSent(val email: String) : RecoverEmailEvent()

    class Failure(val error: Exception) : RecoverEmailEvent()
}

/** All three fields pass their checks. */
fun CreateAccountFormState.isValid() = isEmailValid && isNameValid && isPasswordValid
