package app.session

import androidx.lifecycle.ViewModel

/** The dependency graph's view model with no dependencies (provider 36); its screens read no members. */
class SessionHelper : ViewModel()
