package managers

/** The context wrapper an injected fragment hands out (injection.FragmentContextWrapper). */
typealias InjectedContextWrapper = injection.FragmentContextWrapper
