package app.statistics

/**
 * MuscleStatisticsFragment's generated base under the name the fragment extends: its injection
 * and context wrapping live in HiltFragmentWithActivity.
 */
typealias ExerciseAdapterFactory = HiltFragmentWithActivity
