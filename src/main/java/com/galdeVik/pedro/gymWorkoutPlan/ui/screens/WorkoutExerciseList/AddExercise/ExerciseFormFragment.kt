package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.AddExercise

import android.os.Bundle
import app.editexercise.CreateExerciseFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise

/**
 * The add-exercise screen's form for a new exercise of the user's own: the create-exercise form,
 * started blank (the entry under "exercicio" only keeps its day and position). The host is told
 * when the form opens, so it can hide its header buttons.
 */
class ExerciseFormFragment : CreateExerciseFragment() {

    interface Listener {
        fun onCreateNewExerciseRequested()
    }

    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = arguments ?: Bundle().also { arguments = it }
        if (!args.containsKey("userExercise")) {
            args.putSerializable("userExercise", UserExercise("", "", "", "00000000000000000", false, ""))
        }
        super.onCreate(savedInstanceState)
        listener?.onCreateNewExerciseRequested()
    }
}
