/*
 * Holds the exercise editing sheet's state in two LiveData holders, plus an event holder. One
 * holder keeps the edit state: record, exercise type, time unit and note. The other keeps the
 * series rows and which field has focus. Most setters copy the current state, or a default when it
 * is null, and assign the copy. Series edits stay in memory until saveSeries or a save or delete
 * coroutine serialises them into the record. removeExercise, saveFinishedExercise and saveSeries
 * write through DatabaseHelper. Every assignment uses value, so calls belong on the main thread.
 */
package app.exercise2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import java.util.UUID

class ExerciseViewModel(private val application: Application) : ViewModel() {
    /**
     * Starts with a default ExerciseStateHistoric. exerciseEditLive, exerciseEdit and uiState all
     * expose this same holder.
     */
    val exerciseEditMutable = androidx.lifecycle.H_2<ExerciseStateHistoric?>(ExerciseStateHistoric())
    val exerciseEditLive: LiveData<ExerciseStateHistoric?> = exerciseEditMutable

    /**
     * Starts empty. removeExercise and the two coroutines post Save or Delete events here, and
     * events and eventsLive are read-only views of it.
     */
    val eventsMutable = MutableLiveData<ResultEvent?>()
    val events: LiveData<ResultEvent?> = eventsMutable

    /**
     * Each row change replaces the whole SeriesUiStateHistoric with a copy rather than editing the
     * list.
     */
    val seriesStateMutable = MutableLiveData<SeriesUiStateHistoric?>(SeriesUiStateHistoric())
    val seriesStateLive: LiveData<SeriesUiStateHistoric?> = seriesStateMutable

    // The edit dialog family reads the two states under these names.
    val seriesState: MutableLiveData<SeriesUiStateHistoric?> get() = seriesStateMutable
    val exerciseEdit: MutableLiveData<ExerciseStateHistoric?> get() = exerciseEditMutable
    val uiState: androidx.lifecycle.H_2<ExerciseStateHistoric?> get() = exerciseEditMutable




    /**
     * An out-of-range index does nothing. After removal the remaining rows are renumbered, so
     * removing index 1 from rows 0, 1, 2 leaves rows 0, 1.
     */
    fun removeSeries(index: Int) {
        val currentList = seriesStateMutable.value?.seriesList?.toMutableList() ?: mutableListOf()
        if (index in currentList.indices) {
            currentList.removeAt(index)

            // reindexar para mantener orden
            val reindexed = currentList.mapIndexed { i, serie ->
                serie.copy(index = i)
            }

            // Focus is reset because the focused row may be gone or may now sit at another index.
            seriesStateMutable.value = seriesStateLive.value?.copy(
                seriesList = reindexed, focusedFieldType = FocusedFieldType.NONE,
                focusedSeriesId = null
            )
        }
    }

    /**
     * Gaining focus always stores the series and field. Losing focus clears only when both the id
     * and the field kind match what is stored, so a blur that arrives after another field took
     * focus leaves the newer focus in place.
     */
    fun setFocusedField(
        seriesId: String,
        hasFocus: Boolean,
        isReps: Boolean, // true -> reps, false -> loads
    ) {
        val current = seriesStateMutable.value ?: SeriesUiStateHistoric()

        if (hasFocus) {
            seriesStateMutable.value = current.copy(
                focusedSeriesId = seriesId,
                focusedFieldType = if (isReps) FocusedFieldType.REPS else FocusedFieldType.LOADS
            )
        } else {
            // solo limpiamos si la serie actual coincide
            if (current.focusedSeriesId == seriesId &&
                current.focusedFieldType == (if (isReps) FocusedFieldType.REPS else FocusedFieldType.LOADS)
            ) {
                seriesStateMutable.value = current.copy(
                    focusedSeriesId = null,
                    focusedFieldType = FocusedFieldType.NONE
                )
            }
        }
    }


    /**
     * Only the edit state changes; the note reaches the record when a coroutine copies state.note
     * into it.
     */
    fun setNote(noteText: String) {
        val state = exerciseEditMutable.value ?: ExerciseStateHistoric()
        exerciseEditMutable.value = state.copy(note = noteText)
    }

    /**
     * Another read-only name for the same event holder.
     */
    val eventsLive: LiveData<ResultEvent?> get() = events

    /** The history editor's delete: the record goes from the database and the sheet closes on the event. */
    fun removeExercise(finishedExercise: FinishedExercise) {
        app.db.DatabaseHelper(application).deleteFinishedExercise(finishedExercise)
        // Unlike the coroutines, this posts the record as given, without copying the sheet's
        // series, type or note into it.
        eventsMutable.value = DeleteFinishedExercise(finishedExercise)
    }

    /** Stores the record the sheet opened on and makes it the edited one. */
    suspend fun saveFinishedExercise(finishedExercise: FinishedExercise) {
        // Although suspend, this calls DatabaseHelper directly with no dispatcher switch, so the
        // write runs on the caller's thread.
        app.db.DatabaseHelper(application).saveFinishedExercise(finishedExercise)
        // Keeps the rest of the edit state and replaces only its record.
        exerciseEditMutable.value = (exerciseEditMutable.value ?: ExerciseStateHistoric()).copy(finishedExercise = finishedExercise)
    }

    /** Appends a series with the last one's values (an empty one for an empty list). */
    fun addSerie(finishedExercise: FinishedExercise) {
        val current = seriesStateMutable.value ?: SeriesUiStateHistoric()
        val last = current.seriesList.lastOrNull()?.workoutExerciseSeries
        // For example, a last row of (8, 60) gives a new row of (8, 60).
        val serie = WorkoutExerciseSerie(last?.value1 ?: 0f, last?.value2 ?: 0f)
        // Gets a random id and the record's type_series. Its position equals the old size, so it
        // is the next index after the last row.
        val added = SeriesExerciseModel(UUID.randomUUID().toString(), serie, finishedExercise.type_series, position = current.seriesList.size)
        seriesStateMutable.value = current.copy(seriesList = current.seriesList + added)
    }

    /** An edited value of a series: reps go to value1, loads to value2; unparseable text is ignored. */
    fun updateSerie(series: SeriesExerciseModel, isReps: Boolean, value: String, finishedExercise: FinishedExercise) {
        val current = seriesStateMutable.value ?: return
        val index = current.seriesList.indexOfFirst { it.id == series.id }
        // Commas become dots, so "12,5" parses as 12.5. Empty text counts as 0, and any other
        // unparseable text returns with no change.
        val number = value.replace(',', '.').toFloatOrNull() ?: if (value.isEmpty()) 0f else return
        // An id that is no longer in the list is ignored.
        if (index == -1) return
        val old = current.seriesList[index]
        // Only the edited half changes. Entering reps "10" on (8, 60) gives (10, 60), while
        // entering loads "10" gives (8, 10).
        val edited = WorkoutExerciseSerie(if (isReps) number else old.workoutExerciseSeries.value1, if (isReps) old.workoutExerciseSeries.value2 else number)
        val list = current.seriesList.toMutableList()
        // alreadyEdited is set on every successful edit.
        list[index] = old.copy(workoutExerciseSeries = edited, alreadyEdited = true)
        seriesStateMutable.value = current.copy(seriesList = list)
    }

    /** Writes the series into the record and stores it. */
    fun saveSeries(finishedExercise: FinishedExercise) {
        // With no series state, the record is neither changed nor written.
        val series = seriesStateMutable.value?.seriesList ?: return
        // Only list_series is set here, while the coroutines also set type_series and note.
        finishedExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(series.map { it.workoutExerciseSeries })
        app.db.DatabaseHelper(application).saveFinishedExercise(finishedExercise)
    }

    /**
     * Forwards unchanged to setFocusedField.
     */
    fun setFocusedSerie(seriesId: String, hasFocus: Boolean, isReps: Boolean) = setFocusedField(seriesId, hasFocus, isReps)

    /** The exercise type and time unit pickers store their choice in the edit state. */
    fun setExerciseType(type: Int) {
        val state = exerciseEditMutable.value ?: ExerciseStateHistoric()
        exerciseEditMutable.value = state.copy(exerciseType = type)
    }

    /**
     * The coroutines store this unit as type_series when exerciseType is 1 or 2.
     */
    fun setTimeUnit(unit: Int) {
        val state = exerciseEditMutable.value ?: ExerciseStateHistoric()
        exerciseEditMutable.value = state.copy(timeUnit = unit)
    }

    /**
     * Changes only each row's typeSeries. A null state or an empty list returns without writing.
     */
    fun setSeriesType(typeSeries: Int) {
        val current = seriesStateMutable.value ?: return

        val list = current.seriesList

        // evitar recrear lista si no cambia nada
        if (list.isEmpty() || list.all { it.typeSeries == typeSeries }) return

        // Rows that already have the type stay the same objects; the others are copied with the
        // new type.
        val updatedList = list.map { serie ->
            if (serie.typeSeries != typeSeries) {
                serie.copy(typeSeries = typeSeries)
            } else serie
        }

        seriesStateMutable.value = current.copy(
            seriesList = updatedList
        )
    }

    companion object{
        /**
         * Builds three default rows at positions 0 to 2, each with zero values, a random id and
         * the record's type_series, or 0 for a null record. The flags and focus are the same for
         * all three rows, and the result is returned without being stored in any holder.
         */
        fun createSeries(curr: FinishedExercise?): ArrayList<SeriesExerciseModel> {

            val _seriesList = ArrayList<SeriesExerciseModel>()
            for (i in 0..2) {
                _seriesList.add(
                    SeriesExerciseModel(
                        UUID.randomUUID().toString(),
                        WorkoutExerciseSerie(0.0f, 0.0f),
                        curr?.type_series ?: 0,
                        false,
                        false,
                        FocusedFieldType.NONE,
                        true,
                        i
                    )
                )
            }
            return _seriesList
        }
    }

}
