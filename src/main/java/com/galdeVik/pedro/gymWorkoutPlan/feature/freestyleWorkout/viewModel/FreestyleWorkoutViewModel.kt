/*
 * Holds the editable state of a generated freestyle workout and turns user choices into new
 * exercise lists. Goal, duration, level, equipment and muscle focus are kept in fields. A change
 * to any of them goes through refreshWorkouts, which builds a WorkoutRequest, asks the repository
 * to generate phases, and maps those phases into warm-up, main and cool-down lists in uiState.
 * Header and dialog interactions are sent to the screen as one-shot FreestyleEvent values through
 * events. saveExerciseList renumbers positions and assigns ids to the main list, and saveWorkout
 * serializes all three lists into a FreestyleWorkoutDay for the repository.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleStatus
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.DurationWorkout
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.Equipment
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ExerciseGroup
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.toJson
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.AgeUtils
import resources.DrawableResources
import resources.StringResources
import manager.ResourceManager
import duration.DurationLabels
import exerciseinfo.ExerciseInfoLoader
import livedata.SingleLiveEvent
import app.freestyle.FreestyleWorkoutRepository
import app.radio.RadioListModel
import uistate.FreestyleEvent
import uistate.FreestyleWorkoutState
import workouttags.EquipmentTag as EquipmentType
import workouttags.UserGoalTag as ExerciseGoal
import workoutphase.ExerciseCategoryFilter
import workoutphase.WorkoutPhase
import workoutrequest.WorkoutRequest
import workouttags.WorkoutLevelTag as WorkoutLevel
import java.util.Calendar

class FreestyleWorkoutViewModel(
    private val repository: FreestyleWorkoutRepository, private val application: Application, private val resourceManager: ResourceManager
) : ViewModel() {
    /**
     * Set only by onExerciseEdit and onExerciseDelete through selectExerciseGroup; reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var exerciseGroup: ExerciseGroup
    var goal: ExerciseGoal = ExerciseGoal.BUILD_MUSCLE
        private set
    var duration: DurationWorkout = DurationWorkout.THIRTY_MINUTES
        private set
    var level: WorkoutLevel = WorkoutLevel.MEDIUM
        private set
    /**
     * Read by getEquipmentTypes when a workout is regenerated, and sent as is with the equipment
     * dialog event; restoreState loads it from the repository.
     */
    private var equipmentList: List<EquipmentModel> = ArrayList()
    var muscleFocusTags: List<MuscleFocusTag> = ArrayList()
        private set

    /**
     * Starts with a default state, so the safe calls below only skip work if a null is stored
     * later. Methods that assign value directly must run on the main thread, as LiveData requires.
     */
    val uiState: MutableLiveData<FreestyleWorkoutState> = MutableLiveData(FreestyleWorkoutState())

    /**
     * Carries one-shot navigation and dialog requests; every post here uses postValue, so delivery
     * happens later on the main thread.
     */
    val events: SingleLiveEvent<FreestyleEvent> = SingleLiveEvent<FreestyleEvent>()

    /**
     * Must be assigned before any update method that logs runs, or the logEvent call throws; each
     * logged change goes to both trackers with the same event name.
     */
    lateinit var registerFirebaseEvents: AnalyticsTracker
    lateinit var registerMetaEvents: MetaEventLogger

    private fun selectExerciseGroup(exerciseGroup: ExerciseGroup) {
        this.exerciseGroup = exerciseGroup
    }

    /**
     * Only the main exercise list passes through here, because ids are filled in only for this
     * list. Models with idKey -1 get consecutive ids counted up from the current time; for
     * example, two new models at time T get T and T+1, and existing ids stay the same.
     */
    fun saveExerciseList(workouts: List<FreestyleWorkoutModel>) {
        var tempId = System.currentTimeMillis()
        val updatedList = assignPositions(workouts).map {
            if (it.idKey == -1L) {
                it.idKey = tempId
                tempId++
            }
            it
        }.toMutableList()
        uiState.value = uiState.value?.copy(
            exercises = updatedList
        )
    }

    /**
     * Mutates the models in place, so the list order becomes the position. For a list of three,
     * positions become 0, 1 and 2 no matter what they were before.
     */
    private fun assignPositions(exercises: List<FreestyleWorkoutModel>): List<FreestyleWorkoutModel> {
        exercises.forEachIndexed { index, exercise ->
            exercise.position = index
        }
        return exercises
    }

    /**
     * Regenerates and logs only when the value really changes, so picking the same goal again
     * costs nothing. The same pattern holds for duration and level below.
     */
    private fun updateGoal(context: Context, goal: ExerciseGoal) {
        if (goal != this.goal) {
            this.goal = goal
            refreshWorkouts(context)
            registerFirebaseEvents.logEvent("edit_goal_freestyle_workout")
            registerMetaEvents.logEvent("edit_goal_freestyle_workout")

        }
    }

    private fun updateDuration(context: Context, duration: DurationWorkout) {
        if (duration != this.duration) {
            this.duration = duration
            refreshWorkouts(context)
            registerFirebaseEvents.logEvent("edit_duration_freestyle_workout")
            registerMetaEvents.logEvent("edit_duration_freestyle_workout")
        }
    }

    private fun updateLevel(context: Context, level: WorkoutLevel) {
        if (level != this.level) {
            this.level = level
            refreshWorkouts(context)
            registerFirebaseEvents.logEvent("edit_workout_level_freestyle_workout")
            registerMetaEvents.logEvent("edit_workout_level_freestyle_workout")
        }
    }

    /**
     * Collects every current selection into one WorkoutRequest; the age comes from the stored
     * birth date measured against the current time. The field values are read at call time, so the
     * caller must update a field before calling this.
     */
    private fun refreshWorkouts(context: Context) {
        val age = repository.getUserProfile().let {
            AgeUtils.getAge(
                it.bornDate, System.currentTimeMillis()
            )
        }
        val level = level
        val muscleFocusTags = muscleFocusTags as ArrayList<MuscleFocusTag>
        val equipmentList = getEquipmentTypes()
        // The request carries minutes taken from the duration label, not the enum itself.
        val duration = DurationLabels.getMinutes(duration)
        val goal = goal
        buildWorkoutModels(
            context, WorkoutRequest(
                age,
                70F,
                75F,
                level,
                muscleFocusTags,
                equipmentList,
                duration,
                goal,
                ExerciseCategoryFilter.CARDIO_ALL
            )
        )
    }

    /**
     * Falls back to the repository defaults when the state has no headers. The header is replaced
     * at the last index whose tag matches; with [GOAL, DURATION, LEVEL] and a LEVEL model the
     * index is 2, and with no match index 0 is overwritten. A refresh event follows so the list
     * redraws.
     */
    private fun updateHeader(headerModel: ItemHeaderFreestyleWorkoutModel) {
        val headers = uiState.value?.copy()?.headers ?: loadDefaultHeaders()
        // Se queda con la ultima cabecera que coincide; si ninguna coincide se usa la primera
        var position = 0
        headers.forEachIndexed { index, header ->
            if (header.tag == headerModel.tag) {
                position = index
            }
        }
        headers[position] = headerModel
        uiState.value = uiState.value?.copy(headers = headers)
        events.postValue(FreestyleEvent.RefreshEvent(true))
    }

    private fun loadDefaultHeaders(): ArrayList<ItemHeaderFreestyleWorkoutModel> {
        return repository.getDefaultHeaders()
    }

    /**
     * EQUIPMENT_WORKOUT opens the equipment picker with the current equipment list. GOAL,
     * DURATION, LEVEL and WARM_UP_COOL_DOWN send the clicked header back to the screen, and any
     * other tag does nothing.
     */
    fun onHeaderClick(tagHeaderWorkout: ItemHeaderFreestyleWorkoutModel) {
        tagHeaderWorkout.run {
            when (tag) {
                HeaderWorkout.GOAL_WORKOUT -> {
                    events.postValue(FreestyleEvent.HeaderClickEvent(this))
                }

                HeaderWorkout.DURATION_WORKOUT -> {
                    events.postValue(FreestyleEvent.HeaderClickEvent(this))
                }

                HeaderWorkout.LEVEL_WORKOUT -> {
                    events.postValue(FreestyleEvent.HeaderClickEvent(this))
                }

                HeaderWorkout.EQUIPMENT_WORKOUT -> {
                    events.postValue(FreestyleEvent.EquipmentEvent(equipmentList))
                }

                HeaderWorkout.WARM_UP_COOL_DOWN -> {
                    events.postValue(FreestyleEvent.HeaderClickEvent(this))
                }

                else -> {
                }
            }
        }
    }

    /**
     * The event is posted first, but the group is set synchronously, so exerciseGroup is already
     * current when the posted event is delivered.
     */
    fun onExerciseEdit(freestyleWorkoutModel: FreestyleWorkoutModel) {
        events.postValue(FreestyleEvent.EditExerciseEvent(freestyleWorkoutModel))
        selectExerciseGroup(freestyleWorkoutModel.exerciseGroup)
    }

    fun onExerciseDelete(freestyleWorkoutModel: FreestyleWorkoutModel) {
        events.postValue(FreestyleEvent.DeleteExerciseEvent(freestyleWorkoutModel))
        selectExerciseGroup(freestyleWorkoutModel.exerciseGroup)
    }

    /**
     * Does nothing unless the caller reports a change. The equipment header shows the number of
     * selected items, so three selected entries give a header count of 3, and the workout is then
     * regenerated.
     */
    fun onEquipmentsChanged(
        context: Context, newEquipmentList: List<EquipmentModel>, hasChange: Boolean
    ) {
        if (hasChange) {
            val equipments = newEquipmentList.count { it.isSelect }
            val resources = resourceManager.getString(StringResources.equipment)
            updateHeader(
                ItemHeaderFreestyleWorkoutModel(
                    HeaderWorkout.EQUIPMENT_WORKOUT, resources, equipments, true
                )
            )
            refreshWorkouts(context)
            registerFirebaseEvents.logEvent("edit_equipments_freestyle_workout")
            registerMetaEvents.logEvent("edit_equipments_freestyle_workout")
        }
    }

    /**
     * The radio key must be the exact constant name for the header's enum, because valueOf throws
     * IllegalArgumentException for any other string. The header text defaults to the radio title,
     * while duration headers get a formatted string built from the minutes. The header is always
     * rewritten with a count of 0, even for tags that change no setting.
     */
    fun onRadioSelected(
        context: Context, radioListModel: RadioListModel, itemHeaderFreestyleWorkoutModel: ItemHeaderFreestyleWorkoutModel
    ) {
        var textOption: String = radioListModel.title
        when (itemHeaderFreestyleWorkoutModel.tag) {
            HeaderWorkout.GOAL_WORKOUT -> {
                val tag = ExerciseGoal.valueOf(radioListModel.key)
                updateGoal(context, tag)
            }

            HeaderWorkout.DURATION_WORKOUT -> {
                val tag = DurationWorkout.valueOf(radioListModel.key)
                updateDuration(context, tag)
                textOption = when (tag) {
                    DurationWorkout.THIRTY_MINUTES -> {
                        resourceManager.getFormattedString(
                            StringResources.durationMinutes, DurationLabels.getMinutes(tag)
                        )
                    }

                    DurationWorkout.FORTY_FIVE_MINUTES -> {
                        resourceManager.getFormattedString(
                            StringResources.durationMinutes, DurationLabels.getMinutes(tag)
                        )
                    }

                    DurationWorkout.SIXTY_MINUTES -> {
                        resourceManager.getFormattedString(
                            StringResources.durationHours, DurationLabels.getMinutes(tag)
                        )
                    }
                }
            }

            HeaderWorkout.LEVEL_WORKOUT -> {
                val tag = WorkoutLevel.valueOf(radioListModel.key)
                updateLevel(context, tag)
            }

            else -> {

            }
        }
        updateHeader(
            ItemHeaderFreestyleWorkoutModel(
                itemHeaderFreestyleWorkoutModel.tag, textOption, 0, true
            )
        )
    }

    /**
     * The lists are compared by content and order, so the same tags in the same order do not
     * trigger a regeneration or an event.
     */
    fun onMuscleFocusChanged(context: Context, newMuscleFocusTagList: List<MuscleFocusTag>) {
        if (newMuscleFocusTagList != muscleFocusTags) {
            muscleFocusTags = newMuscleFocusTagList
            refreshWorkouts(context)
            registerFirebaseEvents.logEvent("edit_group_muscles_freestyle_workout")
            registerMetaEvents.logEvent("edit_group_muscles_freestyle_workout")
        }
    }

    /**
     * Agrega un nuevo ejercicio a la lista, asignando una nueva posician y agrega al inicio de la lista
     */
    fun addExercise(workoutExercise: WorkoutExercise) {
        // The new model goes first, followed by the existing items of its group. For the main
        // group, saveExerciseList then renumbers the list, so the new item gets position 0 and
        // every existing item moves up by one.
        val list = ArrayList<FreestyleWorkoutModel>()
        val workoutModel: FreestyleWorkoutModel = toWorkoutModel(workoutExercise)
        when (workoutModel.exerciseGroup) {
            ExerciseGroup.WARMUP -> {
                list.add(workoutModel)
                uiState.value?.warmUp?.let {
                    list.addAll(it)
                }
                uiState.value =
                    uiState.value?.copy(warmUp = list)
            }

            ExerciseGroup.EXERCISE -> {
                list.add(workoutModel)
                uiState.value?.exercises?.let {
                    list.addAll(it)
                }
                saveExerciseList(
                    list
                )
            }

            ExerciseGroup.COOL_DOWN -> {
                list.add(workoutModel)
                uiState.value?.coolDown?.let {
                    list.addAll(it)
                }
                uiState.value =
                    uiState.value?.copy(coolDown = list)
            }

            else -> {
            }
        }

    }

    /**
     * The exercise info lookup and the list_series and note fields are force-unwrapped, so an
     * unknown exercise tag or a null field throws NullPointerException. The model takes its id
     * from the repository's exercise type, its quantity is fixed at 20, and the position is copied
     * from the source exercise.
     */
    fun toWorkoutModel(workoutExercise: WorkoutExercise): FreestyleWorkoutModel {
        val infoList = ExerciseInfoLoader.getListAllInternalExerciseInfo(application)
        val type = repository.getExerciseType(workoutExercise)
        val info: InternalExerciseInfo = infoList[workoutExercise.tag_app_exercise]!!

        return FreestyleWorkoutModel(
            id = type,
            exerciseTag = workoutExercise.tag_app_exercise,
            exercise = info,
            typeSeries = workoutExercise.type_serie,
            listSeries = workoutExercise.list_series!!,
            quantity = 20,
            restTime = workoutExercise.rest_time,
            exerciseGroup = ExerciseGroup.EXERCISE,
            position = workoutExercise.position,
            notes = workoutExercise.note!!,
            flagSuperSeries = workoutExercise.flag_super_serie
        )
    }

    /**
     * Keeps the input order and drops any tag without an icon branch, such as BACK_LATS, LOMBAR or
     * TRAPS, so the result can be shorter than the input.
     */
    fun getMuscleIcons(musclesList: List<MuscleFocusTag>): List<Int> {
        return musclesList.mapNotNull { muscle ->
            when (muscle) {
                MuscleFocusTag.ABDOMEN -> DrawableResources.muscleAbdomen
                MuscleFocusTag.LEG_LAT -> DrawableResources.muscleLegLat
                MuscleFocusTag.BACK -> DrawableResources.muscleBack
                MuscleFocusTag.BICEPS -> DrawableResources.muscleBiceps
                MuscleFocusTag.CALVES -> DrawableResources.muscleCalves
                MuscleFocusTag.CHEST -> DrawableResources.muscleChest
                MuscleFocusTag.LEG -> DrawableResources.muscleLeg
                MuscleFocusTag.SHOULDERS -> DrawableResources.muscleShoulders
                MuscleFocusTag.TRICEPS -> DrawableResources.muscleTriceps
                MuscleFocusTag.FOREARM -> DrawableResources.muscleForearm
                MuscleFocusTag.GLUTEOS -> DrawableResources.muscleGluteos
                else -> null // Ignorar las demas
            }
        }
    }

    /**
     * Uses the same mapping rule as getMuscleIcons, so tags without a branch disappear from the
     * text. An empty or fully unmapped list gives an empty string, and [CHEST, BACK] gives the two
     * localized names joined by a comma and a space.
     */
    fun getMuscleNames(muscleTags: List<MuscleFocusTag>): String {
        val muscleNames = muscleTags.mapNotNull { tag ->
            when (tag) {
                MuscleFocusTag.ABDOMEN -> resourceManager.getString(StringResources.muscleAbdomen)
                MuscleFocusTag.LEG_LAT -> resourceManager.getString(StringResources.muscleLegLat)
                MuscleFocusTag.BACK -> resourceManager.getString(StringResources.muscleBack)
                MuscleFocusTag.BICEPS -> resourceManager.getString(StringResources.muscleBiceps)
                MuscleFocusTag.CALVES -> resourceManager.getString(StringResources.muscleCalves)
                MuscleFocusTag.CHEST -> resourceManager.getString(StringResources.muscleChest)
                MuscleFocusTag.LEG -> resourceManager.getString(StringResources.muscleLeg)
                MuscleFocusTag.SHOULDERS -> resourceManager.getString(StringResources.muscleShoulders)
                MuscleFocusTag.TRICEPS -> resourceManager.getString(StringResources.muscleTriceps)
                MuscleFocusTag.FOREARM -> resourceManager.getString(StringResources.muscleForearm)
                MuscleFocusTag.GLUTEOS -> resourceManager.getString(StringResources.muscleGluteos)
                else -> null // Ignorar las demas
            }
        }
        return muscleNames.joinToString(", ") // Unir los nombres con comas
    }

    /**
     * Counts the tags beyond the first three, so five tags give "+2"; the caller decides when to
     * show it.
     */
    fun formatExtraMuscles(musclesList: List<MuscleFocusTag>): String {
        val count = musclesList.size - 3 // Calcular el numero de musculos restantes
        return "+$count"
    }

    /**
     * Each generated phase is mapped into its own list, with ids built from a phase base plus the
     * index: warm-up uses 10, main uses 20 and cool-down uses 30, so the third warm-up item gets
     * id "12". Positions restart at 0 in each phase. Quantity is 5 for warm-up and cool-down and 3
     * for the main phase. Any missing info or null series or note throws NullPointerException.
     */
    private fun buildWorkoutModels(context: Context, request: WorkoutRequest) {
        val infoList = ExerciseInfoLoader.getListAllInternalExerciseInfo(context)
        val warmUp = arrayListOf<FreestyleWorkoutModel>()
        val exercises = arrayListOf<FreestyleWorkoutModel>()
        val coolDown = arrayListOf<FreestyleWorkoutModel>()

        repository.generateWorkout(context, request).onEach {
            val subList = it.exercises
            when (it.phase) {
                WorkoutPhase.WARMUP -> {
                    subList.forEachIndexed { index, uiModel ->
                        val positionTag = "${(10 + index)}"
                        val exerciseInfo = infoList[uiModel.tag_app_exercise]!!
                        warmUp.add(
                            FreestyleWorkoutModel(
                                id = positionTag,
                                exerciseTag = uiModel.tag_app_exercise,
                                exercise = exerciseInfo,
                                typeSeries = uiModel.type_serie,
                                listSeries = uiModel.list_series!!,
                                quantity = 5,
                                restTime = uiModel.rest_time,
                                exerciseGroup = ExerciseGroup.WARMUP,
                                position = index,
                                notes = uiModel.note!!,
                                flagSuperSeries = uiModel.flag_super_serie
                            )
                        )
                    }
                }

                WorkoutPhase.WORKOUT -> {
                    subList.forEachIndexed { index, uiModel ->
                        val positionTag = "${(20 + index)}"
                        val exerciseInfo = infoList[uiModel.tag_app_exercise]!!
                        exercises.add(
                            FreestyleWorkoutModel(
                                id = positionTag,
                                exerciseTag = uiModel.tag_app_exercise,
                                exercise = exerciseInfo,
                                typeSeries = uiModel.type_serie,
                                listSeries = uiModel.list_series!!,
                                quantity = 3,
                                restTime = uiModel.rest_time,
                                exerciseGroup = ExerciseGroup.EXERCISE,
                                position = index,
                                notes = uiModel.note!!,
                                flagSuperSeries = uiModel.flag_super_serie
                            )
                        )
                    }
                }

                WorkoutPhase.COOL_DOWN -> {
                    subList.forEachIndexed { index, uiModel ->
                        val positionTag = "${(30 + index)}"
                        val exerciseInfo = infoList[uiModel.tag_app_exercise]!!

                        coolDown.add(
                            FreestyleWorkoutModel(
                                id = positionTag,
                                exerciseTag = uiModel.tag_app_exercise,
                                exercise = exerciseInfo,
                                typeSeries = uiModel.type_serie,
                                listSeries = uiModel.list_series!!,
                                quantity = 5,
                                restTime = uiModel.rest_time,
                                exerciseGroup = ExerciseGroup.COOL_DOWN,
                                position = index,
                                notes = uiModel.note!!,
                                flagSuperSeries = uiModel.flag_super_serie
                            )
                        )
                    }
                }

                else -> {
                }
            }
        }

        // Warm-up and cool-down are stored first, and the main list goes through saveExerciseList
        // afterwards. That call copies from the already updated state, so all three lists survive,
        // and the generated main exercises receive ids.
        uiState.value = uiState.value?.copy(warmUp = warmUp, coolDown = coolDown)
        saveExerciseList(exercises) // guarda los ejercicios generados en el uiStates
    }

    /**
     * Removes the first item equal to the model from the list inside the current state, changing
     * that list in place, then publishes it again. The main group goes through saveExerciseList,
     * so the remaining items are renumbered from 0. The republish happens whenever the list
     * exists, even if nothing matched.
     */
    fun onExerciseRemove(freestyleWorkoutModel: FreestyleWorkoutModel, exerciseList: List<FreestyleWorkoutModel>?) {
        when (freestyleWorkoutModel.exerciseGroup) {
            ExerciseGroup.WARMUP -> {
                val warmUp = uiState.value?.warmUp
                val isDelete = warmUp?.remove(freestyleWorkoutModel)
                isDelete?.let {
                    warmUp?.let {
                        uiState.value = uiState.value?.copy(warmUp = warmUp)
                    }
                }
            }

            ExerciseGroup.EXERCISE -> {
                val warmUp = uiState.value?.exercises
                val isDelete = warmUp?.remove(freestyleWorkoutModel)
                isDelete?.let {
                    warmUp?.let {
                        saveExerciseList(it)
                    }
                }
            }

            ExerciseGroup.COOL_DOWN -> {
                val warmUp = uiState.value?.coolDown
                val isDelete = warmUp?.remove(freestyleWorkoutModel)
                isDelete?.let {
                    warmUp?.let {
                        uiState.value = uiState.value?.copy(coolDown = warmUp)
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Loads every stored selection before regenerating, because refreshWorkouts reads these
     * fields. The header reset is posted, so it lands after the synchronous list updates made by
     * refreshWorkouts and keeps them. The muscle tags are copied into the state for
     * getFilteredMuscleTags.
     */
    fun restoreState(context: Context) {
        goal = repository.getGoal()
        duration = repository.getDurationWorkout()
        level = repository.getWorkoutLevel()
        equipmentList = repository.getEquipmentList()
        muscleFocusTags = repository.getMuscleFocusTags()
        repository.loadSavedExercises()
        refreshWorkouts(context)

        uiState.postValue(uiState.value?.copy(headers = loadDefaultHeaders(), muscleTags = muscleFocusTags))
        events.postValue(FreestyleEvent.RefreshEvent(true))
    }

    /**
     * Returns null when there is no state. Otherwise it drops every BACK_LATS, LOMBAR and TRAPS
     * entry and keeps the rest in order.
     */
    fun getFilteredMuscleTags(): List<MuscleFocusTag>? {
        return uiState.value?.muscleTags
            ?.filterNot { it == MuscleFocusTag.BACK_LATS }
            ?.filterNot { it == MuscleFocusTag.LOMBAR }
            ?.filterNot { it == MuscleFocusTag.TRAPS }
    }

    /**
     * The exit event is posted only when the repository allows it; otherwise the call has no
     * visible effect.
     */
    fun confirmExit() {
        if (repository.canExit()) {
            events.postValue(FreestyleEvent.ExitEvent)
        }
    }

    fun clearSavedWorkout() {
        repository.clearSavedWorkout()
    }

    /**
     * Saves only when at least one of the three lists has items; with all lists empty nothing is
     * stored and no event is posted. The day is stamped with the current time and the
     * UNINITIALIZED status name. The same object is handed to the repository and to the screen.
     */
    fun saveWorkout(context: Context) {
        val value = uiState.value

        if (value != null) {
            if (value.warmUp.isNotEmpty() || value.exercises.isNotEmpty() || value.coolDown.isNotEmpty()) {
                val freestyleWorkoutDay = FreestyleWorkoutDay(
                    id = "",
                    name = context.getString(StringResources.freestyleWorkoutName),
                    date = Calendar.getInstance().timeInMillis,
                    warmUpList = value.warmUp.toJson(),
                    exercises = value.exercises.toJson(),
                    coolDownList = value.coolDown.toJson(),
                    status = FreestyleStatus.UNINITIALIZED.name
                )
                repository.saveFreestyleWorkoutDay(freestyleWorkoutDay)
                events.postValue(FreestyleEvent.SaveWorkoutEvent(freestyleWorkoutDay))
            }
        }
    }

    /**
     * Obtiene los tipos de equipamiento de los equipamientos seleccionados
     */
    fun getEquipmentTypes(): ArrayList<EquipmentType> {
        val _equipmentTypes: ArrayList<EquipmentType> = ArrayList()
        equipmentList.forEach { equipment ->
            when (equipment.tag) {
                Equipment.FREE_SHIN_GUARD -> {
                    if (equipment.isSelect) {
                        _equipmentTypes.add(EquipmentType.BODY_WEIGHT)
                        _equipmentTypes.add(EquipmentType.ANKLE_WEIGHT)
                    }
                }

                Equipment.MACHINE_SMITH -> {
                    if (equipment.isSelect) {
                        _equipmentTypes.add(EquipmentType.MACHINE)
                        _equipmentTypes.add(EquipmentType.SMITH)
                    }
                }

                Equipment.DUMBBELL_BARBELL -> {
                    if (equipment.isSelect) {
                        _equipmentTypes.add(EquipmentType.DUMBBELL)
                        _equipmentTypes.add(EquipmentType.BARBELL)
                    }
                }

                Equipment.PULLEY -> if (equipment.isSelect) _equipmentTypes.add(EquipmentType.CABLE)

                else -> {
                }
            }
        }
        return _equipmentTypes
    }

    companion object
}
