package app.exerciseinfo

import android.content.Context
import android.content.Intent

/** The exercise info Intent under the name the exercise editor's steppers call it. */
object ExerciseIntentFactory {
    @JvmStatic
    fun getExerciseInfoIntent(index: Int, context: Context?, exerciseInfo: Any?): Intent =
        intents.ExerciseIntentFactory.createIntent(index, context!!, exerciseInfo)
}
