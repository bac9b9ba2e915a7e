package app.auth3

/** One-off events of the create-account screen (RegistrationViewModel). */
sealed class CreateAccountEvent

/** One-off events of the e-mail sign-in screen (EmailPasswordViewModel). */
sealed class LoginEvent

/** One-off events of the recover-password screen (EmailViewModel). */
sealed class RecoverEmailEvent

/** The e-mail field was checked. */
data class EmailValidity(val isValid: Boolean) : LoginEvent()

/** Sign in was asked for; Submit, Cancel and Success are the steps that follow. */
object CreateAccountState : LoginEvent() {
    object Submit : LoginEvent()

    object Cancel : LoginEvent()

    object Success : LoginEvent()
}

/** Create the account was asked for; Submit, Cancel and Success are the steps that follow. */
object CreateAccountAction : CreateAccountEvent() {
    object Submit : CreateAccountEvent()

    object Cancel : CreateAccountEvent()

    /** Cancel, under the name the screen's close click (SwitchedFunction0 kind 21) sends it. */
    val DISMISS: CreateAccountEvent get() = Cancel

    object Success : CreateAccountEvent()
}

/** The e-mail field of the recover screen was checked. */
data class RecoverEmailEventLoading(val isValid: Boolean) : RecoverEmailEvent()

/** Send the recovery e-mail (SEND_EMAIL) or close the screen (CLOSE). */
object DismissEvent : RecoverEmailEvent() {
    object SEND_EMAIL : RecoverEmailEvent()

    object CLOSE : RecoverEmailEvent()
}

/** Form of the e-mail sign-in screen; isVisible shows the progress view. */
data class CreateAccountFormState2(
    val isEmailValid: Boolean,
    val isPasswordValid: Boolean,
    val isLoading: Boolean,
    val isVisible: Boolean = false
)

/** Form of the create-account screen. */
data class CreateAccountFormState(
    val isEmailValid: Boolean,
    val isPasswordValid: Boolean,
    val isNameValid: Boolean,
    val termsAccepted: Boolean,
    val isLoading: Boolean = false
)

/** Form of the recover-password screen; isVisible shows the progress view. */
data class RecoverEmailState(val isLoading: Boolean, val isEmailValid: Boolean, val isVisible: Boolean = false) {
    val loading: Boolean
        get() = isLoading
}
