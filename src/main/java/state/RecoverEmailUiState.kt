package state

/** State of the password recovery screen. */
data class RecoverEmailUiState(
    val isLoading: Boolean = false,
    val isEmailValid: Boolean = false
)
