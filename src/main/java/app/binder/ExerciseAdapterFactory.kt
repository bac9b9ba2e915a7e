package app.binder

/** The local service binder under the package the sync service imports (binder.ExerciseAdapterFactory). */
typealias ExerciseAdapterFactory = binder.ExerciseAdapterFactory
