/*
 * Gathers what the exercise screen needs and posts it as one ExerciseState. It takes exercise info
 * from the stored user exercise or the built-in catalog, reads the premium flag from shared
 * preferences, and fills in rest time, type and time unit with fallbacks. If any exception is
 * thrown while loading, it posts an Exit navigation event instead of a state.
 */
package app.exercise2

import android.content.Context
import app.catalog2.ExerciseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import exercise.RemoteConfigSource
import java.util.Calendar

suspend fun SeriesViewModel.loadExerciseState(exercise: WorkoutExercise?, isWorkoutRunning: Boolean) {
    try {
        // A non-empty user exercise id selects the stored user exercise; otherwise the app tag, or
        // -1 for a null exercise, is looked up in the catalog.
        val internalExerciseInfo = if (!exercise?.id_user_exercise.isNullOrEmpty())
            (repository as RemoteConfigSource).dbHelper.getUserExercise(exercise?.id_user_exercise!!)
        else
            ExerciseHelper.getInternalExerciseInfo(exercise?.tag_app_exercise ?: -1, application)

        // Premium while the activation code is still valid or a PRO purchase is stored
        val sharedPreferences = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
        // The activation value is compared to the current time in milliseconds, and its -1 default
        // fails that test when the key is missing.
        val isPremium = Calendar.getInstance().timeInMillis < application.getSharedPreferences(
            application.packageName, Context.MODE_PRIVATE
        ).getLong("data_codigo_ativacao", -1L) || sharedPreferences.getBoolean("isLifetimePro", false) ||
            sharedPreferences.getBoolean("isPRO", false)

        if (exercise != null && exercise.tag_app_exercise != -1 && exercise.type_serie == -1)
            // Writes the catalog category into the exercise itself. The cast throws if the info is
            // not InternalExerciseInfo, and that error ends in the Exit event.
            exercise.type_serie = ExerciseHelper.getCategory((internalExerciseInfo as InternalExerciseInfo).tagExercise)

        // Example: type_serie 1 gives exerciseType 1 and timeUnit 1, while type_serie -1 on a user
        // exercise gives exerciseType 0 and timeUnit 2.
        _screenState.postValue(ExerciseState(
            workoutExercise = exercise,
            isPremium = isPremium,
            exerciseInfo = internalExerciseInfo,
            note = exercise?.note ?: "",
            restTime = if (exercise != null && exercise.rest_time >= 0) exercise.rest_time else 60L,
            exerciseType = if (exercise != null && exercise.type_serie != -1) exercise.type_serie else 0,
            timeUnit = if (exercise?.type_serie == 1) 1 else 2,
            isWorkoutRunning = isWorkoutRunning
        ))
    } catch (e: Exception) {
        _events.postValue(SeriesNavigationEvent.Exit)
    }
}
