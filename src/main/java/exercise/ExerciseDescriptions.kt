package exercise

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The description strings of the built-in exercises: exercise i's is the string "detalhes_ex<i>". */
object ExerciseDescriptions {
    /** The description's string resource of the exercise with this tag, or -1 when it has none. */
    @JvmStatic
    fun getDescriptionRes(tag: Int): Int =
        try {
            R.string::class.java.getField("detalhes_ex$tag").getInt(null)
        } catch (e: NoSuchFieldException) {
            -1
        }
}
