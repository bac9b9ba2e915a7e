/*
 * Orders exercises by their match score, which is kept in a list alongside the results instead of
 * on the exercise itself.
 */
package app.exercise2

import comparison.compareNullable
import app.workout3.ExerciseModel
import kotlin.jvm.internal.Ref

/**
 * Compares exercises by the score stored in [items] at their position in [resultsRef],
 * highest score first.
 */
internal class IndexComparator(
    private val items: ArrayList<Int>,
    private val resultsRef: Ref.ObjectRef<ArrayList<ExerciseModel>?>,
    private val type: Int
) : Comparator<ExerciseModel> {


    /**
     * Scores are found through each exercise's index in resultsRef.element, so that list must be
     * non-null and still hold both exercises; a missing index or short items list yields a null
     * score.
     */
    override fun compare(o1: ExerciseModel, o2: ExerciseModel): Int {
        return when (type) {
            // o2's score is passed first, which reverses compareNullable's own order.
            1 -> compareNullable(
                items.getOrNull(resultsRef.element!!.indexOf(o2)),
                items.getOrNull(resultsRef.element!!.indexOf(o1))
            )
            else -> compareNullable(
                items.getOrNull(resultsRef.element!!.indexOf(o2)),
                items.getOrNull(resultsRef.element!!.indexOf(o1))
            )
        }
    }
}
