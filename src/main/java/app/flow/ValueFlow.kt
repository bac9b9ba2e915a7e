package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A value holder with an atomic compare-and-set, as a coroutine state flow. */
typealias ValueFlow = MutableStateFlow<Any?>
