package state

/** The name-edit form as its dialog shows it: the state of the name editor's view model (text, enabled, showError). */
typealias FormState = app.util2.ProfileUiState
