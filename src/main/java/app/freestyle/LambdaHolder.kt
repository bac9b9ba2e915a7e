package app.freestyle

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel

/** The freestyle list's options action: (exercise, the "more" icon it anchors on, the whole list). */
typealias LambdaHolder = (FreestyleWorkoutModel, View, List<FreestyleWorkoutModel>) -> Unit
