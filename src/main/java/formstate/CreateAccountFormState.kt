package formstate

/** State of the create-account form. */
data class CreateAccountFormState(
    val isLoading: Boolean = false,
    val isNameValid: Boolean = false,
    val isEmailValid: Boolean = false,
    val isPasswordValid: Boolean = false
)
