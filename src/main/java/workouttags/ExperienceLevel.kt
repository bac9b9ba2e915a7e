package workouttags

/**
 * Training technique the plan generator gives an exercise (ExerciseGenerator.randomTechnique).
 */
enum class ExperienceLevel {
    BEGINNER,
    PIRAMIDE,
    HIGH_LOAD,
    SUPER_SERIE
}
