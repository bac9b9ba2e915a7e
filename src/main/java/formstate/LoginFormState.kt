package formstate

/** State of the e-mail sign-in form. */
data class LoginFormState(
    val isLoading: Boolean = false,
    val isEmailValid: Boolean = false,
    val isPasswordValid: Boolean = false
)
