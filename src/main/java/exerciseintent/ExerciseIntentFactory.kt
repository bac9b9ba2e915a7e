package exerciseintent

/** The exercise info Intent factory under the package ExerciseEditCallback imports. */
typealias ExerciseIntentFactory = intents.ExerciseIntentFactory
