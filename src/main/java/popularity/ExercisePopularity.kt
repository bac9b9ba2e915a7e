package popularity

/**
 * How often an exercise is chosen across users (the Firestore "counter" of the exercise id). Kept
 * as JSON in preferences ("OBJECT_POPULARITY_KEY"); count is the same number as score.
 */
class ExercisePopularity {
    @JvmField
    var exerciseId: Int = 0
    @JvmField
    var score: Int = 0

    var count: Int
        get() = score
        set(value) {
            score = value
        }
}
