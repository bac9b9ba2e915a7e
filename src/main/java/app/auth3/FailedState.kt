package app.auth3

/** Failure event carrying the exception that caused it. */
data class FailedState(val exception: Exception) : LoginEvent() {
    /**
     * Prints with the short Failed label instead of the class name.
     */
    override fun toString() = "Failed(exception=$exception)"
}
