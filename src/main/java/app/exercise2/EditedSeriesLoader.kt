/*
 * Builds the UI list of series for one exercise and marks which series the user has already
 * edited. It reads the stored row of edited flags, keyed by app tag or else by user exercise id,
 * and decodes its JSON list of booleans. It then pads or trims that list to the series count and
 * wraps each series in a SeriesExerciseModel. If there are no series, default ones are built
 * instead, and the result replaces the value of _seriesListData.
 */
package app.exercise2

import android.database.sqlite.SQLiteException
import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.EditedSeriesModel
import exercise.RemoteConfigSource
import java.util.UUID

suspend fun SeriesViewModel.loadEditedSeries(exercise: WorkoutExercise?, seriesList: ArrayList<WorkoutExerciseSerie>) {
    val dbHelper = (repository as RemoteConfigSource).dbHelper
    // -1 means the exercise has no app tag, which sends the lookup to the user exercise id; a null
    // exercise ends up querying with an empty id.
    val tagExercise = exercise?.tag_app_exercise ?: -1
    val idUserExercise = exercise?.id_user_exercise ?: ""

    // Each branch fills its key field from the argument rather than from the row, and reads the
    // other key from the table.
    val editedSeriesJson = if (tagExercise != -1) {
        val db = dbHelper.readableDatabase
        // If no row matches or SQLiteException is thrown, this blank record is kept, and its empty
        // JSON leads to an empty flag list below.
        val json = EditedSeriesModel.EditedSeriesJson("", -1, "", "")
        try {
            val cursor = db.rawQuery("SELECT * FROM TABLE_EDITED_SERIES WHERE tagAppExercise = ?", arrayOf(tagExercise.toString()))
            // Only the first matching row is read; any further rows for the same key are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                json.id = cursor.getString(cursor.getColumnIndex("id"))
                json.tagAppExercise = tagExercise
                json.idUserExercise = cursor.getString(cursor.getColumnIndex("idUserExercise"))
                json.editedSeriesListJson = cursor.getString(cursor.getColumnIndex("editedList"))
            }
            cursor?.close()
            db.close()
        } catch (e: SQLiteException) {
        }
        json
    } else {
        val db = dbHelper.readableDatabase
        val json = EditedSeriesModel.EditedSeriesJson("", -1, "", "")
        try {
            val cursor = db.rawQuery("SELECT * FROM TABLE_EDITED_SERIES WHERE idUserExercise = ?", arrayOf(idUserExercise))
            if (cursor != null && cursor.moveToFirst()) {
                json.id = cursor.getString(cursor.getColumnIndex("id"))
                json.tagAppExercise = cursor.getInt(cursor.getColumnIndex("tagAppExercise"))
                json.idUserExercise = idUserExercise
                json.editedSeriesListJson = cursor.getString(cursor.getColumnIndex("editedList"))
            }
            cursor?.close()
            db.close()
        } catch (e: SQLiteException) {
        }
        json
    }

    val editedSeriesModel = EditedSeriesModel(
        editedSeriesJson.id,
        editedSeriesJson.tagAppExercise,
        editedSeriesJson.idUserExercise,
        if (editedSeriesJson.editedSeriesListJson.isEmpty()) {
            // An empty string means nothing was stored, so every flag is added later as false by
            // the padding step.
            ArrayList()
        } else
            Gson().fromJson<ArrayList<Boolean>>(
                editedSeriesJson.editedSeriesListJson,
                object : TypeToken<ArrayList<Boolean>>() {}.type
            )!!
    )

    // Keep the edited flags in step with the number of series
    if (editedSeriesModel.alreadyEditedSeriesList.size < seriesList.size)
        // Example: 2 stored flags and 4 series give [f1, f2, false, false], and 5 flags with 3
        // series drop the last two. Afterwards the list size equals seriesList.size, so indexing
        // it by i below stays in range.
        do editedSeriesModel.alreadyEditedSeriesList.add(false) while (editedSeriesModel.alreadyEditedSeriesList.size < seriesList.size)
    else if (editedSeriesModel.alreadyEditedSeriesList.size > seriesList.size)
        do editedSeriesModel.alreadyEditedSeriesList.removeAt(editedSeriesModel.alreadyEditedSeriesList.lastIndex) while (editedSeriesModel.alreadyEditedSeriesList.size > seriesList.size)

    // Declared var so that the defaults can replace it when the input list is empty.
    var seriesExerciseModelList = ArrayList<SeriesExerciseModel>()
    seriesList.forEachIndexed { i, item ->
        seriesExerciseModelList.add(SeriesExerciseModel(
            seriesId = UUID.randomUUID().toString(),
            workoutExerciseSeries = item,
            typeSeries = exercise?.type_serie ?: 0,
            alreadyEdited = if (editedSeriesModel.alreadyEditedSeriesList.isEmpty()) false else editedSeriesModel.alreadyEditedSeriesList[i],
            isEffectivelyFocused = false,
            focusedField = FocusedFieldType.NONE,
            isGloballyUnfocused = true,
            position = i
        ))
    }

    // Falls back to createDefaultSeries only when seriesList had no entries.
    if (seriesExerciseModelList.isEmpty())
        seriesExerciseModelList = createDefaultSeries(exercise)

    // Sets the whole state at once, clearing the rest data and resetting the rest-time marker to
    // NONE.
    _seriesListData.value = SeriesUiState(
        seriesExerciseModelList = seriesExerciseModelList,
        seriesRestData = null,
        isRestTimeOpen = FocusedFieldType.NONE
    )
}
