package state

/** The name-edit form as its dialog shows it: the text, whether the confirm button is enabled, and whether the error shows. */
data class FormState(val text: String, val enabled: Boolean, val showError: Boolean)
