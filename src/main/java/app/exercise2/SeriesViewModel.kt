/*
 * Holds the state of an exercise editor: a screen state with the type, note, time unit, duration,
 * rest time and exercise info, and a separate series list with the focused series and field. Each
 * edit builds a copied list or state, publishes it through the private MutableLiveData, then calls
 * persistState. Two mediators derive the focused series and its id from the series list, and a
 * third derives the exercise image from the screen state. Series values arrive as text and are
 * parsed, then copied forward to following series not yet edited by hand. The setters assign
 * LiveData.value directly, so they must be called on the main thread; loadSeriesFromExercise alone
 * builds its list on the IO dispatcher and switches back before publishing.
 */
package app.exercise2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.AppHelpers.saveBooleanPreference
import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.copy
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import exercise.ConfigSource
import exercise.RemoteConfigSource
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The series list is state of its own, apart from ExerciseState.series; setAllSeriesType is the
 * only method here that updates both.
 */
class SeriesViewModel(val application: Application, val repository: ConfigSource) : ViewModel() {

    val _screenState = MutableLiveData(ExerciseState())
    val screenStateData: LiveData<ExerciseState> = _screenState

    /**
     * Carries one-shot signals such as SeriesLimitReached and OpenExerciseInfo; because it is
     * typed Any, observers tell events apart by their type.
     */
    val _events = MutableLiveData<Any>()
    val eventsData: LiveData<Any> = _events

    // The same LiveData under the names the exercise editors read and post them by.
    val events: MutableLiveData<Any> get() = _events
    val screenState: LiveData<ExerciseState> get() = _screenState

    /**
     * Each series edit publishes a copied SeriesUiState, which also carries the focused series id
     * and field type.
     */
    private val _seriesList = MutableLiveData(SeriesUiState())
    val seriesListData: LiveData<SeriesUiState> = _seriesList

    /** The series holding the focus (its values are shown beside the list) and its id (null when none). */
    val selectedSerieData: LiveData<SeriesExerciseModel> = androidx.lifecycle.MediatorLiveData<SeriesExerciseModel>().apply {
        // Emits only when the focused id matches a series; when focus is cleared or names a
        // missing id, the last focused series stays as the value.
        addSource(_seriesList) { state -> state.seriesList.firstOrNull { it.seriesId == state.focusedSeriesId }?.let { value = it } }
    }
    val focusedField: LiveData<String?> = androidx.lifecycle.MediatorLiveData<String?>().apply {
        // The inequality check keeps the same id from being emitted again each time the list
        // changes, for example while typing in the focused field.
        addSource(_seriesList) { state -> if (value != state.focusedSeriesId) value = state.focusedSeriesId }
    }

    /**
     * Gaining focus always wins. Losing focus clears it only when it is for the series and field
     * type that are currently focused, so a late blur from the field just left cannot wipe focus
     * that has already moved to another field or series.
     */
    fun setFocusedField(
        seriesId: String,
        isFocused: Boolean,
        isRepsField: Boolean,
    ) {
        val current = _seriesList.value ?: SeriesUiState()
        if (isFocused) {
            _seriesList.value = current.copy(
                focusedSeriesId = seriesId,
                focusedFieldType = if (isRepsField) FocusedFieldType.REPS else FocusedFieldType.LOADS
            )
        } else if (current.focusedSeriesId == seriesId && current.focusedFieldType == (if (isRepsField) FocusedFieldType.REPS else FocusedFieldType.LOADS)) {
            _seriesList.value = current.copy(focusedSeriesId = null, focusedFieldType = FocusedFieldType.NONE)
        }
    }

    fun clearFocusedField() {
        // Publishes only when something is focused, so an already cleared state does not notify
        // observers again.
        if (_seriesList.value?.focusedSeriesId != null || _seriesList.value?.focusedFieldType != FocusedFieldType.NONE) {
            val current = seriesListData.value
            _seriesList.value = current?.copy(focusedSeriesId = null, focusedFieldType = FocusedFieldType.NONE)
        }
    }

    /**
     * Rebuilds the series list from the exercise's serialized list_series, or from parsing an
     * empty string when there is none; a null parse result becomes an empty list.
     */
    fun loadSeriesFromExercise(exercise: WorkoutExercise?) {
        val editedSeries = if (exercise != null && !exercise.list_series.isNullOrEmpty()) {
            WorkoutExerciseSerie.getListSeries(exercise.list_series) ?: ArrayList()
        } else {
            WorkoutExerciseSerie.getListSeries("") ?: ArrayList()
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Each series gets its index as its position. A blank serieId is replaced by a random
            // UUID so the focus and edit lookups, which match on seriesId, can find it. A
            // type_serie that is -1 or null falls back to 0.
            val seriesList = ArrayList(editedSeries.mapIndexed { index, editedSerie ->
                SeriesExerciseModel(
                    seriesId = editedSerie.serieId.ifEmpty { UUID.randomUUID().toString() },
                    workoutExerciseSeries = editedSerie,
                    typeSeries = exercise?.type_serie?.takeIf { it != -1 } ?: 0,
                    position = index
                )
            })
            // LiveData.value may only be set on the main thread, hence the switch back from IO
            // before publishing.
            withContext(Dispatchers.Main) {
                _seriesList.value = SeriesUiState(seriesList = seriesList)
            }
        }
    }

    /** Publishes the series list again, so its observers redraw it. */
    fun refreshSeries() {
        // Assigning the same value still notifies the observers.
        _seriesList.value = _seriesList.value
    }

    /**
     * Replaces the series with three fresh default series typed from the current workout exercise,
     * keeping the focus fields.
     */
    fun resetSeriesList() {
        val currentState = _screenState.value
        val defaultSeries = createDefaultSeries(currentState?.workoutExercise)
        _seriesList.value = _seriesList.value?.copy(seriesList = defaultSeries)
    }

    fun addSeries() {
        val currentSeriesUiState = _seriesList.value ?: SeriesUiState()
        val currentSeriesList = ArrayList(currentSeriesUiState.seriesList)
        
        // With no screen state the premium check is skipped, so series can be added without limit.
        val state = _screenState.value
        // If not premium and series >= 5, block adding
        if (state != null && !state.isPremium && currentSeriesList.size >= 5) {
             _events.value = SeriesLimitReached
             return
        }
        
        // The new series copies the last series' two values: a last series of 12 and 40 gives a
        // new 12 and 40, and with no series it starts at 0 and 0. A new WorkoutExerciseSerie is
        // built so the two items do not share one object. The series is appended last, with
        // position equal to the old size.
        val newSeries = currentSeriesList.lastOrNull()?.workoutExerciseSeries ?: WorkoutExerciseSerie(0f, 0f)
        val newSeriesItem = SeriesExerciseModel(
            seriesId = UUID.randomUUID().toString(),
            workoutExerciseSeries = WorkoutExerciseSerie(newSeries.value1, newSeries.value2),
            typeSeries = _screenState.value?.exerciseType ?: 0,
            position = currentSeriesList.size
        )
        currentSeriesList.add(newSeriesItem)
        _seriesList.value = currentSeriesUiState.copy(seriesList = currentSeriesList)
        persistState(false)
    }

    /**
     * Removes by list index, then renumbers the positions to match the indices again (removing 1
     * from 0, 1, 2 leaves 0, 1) and clears focus. An index out of range changes nothing but still
     * calls persistState.
     */
    fun removeSeries(position: Int) {
        val currentSeriesUiState = _seriesList.value
        val currentSeriesList = ArrayList(currentSeriesUiState?.seriesList ?: ArrayList())
        if (position in currentSeriesList.indices) {
            currentSeriesList.removeAt(position)
            
            // Re-assign positions after removal
            val updatedSeriesList = seriesListData.value?.let {
                ArrayList(currentSeriesList.mapIndexed { index, item ->
                    item.copy(position = index)
                })
            }
            _seriesList.value = if (updatedSeriesList != null) {
                SeriesUiState(seriesList = updatedSeriesList, focusedSeriesId = null, focusedFieldType = FocusedFieldType.NONE)
            } else null
        }
        persistState(false)
    }

    /**
     * Reads the exercise's muscle string one character per group, in the order of the 17 labels
     * below. '3' marks a primary group and '1' or '2' a secondary one; primary labels come first,
     * then secondary, joined by ", ". For example, a string starting with "302" and then zeros
     * lists label 0 and then label 2. The string needs at least 17 characters, or the indexing
     * fails.
     */
    fun buildMuscleGroupsSummary() : String {
        var seriesPrimary = StringBuilder()
        var seriesSecondary = StringBuilder()
        var primaryCounter = 0
        var secondaryCounter = 0

        val muscleGroupsList = ArrayList<String?>()
        muscleGroupsList.add(application.getString(R.string.dorsi_ultimas_costelas))
        muscleGroupsList.add(application.getString(R.string.serratil_anterior))
        muscleGroupsList.add(application.getString(R.string.trapezio_medio_inferior))
        muscleGroupsList.add(application.getString(R.string.rombois))
        muscleGroupsList.add(application.getString(R.string.lombar))
        muscleGroupsList.add(application.getString(R.string.trapezio_superior))
        muscleGroupsList.add(application.getString(R.string.deltoide_posterior))
        muscleGroupsList.add(application.getString(R.string.romboides))
        muscleGroupsList.add(application.getString(R.string.deltoide_medio))
        muscleGroupsList.add(application.getString(R.string.rotadores))
        muscleGroupsList.add(application.getString(R.string.dorsi_superior_central))
        muscleGroupsList.add(application.getString(R.string.dorsi_latissimusdorsi))
        muscleGroupsList.add(application.getString(R.string.dorsi_inferior))
        muscleGroupsList.add(application.getString(R.string.peitoral_superior))
        muscleGroupsList.add(application.getString(R.string.peitoral_inferior))
        muscleGroupsList.add(application.getString(R.string.deltoid_anterior))
        muscleGroupsList.add(application.getString(R.string.rombo))

        val internalExercise = _screenState.value?.exerciseInfo
        // With exercise info of neither type, the fallback contains no '1', '2' or '3', so the
        // summary is empty.
        val muscleList: String = when (internalExercise) {
            is InternalExerciseInfo -> internalExercise.stringGruposMusculares
            is UserExercise -> internalExercise.muscle_list
            else -> {
                "00000000000000000"
            }
        }
        for (i in 0 until 17) {
            if (muscleList[i] == '3') {
                if (seriesPrimary.isNotEmpty()) {
                    seriesPrimary.append(", ")
                }
                seriesPrimary.append(muscleGroupsList[i])
                primaryCounter++
            }else if (muscleList[i] == '1' || muscleList[i] == '2'){
                if (seriesSecondary.isNotEmpty()) {
                    seriesSecondary.append(", ")
                }
                seriesSecondary.append(muscleGroupsList[i])
                secondaryCounter++
            }
        }
        val muscleGroupsStringList = arrayListOf<Pair<String, Int>>(Pair<String, Int>(seriesPrimary.toString(), primaryCounter), Pair<String, Int>(seriesSecondary.toString(), secondaryCounter))

        var finalFinalSeriesString = ""
        // The primary text is taken first even when it is empty, and a non-empty secondary text is
        // then added after ", ". With no primaries the result is just the secondary list.
        for (seriesString in muscleGroupsStringList) {
            if (finalFinalSeriesString.isEmpty()) {
                finalFinalSeriesString = seriesString.first
            } else {
                if (seriesString.first.isNotEmpty()) {
                    finalFinalSeriesString += ", ${seriesString.first}"
                }
            }
        }
        return finalFinalSeriesString
    }

    fun showExerciseInfo() {
        // The exercise info is cast to Serializable so it can travel inside the event.
        _events.value = OpenExerciseInfo(_screenState.value?.exerciseInfo as Serializable)
    }

    /**
     * Turns the SHOW_EXERCISE_INFO_TUTORIAL preference off. This needs repository to be a
     * RemoteConfigSource, as the cast fails otherwise.
     */
    fun dismissExerciseInfoTutorial() {
        (repository as RemoteConfigSource).application.saveBooleanPreference("SHOW_EXERCISE_INFO_TUTORIAL", false)
    }

    /**
     * Same as the info tutorial, for the SHOW_DELETE_SERIES_TUTORIAL preference.
     */
    fun dismissDeleteSeriesTutorial() {
        (repository as RemoteConfigSource).application.saveBooleanPreference("SHOW_DELETE_SERIES_TUTORIAL", false)
    }

    /**
     * loadExerciseState is a suspend call, so it runs in viewModelScope and is cancelled when the
     * view model is cleared.
     */
    fun loadExercise(exercise: WorkoutExercise?, isBlocked: Boolean) {
        viewModelScope.launch {
            loadExerciseState(exercise, isBlocked)
        }
    }

    /**
     * Looks up the row by editedItem's seriesId and does nothing if it is not found. Reps are
     * written to value1 and loads to value2, and the row is marked alreadyEdited.
     */
    fun updateSeriesValue(seriesId: String, isReps: Boolean, newValueString: String, editedItem: SeriesExerciseModel) {
        val currentSeriesUiState = _seriesList.value ?: SeriesUiState()
        val seriesList = ArrayList(currentSeriesUiState.seriesList)
        var index = seriesList.indexOfFirst { it.seriesId == editedItem.seriesId }
        if (index == -1) return

        val cleanValue = newValueString.replace(',', '.')
        val isDecimal = cleanValue.toFloatOrNull()
        // A decimal comma is accepted, so "7,5" becomes 7.5. Empty input counts as 0, and other
        // text that fails to parse, such as "7.5.1", returns without any change.
        val finalValFloat = isDecimal ?: if (newValueString.isNotEmpty()) return else 0f

        if (isReps) {
            seriesList[index] = seriesList[index].copy(
                workoutExerciseSeries = seriesList[index].workoutExerciseSeries.copy(value1 = finalValFloat),
                alreadyEdited = true
            )
        } else {
            seriesList[index] = seriesList[index].copy(
                workoutExerciseSeries = seriesList[index].workoutExerciseSeries.copy(value2 = finalValFloat),
                alreadyEdited = true
            )
        }
        
        // Propagate to subsequent untouched series
        for (i in index + 1 until seriesList.size) {
            val nextItem = seriesList[i]
            // Stops at the first series edited by hand. For example, setting series 0 to 12 while
            // series 2 is edited sets series 1 to 12 and leaves series 2 and 3 alone; propagated
            // rows stay unedited, so a later edit overwrites them again.
            if (nextItem.alreadyEdited) break
            
            if (isReps) {
               seriesList[i] = nextItem.copy(workoutExerciseSeries = nextItem.workoutExerciseSeries.copy(value1 = finalValFloat))
            } else {
               seriesList[i] = nextItem.copy(workoutExerciseSeries = nextItem.workoutExerciseSeries.copy(value2 = finalValFloat))
            }
        }

        _seriesList.value = currentSeriesUiState.copy(seriesList = seriesList)
        persistState(false)
    }

    fun setNote(noteText: String) {
        _screenState.value = (_screenState.value ?: ExerciseState()).copy(note = noteText)
        persistState(false)
    }

    /** A null type keeps the current one. */
    fun setExerciseType(type: Int?) {
        val state = _screenState.value ?: ExerciseState()
        // The state is rebuilt with copy, so observers get a new ExerciseState even when the type
        // is unchanged.
        _screenState.value = state.copy(exerciseType = type ?: state.exerciseType)
        persistState(false)
    }

    fun setTimeUnit(unit: Int) {
        _screenState.value = (_screenState.value ?: ExerciseState()).copy(timeUnit = unit)
        persistState(false)
    }

    fun updateNote(note: String) = setNote(note)

    fun setDuration(duration: Long) {
        _screenState.value = (_screenState.value ?: ExerciseState()).copy(duration = duration)
        persistState(false)
    }

    /** Saves the editor's state the way an active (tracking) editor does: persistState(active). */
    fun setActive(active: Boolean) = persistState(active)

    fun persistState(fromTracing: Boolean) {
        viewModelScope.launch {
        }
    }

    fun saveChanges() {
        viewModelScope.launch {
            saveEditedSeries(true)
        }
    }

    fun applySeriesType(type: Int) {
        // With no series state it returns before calling persistState.
        val currentList = _seriesList.value?.seriesList ?: return
        // Republishes only when some series has another type; series that already match are kept
        // as the same objects.
        if (currentList.isNotEmpty() && currentList.any { it.typeSeries != type }) {
            _seriesList.value = _seriesList.value?.copy(seriesList = currentList.map {
                if (it.typeSeries != type) it.copy(typeSeries = type) else it
            })
        }
        persistState(false)
    }

    /**
     * Applies the type to the series list and to the screen state's series, then zeroes both
     * values of every listed series and marks each one unedited, so propagation in
     * updateSeriesValue reaches all of them again. Types 1 and 2 also set timeUnit to 2, and other
     * types keep it. The zeroing changes the existing WorkoutExerciseSerie objects in place, and
     * the same list is then published again.
     */
    fun setAllSeriesType(type: Int) {
        applySeriesType(type)
        val currentState = _screenState.value ?: ExerciseState()
        val newList = currentState.series.map { 
            if (it.typeSeries != type) it.copy(typeSeries = type) else it
        }
        val currentList = _seriesList.value ?: SeriesUiState()
        currentList.seriesList.forEach { 
            it.workoutExerciseSeries.value1 = 0f
            it.workoutExerciseSeries.value2 = 0f
            it.alreadyEdited = false
        }
        _seriesList.value = currentList.copy(seriesList = currentList.seriesList)
        _screenState.value = currentState.copy(series = newList, exerciseType = type, timeUnit = if (type == 1 || type == 2) 2 else currentState.timeUnit)
        persistState(false)
    }

    /**
     * Like setAllSeriesType, but it leaves the alreadyEdited flags and the screen state's series
     * alone and stores the given value as timeUnit.
     */
    fun setTypeAndClearValues(type: Int) {
        applySeriesType(type)
        val typeCurrent = _screenState.value ?: ExerciseState()
        _screenState.value = typeCurrent.copy(timeUnit = type)
        val currentList = _seriesList.value ?: SeriesUiState()
        currentList.seriesList.forEach { 
            it.workoutExerciseSeries.value1 = 0f
            it.workoutExerciseSeries.value2 = 0f
        }
        _seriesList.value = currentList.copy(seriesList = currentList.seriesList)
        persistState(false)
    }

    /** The exercise's image: a user exercise's stored photo, or a catalogue exercise's image id. */
    val exerciseImageData: LiveData<Comparable<*>> = androidx.lifecycle.MediatorLiveData<Comparable<*>>().apply {
        // Info of any other type, or none, leaves the previous image as the value.
        addSource(_screenState) { state ->
            when (val info = state.exerciseInfo) {
                is UserExercise -> value = app.billing2.AppHelpers.getImageUri(application, info.id)
                is InternalExerciseInfo -> value = info.id_imagem
            }
        }
    }

    /** The sheet's pickers, each opened at its card: the series type, the left value's time unit, the rest time. */
    fun selectSeriesAction(anchor: android.view.View) =
        showOptions(anchor, listOf(0 to 2132018382, 4 to 2132018381, 3 to 2132018380, 2 to 2132018383)) { setAllSeriesType(it) }

    /**
     * The picked item id, 2 or 1, becomes the time unit; the second number of each pair is passed
     * to the menu as the title resource.
     */
    fun selectLeftAction(anchor: android.view.View) =
        showOptions(anchor, listOf(2 to 2132020909, 1 to 2132023172)) { setTimeUnit(it) }

    /**
     * Shows the time picker in the child fragment manager of the fragment whose view holds anchor;
     * the chosen seconds become the rest time.
     */
    fun selectRestAction(anchor: android.view.View) =
        app.exercise.ui.TimePickerDialog { seconds -> setRestTime(seconds) }
            .show(androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(anchor).childFragmentManager, "TimePickerDialog")

    fun setRestTime(seconds: Long) {
        _screenState.value = (_screenState.value ?: ExerciseState()).copy(restTime = seconds)
        persistState(false)
    }

    /**
     * Each pair is an item id and a title resource. onPick receives the item id, and returning
     * true marks the click as handled.
     */
    private fun showOptions(anchor: android.view.View, options: List<Pair<Int, Int>>, onPick: (Int) -> Unit) {
        val popup = android.widget.PopupMenu(anchor.context, anchor)
        options.forEach { (value, label) -> popup.menu.add(0, value, 0, label) }
        popup.setOnMenuItemClickListener { onPick(it.itemId); true }
        popup.show()
    }

    companion object {
        /**
         * Builds three series with positions 0, 1 and 2, both values at 0 and fresh UUIDs. The
         * type comes from type_serie, or 0 when it is -1 or absent.
         */
        fun createDefaultSeries(workoutExercise: WorkoutExercise?): ArrayList<SeriesExerciseModel> {
            val list = ArrayList<SeriesExerciseModel>()
            for (i in 0..2) {
                list.add(
                    SeriesExerciseModel(
                        UUID.randomUUID().toString(),
                        WorkoutExerciseSerie(0f, 0f),
                        workoutExercise?.type_serie?.takeIf { it != -1 } ?: 0,
                        false,
                        false,
                        FocusedFieldType.NONE,
                        true,
                        i,
                    )
                )
            }
            return list
        }
    }
}
