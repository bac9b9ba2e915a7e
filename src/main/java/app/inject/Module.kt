package app.inject

/** One binding of the dependency graph (providers.Module). */
typealias Module = providers.Module
