package app.ui.actions

import android.widget.CheckBox
import app.binding2.EditWorkoutDayBinding

// The edit-workout-day dialog's weekday boxes by day name; slot 0 is Sunday, as in
// WorkoutDay.setWorkoutDayValue.
val EditWorkoutDayBinding.sundayCheckBox: CheckBox get() = checkbox0
val EditWorkoutDayBinding.mondayCheckBox: CheckBox get() = checkbox1
val EditWorkoutDayBinding.tuesdayCheckBox: CheckBox get() = checkbox2
val EditWorkoutDayBinding.wednesdayCheckBox: CheckBox get() = checkbox3
val EditWorkoutDayBinding.thursdayCheckBox: CheckBox get() = checkbox4
val EditWorkoutDayBinding.fridayCheckBox: CheckBox get() = checkbox5
val EditWorkoutDayBinding.saturdayCheckBox: CheckBox get() = checkbox6
