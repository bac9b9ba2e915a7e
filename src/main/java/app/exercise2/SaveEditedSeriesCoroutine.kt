/*
 * Extends SeriesViewModel with a save step that writes the edited series back onto the screen's
 * workout exercise and records which series were already edited. A new exercise for a non-premium
 * user is first checked against a remote config limit, and an idle event ends the save once that
 * limit is reached. The series are serialized into list_series. A row of edited flags is then
 * upserted into TABLE_EDITED_SERIES, keyed by tag or user exercise id, and written to the cloud
 * unless the helper is local only.
 */
package app.exercise2

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.db.DatabaseHelper
import app.sync.CloudSyncHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.EditedSeriesModel
import exercise.RemoteConfigSource

fun SeriesViewModel.saveEditedSeries(finish: Boolean) {
    // Without a screen state nothing is saved and no event is emitted.
    val uiState = screenState.value ?: return
    val exercise = uiState.workoutExercise
    val idExercise = exercise?.id

    // A new exercise for a non-premium user is checked against the remote limit
    if (exercise != null && idExercise != null && idExercise.isEmpty() && !uiState.isPremium) {
        val idWorkoutDay = exercise.id_workout_day
        val repository = repository as RemoteConfigSource
        val loadedExercises = repository.dbHelper.getWorkoutExercisesByDay(idWorkoutDay)
        val numberOfExercises = loadedExercises.size
        // Example: with a limit of 5 and 5 exercises already stored for the day, 5 >= 5, so the
        // save stops before any series are written.
        if (numberOfExercises >= FirebaseRemoteConfig.getInstance().getLong("limit_workout_exercise_key")) {
            events.value = IdleResult.INSTANCE
            return
        }
    }

    // Editar lista de series y guardar en BBDD.
    // edit series
    val newSeries = ArrayList<WorkoutExerciseSerie>()
    seriesListData.value?.seriesList?.forEach {series ->
        val serie1 = series.workoutExerciseSeries.value1
        val serie2 = series.workoutExerciseSeries.value2
        val serieUpdated = WorkoutExerciseSerie(serie1, serie2)
        newSeries.add(serieUpdated)
    }

    exercise?.let {
        exercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(newSeries)
        // Exercise types 1 and 2 store the selected time unit in type_serie instead of the type;
        // any other type is stored as is.
        exercise.type_serie =
            if (uiState.exerciseType == 1 ||
            uiState.exerciseType == 2
        ) { //Si el ejercicio es de tipo tiempo
            uiState.timeUnit
        } else {
            uiState.exerciseType
        }

        //Minutos de descanso en minutos - segundos
        exercise.rest_time = uiState.restTime
        exercise.note = uiState.note
    }

    // Tracking
    val edited = mutableListOf<Boolean>()
    // One flag per series in list order, so the stored flags line up with the series in
    // list_series.
    seriesListData.value?.seriesList?.forEach { exerciseSerie ->
        edited.add(exerciseSerie.alreadyEdited)
    }

    // Convertir la lista de booleanos a una cadena JSON
    val gson = Gson()


    val editedSeries = EditedSeriesModel(
        "",
        exercise?.tag_app_exercise ?: -1,
        exercise?.id_user_exercise ?: "",
        edited
    )

    val repository = repository as RemoteConfigSource
    val editedListJson = gson.toJson(editedSeries.alreadyEditedSeriesList)
    val json = EditedSeriesModel.EditedSeriesJson(
        editedSeries.id,
        editedSeries.tagAppExercise,
        editedSeries.idUserExercise,
        editedListJson
    )
    val dbHelper = repository.dbHelper
    val db = dbHelper.writableDatabase
    val values = ContentValues()
    values.put("tagAppExercise", json.tagAppExercise)
    values.put("idUserExercise", json.idUserExercise)
    values.put("editedList", json.editedSeriesListJson)
    var id: String? = json.id
    val selection: String
    val selectionArgs: Array<String?>
    // A tag of -1 is the fallback set when the exercise has no app tag, so the lookup then matches
    // on the user exercise id.
    if (json.tagAppExercise != -1) {
        selectionArgs = arrayOf(json.tagAppExercise.toString())
        selection = "tagAppExercise = ?"
    } else {
        selectionArgs = arrayOf(json.idUserExercise)
        selection = "idUserExercise = ?"
    }
    // Reuse the id of an already stored row for the same exercise
    val cursor: Cursor? = db.query("TABLE_EDITED_SERIES", arrayOf("id"), selection, selectionArgs, null, null, null)
    // Only the first matching row's id is taken; reusing it makes the CONFLICT_REPLACE insert
    // overwrite that row instead of adding another.
    if (cursor != null && cursor.moveToFirst()) {
        val columnIndex = cursor.getColumnIndex("id")
        if (columnIndex >= 0) {
            id = cursor.getString(columnIndex)
        }
    }
    cursor?.close()
    // The model starts with an empty id, so a fresh id is generated only when no stored row
    // matched.
    val newId = if (id == null || id.isEmpty()) DatabaseHelper.generateId() else id
    json.id = newId
    values.put("id", newId)
    db.insertWithOnConflict("TABLE_EDITED_SERIES", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    db.close()
    if (!dbHelper.localOnly) {
        CloudSyncHelper.writeDocument(json, json.id.toString(), "TABLE_EDITED_SERIES")
    }
    // End Tracking

    if (finish) {
        // Re-reads the exercise from the current screen state; the non-null assertion throws if it
        // is null.
        val exercise = screenState.value?.workoutExercise
        events.value = SaveWorkoutExercise(workoutExercise = exercise!!)
    }
}
