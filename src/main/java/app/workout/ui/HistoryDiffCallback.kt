/*
 * Compares an old and a new collection item by item in two modes. Mode 0 takes two ArrayLists of
 * ExerciseModel. Other modes compare a MenuOptionAdapter's options against a list of
 * ItemHeaderExercisesModel. l and k give the old and new sizes, a compares whole items with
 * equals, and c compares only their ids.
 */
package app.workout.ui

import app.workout3.ExerciseModel
import app.workout3.ItemHeaderExercisesModel

class HistoryDiffCallback(
    val mode: Int,
    val oldData: Any,      // ArrayList for mode 0; MenuOptionAdapter otherwise
    val newData: List<*>   // ArrayList for mode 0
) : u2.b_2() {

    override fun l(): Int = when (mode) {
        0 -> (oldData as ArrayList<*>).size
        else -> (oldData as MenuOptionAdapter).options.size
    }

    override fun k(): Int = when (mode) {
        0 -> (newData as ArrayList<*>).size
        else -> newData.size
    }

    override fun a(oldIndex: Int, newIndex: Int): Boolean = when (mode) {
        0 -> (oldData as ArrayList<*>)[oldIndex] == (newData as ArrayList<*>)[newIndex]
        else -> (oldData as MenuOptionAdapter).options[oldIndex] == newData[newIndex]
    }

    /**
     * In mode 0 the casts throw ClassCastException if an item is not an ExerciseModel.
     */
    override fun c(oldIndex: Int, newIndex: Int): Boolean = when (mode) {
        0 -> {
            ((oldData as ArrayList<*>)[oldIndex] as ExerciseModel).exerciseId ==
            ((newData as ArrayList<*>)[newIndex] as ExerciseModel).exerciseId
        }
        else -> {
            (oldData as MenuOptionAdapter).options[oldIndex].headerId ==
            (newData[newIndex] as ItemHeaderExercisesModel).headerId
        }
    }
}
