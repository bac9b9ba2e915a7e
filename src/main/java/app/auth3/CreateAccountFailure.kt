package app.auth3

/** Account creation failed with the given exception. */
data class CreateAccountFailure(val exception: Exception) : CreateAccountEvent() {
    /**
     * Log text uses the OnFailureCreateAccount label, not the class name.
     */
    override fun toString() = "OnFailureCreateAccount(exception=$exception)"
}
