package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutExerciseList.AddExercise

import android.os.Bundle
import app.teldavex.EditWorkoutExerciseFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

/** The add-exercise screen's edit form of an entry: the workout-exercise editor, given the entry under "workoutExercise". */
class ExerciseEditFragment : EditWorkoutExerciseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(workoutExercise: WorkoutExercise): ExerciseEditFragment =
            ExerciseEditFragment().apply {
                arguments = Bundle().apply { putSerializable("workoutExercise", workoutExercise) }
            }
    }
}
