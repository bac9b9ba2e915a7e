package app.freestyle2

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout

/** Asks the header sheet's view model for the options of [headerWorkout]. */
class LoadListAction(val headerWorkout: HeaderWorkout) : WorkoutSection()
