package app.injection

/** The context wrapper an injected fragment hands out (injection.FragmentContextWrapper). */
typealias HiltContextWrapper = injection.FragmentContextWrapper
