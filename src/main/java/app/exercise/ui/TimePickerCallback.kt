package app.exercise.ui

import app.editexercise.EditWorkoutExerciseDialog

/**
 * Result of the exercise time picker: the picked time, in seconds, becomes the exercise's duration.
 * Kinds 2 and 3 are the two edit-dialog screens that open the picker; both store it the same way.
 */
class TimePickerCallback(val fragment: EditWorkoutExerciseDialog, val kind: Int) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        fragment.viewModel.setDuration(seconds)
    }
}
