package exercises

import java.io.Serializable

/**
 * One exercise of a catalog workout plan, as the catalogs list it after its day's CategoryHeader:
 * the exercise id, how many series it has and the value of each (up to five), the series type
 * (sessionType, stored as WorkoutExercise.type_serie), the note string resource (noteResId, -1
 * for none) and the super-series flag (exerciseType, stored as WorkoutExercise.flag_super_serie,
 * -1 for none).
 */
class ExerciseItem(
    @JvmField val exerciseId: Int,
    @JvmField val seriesCount: Int,
    @JvmField val serie1: Float,
    @JvmField val serie2: Float,
    @JvmField val serie3: Float,
    @JvmField val serie4: Float,
    @JvmField val serie5: Float,
    @JvmField val sessionType: Int,
    @JvmField val noteResId: Int,
    @JvmField val exerciseType: Int,
) : Serializable {
    /** The catalogs write exercises of at most four series without the fifth value. */
    constructor(exerciseId: Int, seriesCount: Int, serie1: Float, serie2: Float, serie3: Float, serie4: Float, sessionType: Int, noteResId: Int, exerciseType: Int) :
        this(exerciseId, seriesCount, serie1, serie2, serie3, serie4, 0f, sessionType, noteResId, exerciseType)

    /** The note resource, whose first line names the muscle the exercise works; -1 for none. */
    @JvmField val muscleRes = noteResId

    /** Exercises of a super series rest as the series goes, not a fixed time. */
    val isCustomRest: Boolean get() = exerciseType != -1
}
