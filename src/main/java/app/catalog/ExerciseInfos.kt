package app.catalog

import android.content.Context
import app.catalog2.ExerciseHelper
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

/** The built-in exercise with this tag (see ExerciseHelper.getExerciseInfo). */
fun getExerciseInfo(tag: Int, context: Context): InternalExerciseInfo = ExerciseHelper.getExerciseInfo(tag, context)
