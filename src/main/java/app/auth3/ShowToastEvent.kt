package app.auth3

/** Show a brief toast with the given message. */
data class ShowToastEvent(val message: String) : CreateAccountEvent() {
    /**
     * Prints as ShowToast, dropping the Event suffix of the class name.
     */
    override fun toString() = "ShowToast(message=$message)"
}
