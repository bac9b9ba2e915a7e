package app.workout.ui4

/** The series adapter under the name its holders and row listeners give their owner. */
typealias TrainingFragment = SerieAdapter2
