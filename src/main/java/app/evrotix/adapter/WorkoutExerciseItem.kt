package app.evrotix.adapter

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

/** One exercise row of the EvroTix workout dialog and whether it is ticked (checked). */
class WorkoutExerciseItem {
    lateinit var exercise: WorkoutExercise
    var isSelected: Boolean = false

    var checked: Boolean
        get() = isSelected
        set(value) { isSelected = value }
}
