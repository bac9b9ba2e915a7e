package app.di

/** The view-model component's provider of one binding, by id: the SwitchingProvider. */
typealias IndexedProvider = SwitchingProvider
