/*
 * Drives the freestyle workout screen. It reads the user profile and muscle fatigue from the
 * repository's database, turns them into muscle focus tags, and generates an exercise list that it
 * publishes through workoutState. loadProfileData has to run first, because it sets the goal,
 * level, duration, equipment and muscleFocusTags that generateWorkout reads. Header sheets,
 * equipment and muscle changes later rewrite those same fields and call generateWorkout again.
 * refreshWorkouts is the single path that renumbers and publishes the exercise list. One-shot
 * screen requests leave through eventLiveData, and saveWorkoutDay stores the current lists as a
 * workout day before posting StartWorkout.
 */
package app.freestyle2

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.FirebaseEventLogger
import app.build.BuildInfo
import app.catalog2.ExerciseInfoRepository
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import app.exercisesource.EvroTixExerciseSource
import app.exercisetype.CardioSelectTag
import app.exercisetype.ExerciseType
import app.freestyle.FreestyleWorkoutRepository
import app.kotlin.buildExerciseList
import workouttags.ExperienceLevel
import workouttags.WorkoutLevelTag
import livedata.SingleLiveEvent
import app.locale2.LocaleContextWrapper
import app.repository.BaseRepository
import workouttags.EquipmentTag
import workouttags.UserGoalTag
import app.util7.CollectionHelpers
import app.workout.FreestyleWorkoutByTypeList
import app.workout.GeneratorFreestyleWorkoutUserProfile
import app.workout.generator.EvroTixExercise
import app.workout.generator.GeneratorExerciseSetup
import app.billing2.AppHelpers
import app.radio.RadioListModel
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleGroupModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.toJson
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutData
import java.lang.reflect.Type
import java.util.Calendar
import workout.freestyle.ui.ShowBottomSheetEquipment
import workout.freestyle.ui.ShowBottomSheetHeader
import workout.freestyle.ui.ShowLoadingEvent
import workout.freestyle.ui.StartWorkout
import workout.freestyle.ui.StateFreestyleWorkoutLiveData
import workout.freestyle.ui.TutorialEvent
import workout.generator.ExerciseGenerator

/**
 * [ViewModel] that handles the interaction between the View and the [FreestyleWorkoutRepository]
 */
class FreestyleWorkoutViewModel2(
    val repository: BaseRepository,
    val application: Application,
    val resourceManager: LocaleContextWrapper
) : ViewModel() {


    /**
     * Screen state read through its header, exercise, warmup, cool-down and muscle tag lists,
     * which start empty. Every update in this class replaces the value with copy(), changing only
     * the named list and keeping the others. Because the lists start empty, reads such as
     * value?.warmupList find an empty list before loadProfileData has filled anything.
     */
    val workoutState =
        MutableLiveData(
            StateFreestyleWorkoutLiveData(
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList(),
                ArrayList()
            )
        )

    /**
     * Must be assigned from outside before onEquipmentChanged, onRadioOptionSelected or
     * onMusclesChanged logs an action. Reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException, so a change made before assignment fails after the
     * workout has already been regenerated.
     */
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    /**
     * Second event sink. It receives the same action names as registerFirebaseEvents, right after
     * them, and is bound by the same lateinit rule.
     */
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Carries one-shot requests such as ShowLoadingEvent, sheets, TutorialEvent, the edit dialog
     * and StartWorkout. Its type is Any, so the observer tells events apart by their class. The 0
     * passed here is only the starting content.
     */
    val eventLiveData = SingleLiveEvent<Any>(0)

    /** The same events, under the name the exercise menu (SwitchDispatcher kinds 10 and the last) posts them by. */
    val uiEvents get() = eventLiveData

    /**
     * In this class, loadProfileData overwrites it from the profile, and only header ordinal 0 in
     * onRadioOptionSelected changes it afterwards. Each change regenerates the workout.
     */
    var workoutGoal: UserGoalTag = UserGoalTag.BUILD_MUSCLE

    /**
     * Reset to THIRTY_MINUTES by every loadProfileData. generateWorkout turns it into 30, 45 or 60
     * minutes for the generator profile.
     */
    var durationWorkout: DurationWorkout = DurationWorkout.THIRTY_MINUTES

    /**
     * Comes from the profile's experience string and later from header ordinal 2. Its ordinal
     * picks the ExperienceLevel handed to buildExerciseList.
     */
    var workoutLevel: WorkoutLevelTag = WorkoutLevelTag.MEDIUM

    /**
     * Only models with isSelect true add EquipmentTags in generateWorkout. onSelectedEquipmentList
     * replaces the whole list, and onHeaderClicked passes it to the equipment sheet.
     */
    var equipmentList = arrayListOf<EquipmentModel>()

    /**
     * Holds only what loadProfileData or onMusclesChanged stored. generateWorkout works on a copy,
     * so the back sub-tags it adds never reach this field.
     */
    var muscleFocusTags: List<MuscleFocusTag> = arrayListOf()

    /** The muscles shown as the session's focus (getSelectableMuscles), which the muscle-focus sheet opens chosen. */
    val selectedMuscles get() = getSelectableMuscles()

    /** The freestyle workout screen's last drawn workout: its name, rest and timer settings. */
    var freestyleData: FreestyleWorkoutData? = null

    /** The event shown is spent: a new observer (after a recreation) is not sent it again. */
    fun clearEvent() = eventLiveData.pending.set(false)

    /** Loads the screen again (its retry after an error): profile, fatigue and workout. */
    fun loadData() = loadProfileData(application)

    /**
     * Loads the user profile and muscle fatigue, picks the muscle groups to train and generates the workout
     */
    fun loadProfileData(context: Context) = with(repository as FreestyleWorkoutRepository) {
        val userProfile = database.getUserProfile()
        // An empty stored goal falls back to TONE_MUSCLE. Any other string must match a
        // UserGoalTag name exactly, or valueOf throws IllegalArgumentException and the load stops
        // before any state is published.
        workoutGoal =
            if (userProfile.workoutGoal.isEmpty()) UserGoalTag.TONE_MUSCLE else UserGoalTag.valueOf(
                userProfile.workoutGoal
            )
        // Duration is not read from the profile, so every reload resets it to 30 minutes and
        // discards an earlier header choice.
        durationWorkout = DurationWorkout.THIRTY_MINUTES
        val profile = database.getUserProfile()
        // Same rule as the goal. An empty experience gives MEDIUM, and any other value must be a
        // WorkoutLevelTag name or valueOf throws.
        workoutLevel = if (profile.workoutExperience.isEmpty()) WorkoutLevelTag.MEDIUM else profile
            .workoutExperience.let {
                WorkoutLevelTag.valueOf(it)
            }

        // getDefaultEquipment comes from the repository receiver of with(). The equipment chosen
        // in an earlier session is replaced on each reload.
        equipmentList = getDefaultEquipment()

        // Each fatigue row becomes exactly one MuscleGroupModel below. muscleGroupList therefore
        // holds as many entries as there are rows, in the order the database returns them.
        val muscleFatigueList = database.getListAll_MuscleFatigue()
        val user = database.getUserProfile()
        // The four flags record which linked muscle sets contain at least one tired muscle. They
        // are only applied after the loop, once every row has been seen.
        var isBchFatigued = false
        var isAbsFatigued = false
        var isKneeFatigued = false
        var isQuadriceps = false
        // Built in row order with one entry per row; the preset fallback further down may clear
        // and refill it.
        val muscleGroupList = ArrayList<MuscleGroupModel>()
        muscleFatigueList.forEach { muscleFatigue ->
            if (muscleFatigue.level_fatigue < 40f) {
                //add not fatigued muscle groups
                muscleGroupList.add(
                    MuscleGroupModel(
                        tagMuscle = muscleFatigue.id_tag_app_muscle,
                        isFatigued = false,
                        isSelected = true
                    )
                )
            } else {
                // Rows below 40 count as rested and preselected. At 40 or above a row is marked
                // fatigued and its tag raises the flag of its set: 9, 11 and 12; 4 and 5; 6 and
                // 14; 7 and 8. Tags outside those sets only mark themselves. Example: a row with
                // tag 11 at level 55 sets isBchFatigued, so positions 9, 11 and 12 are all
                // deselected below.
                when (muscleFatigue.id_tag_app_muscle) {
                    9, 11, 12 -> {
                        isBchFatigued = true
                    }

                    4, 5 -> {
                        isAbsFatigued = true
                    }

                    6, 14 -> {
                        isKneeFatigued = true
                    }

                    7, 8 -> {
                        isQuadriceps = true
                    }
                }
                //add fatigued muscle groups
                muscleGroupList.add(
                    MuscleGroupModel(
                        tagMuscle = muscleFatigue.id_tag_app_muscle,
                        isFatigued = true,
                        isSelected = false
                    )
                )
            }
        }
        // a fatigued muscle marks its whole group as fatigued
        if (isBchFatigued) {
            // These writes address positions in muscleGroupList, not tag values. The list holds
            // one model per fatigue row, so this block needs at least 13 rows.
            muscleGroupList[9].isFatigued = true
            muscleGroupList[9].isSelected = false

            muscleGroupList[11].isFatigued = true
            muscleGroupList[11].isSelected = false

            muscleGroupList[12].isFatigued = true
            muscleGroupList[12].isSelected = false
        }
        // Positions 4 and 5 are deselected together when either abdominal tag was tired.
        if (isAbsFatigued) {
            muscleGroupList[4].isFatigued = true
            muscleGroupList[4].isSelected = false

            muscleGroupList[5].isFatigued = true
            muscleGroupList[5].isSelected = false
        }

        // Positions 6 and 14 together; this block needs at least 15 rows in the list.
        if (isKneeFatigued) {
            muscleGroupList[6].isFatigued = true
            muscleGroupList[6].isSelected = false

            muscleGroupList[14].isFatigued = true
            muscleGroupList[14].isSelected = false
        }
        // Positions 7 and 8 together.
        if (isQuadriceps) {
            muscleGroupList[7].isFatigued = true
            muscleGroupList[7].isSelected = false

            muscleGroupList[8].isFatigued = true
            muscleGroupList[8].isSelected = false
        }

        // Counts fatigued groups after the spreading above. Example: with 16 rows all at or above
        // 40, musFat has 16 entries and the presets replace the list. With 3 fatigued rows, the
        // fatigue-based list is kept as it is.
        val musFat =
            muscleGroupList.filter { it.isFatigued }.toMutableList()
        // nothing or everything fatigued: fall back to one of the preset muscle groups
        if (musFat.isEmpty() || musFat.size >= 16) {
            // The fatigue-based list is discarded, and only preset groups remain, every one rested
            // and selected.
            muscleGroupList.clear()

            // Only the exact string FEMALE gets the six lists built below. Every other gender
            // value, MALE and NOT_DECLARED included, gets the four lists in the else branch.
            if (user.gender == "FEMALE") {
                val group = ArrayList<ArrayList<MuscleGroupModel>>()
                group.add(
                    arrayListOf(
                        MuscleGroupModel(6, false, true),
                        MuscleGroupModel(14, false, true),
                        MuscleGroupModel(13, false, true),
                        MuscleGroupModel(7, false, true),
                        MuscleGroupModel(8, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(6, false, true),
                        MuscleGroupModel(14, false, true),
                        MuscleGroupModel(13, false, true),
                        MuscleGroupModel(15, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(6, false, true),
                        MuscleGroupModel(14, false, true),
                        MuscleGroupModel(7, false, true),
                        MuscleGroupModel(8, false, true),
                        MuscleGroupModel(15, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(6, false, true),
                        MuscleGroupModel(14, false, true),
                        MuscleGroupModel(13, false, true),
                        MuscleGroupModel(7, false, true),
                        MuscleGroupModel(8, false, true),
                        MuscleGroupModel(4, false, true),
                        MuscleGroupModel(5, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(6, false, true),
                        MuscleGroupModel(14, false, true),
                        MuscleGroupModel(13, false, true),
                        MuscleGroupModel(15, false, true),
                        MuscleGroupModel(4, false, true),
                        MuscleGroupModel(5, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(6, false, true),
                        MuscleGroupModel(14, false, true),
                        MuscleGroupModel(7, false, true),
                        MuscleGroupModel(8, false, true),
                        MuscleGroupModel(15, false, true),
                        MuscleGroupModel(4, false, true),
                        MuscleGroupModel(5, false, true)
                    )
                )
                // getItemAt is asked for position 0 of group, with BuildInfo.defaultItem and a
                // label as its other arguments. Its result is cast to a MuscleGroupModel list and
                // appended to the cleared muscleGroupList.
                muscleGroupList.addAll(
                    CollectionHelpers.getItemAt(group, 0, BuildInfo.defaultItem, "get(...)")
                            as ArrayList<MuscleGroupModel>
                )
            } else {
                // Four preset lists for every gender value other than FEMALE, each a mix of tags
                // 0, 1, 2, 4, 5, 9, 10, 11 and 12.
                val group = ArrayList<ArrayList<MuscleGroupModel>>()
                group.add(
                    arrayListOf(
                        MuscleGroupModel(1, false, true),
                        MuscleGroupModel(10, false, true),
                        MuscleGroupModel(0, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(9, false, true),
                        MuscleGroupModel(11, false, true),
                        MuscleGroupModel(12, false, true),
                        MuscleGroupModel(2, false, true),
                        MuscleGroupModel(0, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(1, false, true),
                        MuscleGroupModel(10, false, true),
                        MuscleGroupModel(0, false, true),
                        MuscleGroupModel(4, false, true),
                        MuscleGroupModel(5, false, true)
                    )
                )
                group.add(
                    arrayListOf(
                        MuscleGroupModel(9, false, true),
                        MuscleGroupModel(11, false, true),
                        MuscleGroupModel(12, false, true),
                        MuscleGroupModel(2, false, true),
                        MuscleGroupModel(0, false, true),
                        MuscleGroupModel(4, false, true),
                        MuscleGroupModel(5, false, true)
                    )
                )
                // Same position-0 lookup as the FEMALE branch.
                muscleGroupList.addAll(
                    CollectionHelpers.getItemAt(group, 0, BuildInfo.defaultItem, "get(...)")
                            as ArrayList<MuscleGroupModel>
                )
            }
        }

        // Each rested, selected group is turned into a MuscleFocusTag. Several muscle tags share
        // one focus tag, so duplicates are expected and kept. Example: groups 6, 14, 13, 7, 8 give
        // LEG, LEG, GLUTEOS, LEG_LAT, LEG_LAT, which is five entries.
        val availableTagsList = java.util.ArrayList<MuscleFocusTag>()
        muscleGroupList.forEach {
            // A fatigued or unselected group adds nothing. Tag numbers outside 0 to 15 fall into
            // the empty else and are ignored.
            when (it.tagMuscle) {
                0 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.SHOULDERS)
                    }
                }

                1 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.CHEST)
                    }
                }

                2 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.BICEPS)
                    }
                }

                3 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.FOREARM)
                    }
                }

                // Tags 4 and 5 both map to ABDOMEN. In the same way, 7 and 8 map to LEG_LAT, 6 and
                // 14 to LEG, and 9, 11 and 12 to BACK.
                4 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.ABDOMEN)
                    }
                }

                5 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.ABDOMEN)
                    }
                }

                6 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.LEG)
                    }
                }

                7 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.LEG_LAT)
                    }
                }

                8 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.LEG_LAT)
                    }
                }

                9 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(
                            MuscleFocusTag.BACK
                        )
                    }
                }

                10 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.TRICEPS)
                    }
                }

                11 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.BACK)
                    }
                }

                12 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.BACK)
                    }
                }

                13 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.GLUTEOS)
                    }
                }

                14 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.LEG)
                    }
                }

                15 -> {
                    if (!it.isFatigued && it.isSelected) {
                        availableTagsList.add(MuscleFocusTag.CALVES)
                    }
                }

                else -> {
                }
            }
        }
        // Narrowing runs only with more than three entries, duplicates counted; three or fewer are
        // kept unchanged. Example: the non-FEMALE list with tags 1, 10, 0 gives CHEST, TRICEPS,
        // SHOULDERS, exactly three, so it is not narrowed. The five-entry leg example above is
        // narrowed.
        if (availableTagsList.size > 3) {
            // The profile is read again here. MALE and NOT_DECLARED delegate to selectMuscleFocus,
            // FEMALE runs the inline push/pull/legs fill below, and any other value yields an
            // empty list.
            val focusTagCounts: List<Pair<MuscleFocusTag, Int>> = when (database.getUserProfile().gender) {
                "MALE" -> FreestyleWorkoutRepository.selectMuscleFocus(availableTagsList)
                "NOT_DECLARED" -> FreestyleWorkoutRepository.selectMuscleFocus(
                    availableTagsList
                )

                "FEMALE" -> {
                    // The duration is fixed at 30 here, not read from durationWorkout. (30 / 6f +
                    // 0.5f).toInt() is 5.5 truncated to 5, so five tag slots are filled.
                    val duration = 30
                    val maxExercises =
                        (duration / 6f + 0.5f).toInt()
                    val pushMuscles = java.util.ArrayList<MuscleFocusTag>()
                    val pullMuscles = java.util.ArrayList<MuscleFocusTag>()
                    val legsMuscles = java.util.ArrayList<MuscleFocusTag>()
                    val others = java.util.ArrayList<MuscleFocusTag>()
                    // Each flag opens a category that later rounds keep filling and whose counts
                    // are reported. A category is opened only if its anchor muscle is available:
                    // LEG for legs, CHEST for push, or any back tag for pull.
                    var shouldUpperLower =
                        false
                    var shouldPush =
                        false
                    var shouldPull =
                        false
                    // Legs is opened first and claims the first slot when LEG is available.
                    if (availableTagsList.contains(MuscleFocusTag.LEG)) {
                        shouldUpperLower =
                            true
                        legsMuscles.add(MuscleFocusTag.LEG)
                    }
                    // Each slot test compares the combined size of the four lists with
                    // maxExercises, so earlier categories have first claim on the slots.
                    if (FreestyleWorkoutRepository.totalSize(
                            pushMuscles,
                            pullMuscles,
                            legsMuscles,
                            others
                        ) < maxExercises
                    ) {
                        if (availableTagsList.contains(MuscleFocusTag.CHEST)) {
                            shouldPush =
                                true
                            pushMuscles.add(MuscleFocusTag.CHEST)
                        }
                    }
                    if (FreestyleWorkoutRepository.totalSize(
                            pushMuscles,
                            pullMuscles,
                            legsMuscles,
                            others
                        ) < maxExercises
                    ) {
                        // Any of four back tags opens the pull category, but the anchor entry
                        // added is always BACK.
                        if (availableTagsList.contains(MuscleFocusTag.LOMBAR)
                            || availableTagsList.contains(
                                MuscleFocusTag.BACK
                            ) || availableTagsList.contains(MuscleFocusTag.BACK_LATS) || availableTagsList.contains(
                                MuscleFocusTag.TRAPS
                            )
                        ) {
                            shouldPull =
                                true
                            pullMuscles.add(MuscleFocusTag.BACK)
                        }
                    }
                    // fill round by round; every 4 rounds the remaining muscles are tried as well
                    var i = 0
                    // Each pass tries entry i of legsTags, pushTags and pullTags in that order,
                    // adding an entry only if that tag is available. Push entries are added
                    // without a slot test of their own. The loop exits only once the combined size
                    // reaches maxExercises.
                    while (FreestyleWorkoutRepository.totalSize(
                            pushMuscles,
                            pullMuscles,
                            legsMuscles,
                            others
                        ) < maxExercises
                    ) {
                        // i <= size - 1 keeps i inside the tag list. A list with fewer than four
                        // entries sits out the remaining rounds of the cycle.
                        if (shouldUpperLower && i <= FreestyleWorkoutRepository.legsTags().size - 1) {
                            if (FreestyleWorkoutRepository.totalSize(
                                    pushMuscles,
                                    pullMuscles,
                                    legsMuscles,
                                    others
                                )
                                < maxExercises
                            ) {
                                // Availability is checked against availableTagsList, so a leg tag
                                // the user cannot train is skipped for that round.
                                if (availableTagsList.contains(FreestyleWorkoutRepository.legsTags()[i])) {
                                    legsMuscles.add(
                                        FreestyleWorkoutRepository.legsTags()[i]
                                    )
                                }
                            }
                        }
                        if (shouldPush && i <= FreestyleWorkoutRepository.pushTags().size - 1) {
                            if (availableTagsList.contains(FreestyleWorkoutRepository.pushTags()[i])) {
                                pushMuscles.add(FreestyleWorkoutRepository.pushTags()[i])
                            }
                        }
                        if (shouldPull && i <= FreestyleWorkoutRepository.pullTags().size - 1) {
                            if (FreestyleWorkoutRepository.totalSize(
                                    pushMuscles,
                                    pullMuscles,
                                    legsMuscles,
                                    others
                                )
                                < maxExercises
                            ) {
                                if (availableTagsList.contains(FreestyleWorkoutRepository.pullTags()[i])) {
                                    pullMuscles.add(FreestyleWorkoutRepository.pullTags()[i])
                                }
                            }
                        }
                        i++
                        if (i == 4) {
                            // After every fourth round, the fill spills into others, taking each
                            // extra tag in the listed order while slots remain.
                            if (FreestyleWorkoutRepository.totalSize(
                                    pushMuscles,
                                    pullMuscles,
                                    legsMuscles,
                                    others
                                ) < maxExercises
                            ) {
                                for (tag in listOf(
                                    MuscleFocusTag.TRICEPS,
                                    MuscleFocusTag.BICEPS,
                                    MuscleFocusTag.SHOULDERS,
                                    MuscleFocusTag.ABDOMEN,
                                    MuscleFocusTag.GLUTEOS,
                                    MuscleFocusTag.LEG_LAT,
                                    MuscleFocusTag.CALVES,
                                    MuscleFocusTag.FOREARM
                                )) {
                                    if (FreestyleWorkoutRepository.totalSize(
                                            pushMuscles,
                                            pullMuscles,
                                            legsMuscles,
                                            others
                                        ) < maxExercises
                                    ) {
                                        if (availableTagsList.contains(tag)) {
                                            // A tag already covered by an opened category is left
                                            // out of others: TRICEPS and SHOULDERS when push is
                                            // open, BICEPS and SHOULDERS when pull is open, and
                                            // GLUTEOS, LEG_LAT and CALVES when legs is open.
                                            if ((tag.name != MuscleFocusTag.TRICEPS.name || !shouldPush)
                                                && (tag.name != MuscleFocusTag.SHOULDERS.name || !shouldPush)
                                                && (tag.name != MuscleFocusTag.BICEPS.name || !shouldPull)
                                                && (tag.name != MuscleFocusTag.SHOULDERS.name || !shouldPull)
                                                && (tag.name != MuscleFocusTag.GLUTEOS.name || !shouldUpperLower)
                                                && (tag.name != MuscleFocusTag.LEG_LAT.name || !shouldUpperLower)
                                                && (tag.name != MuscleFocusTag.CALVES.name || !shouldUpperLower)
                                            ) {
                                                // Later cycles can add the same tag to others again,
                                                // so its count grows with each cycle.
                                                others.add(tag)
                                            }
                                        }
                                    }
                                }
                            }
                            // Resetting i starts a new cycle at the first entry of each category
                            // list. Tags picked in earlier cycles are added again, raising their
                            // counts.
                            i = 0
                        }
                    }
                    // Each opened category's tags are counted by name into (tag, count) pairs.
                    // Zero counts are not added in this method.
                    val tagsQuantities =
                        java.util.ArrayList<Pair<MuscleFocusTag, Int>>()
                    if (shouldUpperLower) {
                        val qtdLeg =
                            legsMuscles.filter { it.name == MuscleFocusTag.LEG.name }.size
                        val qtdGlutes =
                            legsMuscles.filter { it.name == MuscleFocusTag.GLUTEOS.name }.size
                        val qtdLegLat =
                            legsMuscles.filter { it.name == MuscleFocusTag.LEG_LAT.name }.size
                        val qtdCalves =
                            legsMuscles.filter { it.name == MuscleFocusTag.CALVES.name }.size
                        if (qtdLeg > 0) {
                            tagsQuantities.add(Pair(MuscleFocusTag.LEG, qtdLeg))
                        }
                        if (qtdGlutes > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.GLUTEOS,
                                    qtdGlutes
                                )
                            )
                        }
                        if (qtdLegLat > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.LEG_LAT,
                                    qtdLegLat
                                )
                            )
                        }
                        if (qtdCalves > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.CALVES,
                                    qtdCalves
                                )
                            )
                        }
                    }
                    // Push is reported as chest, triceps and shoulders counts, in that order.
                    if (shouldPush) {
                        val qtdChest =
                            pushMuscles.filter { it.name == MuscleFocusTag.CHEST.name }.size
                        val qtdTriceps =
                            pushMuscles.filter { it.name == MuscleFocusTag.TRICEPS.name }.size
                        val qtdShoulders =
                            pushMuscles.filter { it.name == MuscleFocusTag.SHOULDERS.name }.size
                        if (qtdChest > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.CHEST,
                                    qtdChest
                                )
                            )
                        }
                        if (qtdTriceps > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.TRICEPS,
                                    qtdTriceps
                                )
                            )
                        }
                        if (qtdShoulders > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.SHOULDERS,
                                    qtdShoulders
                                )
                            )
                        }
                    }
                    // Pull reports BACK rather than BACK_LATS here, matching the anchor added
                    // above.
                    if (shouldPull) {
                        val qtdBack =
                            pullMuscles.filter { it.name == MuscleFocusTag.BACK.name }.size
                        val qtdBiceps =
                            pullMuscles.filter { it.name == MuscleFocusTag.BICEPS.name }.size
                        // Shoulders are counted under pull only when push is closed, so they are
                        // not reported twice.
                        val qtdShoulder =
                            if (!shouldPush) pullMuscles.filter { it.name == MuscleFocusTag.SHOULDERS.name }.size else 0
                        if (qtdBack > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.BACK,
                                    qtdBack
                                )
                            )
                        }
                        if (qtdBiceps > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.BICEPS,
                                    qtdBiceps
                                )
                            )
                        }
                        if (qtdShoulder > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.SHOULDERS,
                                    qtdShoulder
                                )
                            )
                        }
                    }
                    // This compares the number of pairs, not the summed counts, with maxExercises.
                    // Example: pairs (LEG, 3) and (CHEST, 2) give size 2, below 5, so counts from
                    // others are appended although the counts already sum to 5.
                    if (tagsQuantities.size < maxExercises) {
                        val qtdTriceps =
                            others.filter { it.name == MuscleFocusTag.TRICEPS.name }.size
                        val qtdBiceps =
                            others.filter { it.name == MuscleFocusTag.BICEPS.name }.size
                        val qtdShoulders =
                            others.filter { it.name == MuscleFocusTag.SHOULDERS.name }.size
                        val qtdAbs =
                            others.filter { it.name == MuscleFocusTag.ABDOMEN.name }.size
                        val qtdGlutes =
                            others.filter { it.name == MuscleFocusTag.GLUTEOS.name }.size
                        val qtdLegLat =
                            others.filter { it.name == MuscleFocusTag.LEG_LAT.name }.size
                        val qtdCalves =
                            others.filter { it.name == MuscleFocusTag.CALVES.name }.size
                        val qtdForearm =
                            others.filter { it.name == MuscleFocusTag.FOREARM.name }.size
                        if (qtdTriceps > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.TRICEPS,
                                    qtdTriceps
                                )
                            )
                        }
                        if (qtdBiceps > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.BICEPS,
                                    qtdBiceps
                                )
                            )
                        }
                        if (qtdShoulders > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.SHOULDERS,
                                    qtdShoulders
                                )
                            )
                        }
                        if (qtdAbs > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.ABDOMEN,
                                    qtdAbs
                                )
                            )
                        }
                        if (qtdGlutes > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.GLUTEOS,
                                    qtdGlutes
                                )
                            )
                        }
                        if (qtdLegLat > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.LEG_LAT,
                                    qtdLegLat
                                )
                            )
                        }
                        if (qtdCalves > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.CALVES,
                                    qtdCalves
                                )
                            )
                        }
                        if (qtdForearm > 0) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.FOREARM,
                                    qtdForearm
                                )
                            )
                        }
                    }
                    // Result of the FEMALE branch, ordered as legs, push, pull, then others.
                    tagsQuantities
                }

                else -> ArrayList()
            }

            // The available tags are replaced by the tags with a positive count, in focusTagCounts order;
            // the counts themselves are dropped. A gender value outside the three handled strings
            // gives an empty focusTagCounts, so no focus tag is left.
            availableTagsList.clear()
            // Example: pairs (LEG, 2), (CHEST, 0), (BACK, 1) leave LEG, then BACK.
            for (entry in focusTagCounts) {
                if (entry.second > 0) {
                    availableTagsList.add(entry.first)
                }
            }
        }
        // This must be assigned before generateWorkout, which reads muscleFocusTags.
        muscleFocusTags = availableTagsList

        // The stored freestyle day is removed before a new session is generated. saveWorkoutDay
        // runs the same delete before storing a new one.
        deleteFreestyleDay()
        generateWorkout(context)
        // generateWorkout has already set exerciseList synchronously through refreshWorkouts, so
        // this copy carries the new exercises. postValue applies the headers and tags later, on
        // the main thread.
        workoutState.postValue(
            workoutState.value?.copy(
                workoutFreestyleHeaderList = createHeaderItems(),
                musclesTags = muscleFocusTags
            )
        )
        // Posted after the state update has been queued.
        eventLiveData.postValue(ShowLoadingEvent())
    }

    /**
     * Generates the workout exercises from the current settings and publishes them as the exercise list
     * @param context Application context
     *
     */
    fun generateWorkout(context: Context) =
        with(repository as FreestyleWorkoutRepository) {
            // The profile's birth date and the current time go to e_2.w, and its result is used as
            // the generator age.
            val user = database.getUserProfile()
            val _age: Int = e_2.w(user.bornDate, System.currentTimeMillis())
            val _workLevelTag = workoutLevel
            // A copy is taken, so the back tags added below do not change muscleFocusTags.
            val _muscleFocusTagList = ArrayList<MuscleFocusTag>(muscleFocusTags)
            // Each selected equipment model expands to one or two generator tags. Unselected
            // models add none, so with nothing selected the tag list is empty.
            val _equipmentTagList = ArrayList<EquipmentTag>()
            equipmentList.forEach {
                when (it.tag) {
                    Equipment.FREE_SHIN_GUARD -> {
                        if (it.isSelect) {
                            _equipmentTagList.add(EquipmentTag.BODY_WEIGHT)
                            _equipmentTagList.add(EquipmentTag.ANKLE_WEIGHT)
                        }
                    }

                    Equipment.MACHINE_SMITH -> {
                        if (it.isSelect) {
                            _equipmentTagList.add(EquipmentTag.MACHINE)
                            _equipmentTagList.add(EquipmentTag.SMITH)
                        }
                    }

                    Equipment.DUMBBELL_BARBELL -> {
                        if (it.isSelect) {
                            _equipmentTagList.add(EquipmentTag.DUMBBELL)
                            _equipmentTagList.add(EquipmentTag.BARBELL)
                        }
                    }

                    Equipment.PULLEY -> {
                        if (it.isSelect) {
                            _equipmentTagList.add(EquipmentTag.CABLE)
                        }
                    }
                }
            }
            // Example: FORTY_FIVE_MINUTES becomes 45, which ExerciseGenerator.maxExercises later
            // turns into the exercise budget.
            val _workoutTime: Int = when (durationWorkout) {
                DurationWorkout.THIRTY_MINUTES -> 30
                DurationWorkout.FORTY_FIVE_MINUTES -> 45
                DurationWorkout.SIXTY_MINUTES -> 60
            }
            val _workoutGoal = workoutGoal
            val _cardioSelectTag = CardioSelectTag.CARDIO_ALL
            val generatorUserProfile = GeneratorFreestyleWorkoutUserProfile(
                age = _age,
                workoutLevelTag = _workLevelTag,
                muscleFocusTagList = _muscleFocusTagList,
                equipmentTagList = _equipmentTagList,
                workoutTime = _workoutTime,
                userGoalTag = _workoutGoal,

                )

            // Fallback info for exercise tags that lie outside exerciseInfoList, used through
            // getOrNull below.
            val internalExerciseInfo = InternalExerciseInfo(-1, "", -1, "", "00000000000000000")
            val exerciseInfoList =
                ExerciseInfoRepository.getListAllInternalExerciseInfo(context)

            val workoutExerciseList = ArrayList<FreestyleWorkoutModel>()
            val exerciseItems =
                ArrayList<FreestyleWorkoutByTypeList>()

            /********************* WORKOUT EXERCISES AUTOMATIC GENERATION *******************/
            val exerciseGenerator = ExerciseGenerator(context)
            // The generator's history list is the candidate pool. Only when it is empty is it
            // filled from EvroTixExerciseSource with every exercise carrying a selected equipment
            // tag, once for each tag it matches.
            val equipmentSelected = exerciseGenerator.history
            if (equipmentSelected.isEmpty()) {
                EvroTixExerciseSource.getAll(context).forEach { ex ->
                    for (eq in _equipmentTagList) {
                        if (ex.containsEquipmentTag(eq)) {
                            equipmentSelected.add(ex)
                        }
                    }
                }
            }
            // entries is cleared and refilled from the pool on every run, one EvroTixExercise per
            // pool item, so each generation starts from the full pool.
            val entries = exerciseGenerator.entries
            entries.clear()
            for (conv in equipmentSelected) {
                entries.add(
                    EvroTixExercise(
                        conv.exerciseTag,
                        conv.equipmentTagList,
                        conv.workoutLevelTag,
                        conv.generatorExerciseTechniqueInfoList, conv.exerciseMuscleTagList
                    )
                )
            }
            val exerciseList =
                ArrayList<WorkoutExercise>()
            val exerciseSetUpList =
                ArrayList<GeneratorExerciseSetup>()
            val workoutLevelTag: WorkoutLevelTag = generatorUserProfile.workoutLevelTag
            // by WorkoutLevelTag ordinal
            val experienceLevel: ExperienceLevel = when (workoutLevelTag.ordinal) {
                // Ordinals 0 and 1 draw a random technique level for HIGH and MEDIUM. Ordinal 2 is
                // fixed at BEGINNER, and any other ordinal throws.
                0 -> ExerciseGenerator.randomTechnique(WorkoutLevelTag.HIGH)
                1 -> ExerciseGenerator.randomTechnique(WorkoutLevelTag.MEDIUM)
                2 -> ExperienceLevel.BEGINNER
                else -> throw NoWhenBranchMatchedException()
            }
            // BACK expands into LOMBAR, BACK_LATS and TRAPS for generation only, each added at
            // most once.
            val musclesFocusTags = generatorUserProfile.muscleFocusTagList
            if (musclesFocusTags.contains(MuscleFocusTag.BACK)) {
                if (!musclesFocusTags.contains(MuscleFocusTag.LOMBAR)) {
                    musclesFocusTags.add(MuscleFocusTag.LOMBAR)
                }
                if (!musclesFocusTags.contains(MuscleFocusTag.BACK_LATS)) {
                    musclesFocusTags.add(MuscleFocusTag.BACK_LATS)
                }
                if (!musclesFocusTags.contains(MuscleFocusTag.TRAPS)) {
                    musclesFocusTags.add(MuscleFocusTag.TRAPS)
                }
            }
            val tagsQuantities =
                java.util.ArrayList<Pair<MuscleFocusTag, Int>>()
            // Gender is read through a new DatabaseHelper on the generator's context instead of
            // through the repository database.
            val gender = DatabaseHelper(exerciseGenerator.context)
                .getUserProfile().gender
            val duration = generatorUserProfile.workoutTime
            // A gender value other than the three handled leaves tagsQuantities empty. No setups
            // are then built, and the published exercise list is empty.
            when (gender) {
                "MALE", "NOT_DECLARED" -> {
                    // buildExerciseQuantities receives the budget for this duration and the
                    // expanded focus tags, sub-tags included.
                    tagsQuantities.addAll(
                        ExerciseGenerator.buildExerciseQuantities(
                            ExerciseGenerator.maxExercises(duration), musclesFocusTags
                        )
                    )
                }

                "FEMALE" -> {
                    // Mirrors the FEMALE fill in loadProfileData, but uses the duration-based
                    // budget from ExerciseGenerator and BACK_LATS as the pull anchor.
                    val maxExercises: Int = ExerciseGenerator.maxExercises(duration)
                    val pushMuscles = java.util.ArrayList<MuscleFocusTag>()
                    val pullMuscles =
                        java.util.ArrayList<MuscleFocusTag>()
                    val legsMuscles =
                        java.util.ArrayList<MuscleFocusTag>()
                    val others = java.util.ArrayList<MuscleFocusTag>()
                    var shouldUpperLower =
                        false
                    var shouldPush = false
                    var shouldPull = false
                    // LEG opens legs and takes the first slot.
                    if (musclesFocusTags.contains(MuscleFocusTag.LEG)) {
                        shouldUpperLower = true
                        legsMuscles.add(MuscleFocusTag.LEG)
                    }
                    if (ExerciseGenerator.totalCount(pushMuscles, pullMuscles, legsMuscles, others)
                        < maxExercises
                    ) {
                        if (musclesFocusTags.contains(MuscleFocusTag.CHEST)) {
                            shouldPush = true
                            pushMuscles.add(MuscleFocusTag.CHEST)
                        }
                    }
                    if (ExerciseGenerator.totalCount(pushMuscles, pullMuscles, legsMuscles, others)
                        < maxExercises
                    ) {
                        if (musclesFocusTags.contains(MuscleFocusTag.LOMBAR) || musclesFocusTags.contains(
                                MuscleFocusTag.BACK
                            ) || musclesFocusTags.contains(MuscleFocusTag.BACK_LATS) || musclesFocusTags.contains(
                                MuscleFocusTag.TRAPS
                            )
                        ) {
                            shouldPull = true
                            // The pull anchor is BACK_LATS, which the BACK expansion above
                            // guarantees whenever BACK was chosen.
                            pullMuscles.add(MuscleFocusTag.BACK_LATS)
                        }
                    }
                    // fill round by round; every 4 rounds the remaining muscles are tried as well
                    var i = 0
                    // The isNotEmpty test ends the loop at once when there are no focus tags.
                    while (musclesFocusTags.isNotEmpty() && ExerciseGenerator.totalCount(
                            pushMuscles,
                            pullMuscles,
                            legsMuscles,
                            others
                        ) < maxExercises
                    ) {
                        if (shouldUpperLower && i <= ExerciseGenerator.legTags().size - 1) {
                            if (ExerciseGenerator.totalCount(
                                    pushMuscles,
                                    pullMuscles,
                                    legsMuscles,
                                    others
                                ) < maxExercises
                            ) {
                                if (musclesFocusTags.contains(ExerciseGenerator.legTags()[i])) {
                                    legsMuscles.add(ExerciseGenerator.legTags()[i])
                                }
                            }
                        }
                        if (shouldPush && i <= ExerciseGenerator.pushTags().size - 1) {
                            if (musclesFocusTags.contains(ExerciseGenerator.pushTags()[i])) {
                                pushMuscles.add(ExerciseGenerator.pushTags()[i])
                            }
                        }
                        if (shouldPull && i <= ExerciseGenerator.pullTags().size - 1) {
                            if (ExerciseGenerator.totalCount(
                                    pushMuscles,
                                    pullMuscles,
                                    legsMuscles,
                                    others
                                ) < maxExercises
                            ) {
                                // At round 0 the first pull tag is added without checking the
                                // focus list, so an opened pull category always gets it.
                                if (i == 0 || musclesFocusTags.contains(ExerciseGenerator.pullTags()[i])) {
                                    pullMuscles.add(ExerciseGenerator.pullTags()[i])
                                }
                            }
                        }
                        i++
                        if (i == 4) {
                            if (ExerciseGenerator.totalCount(
                                    pushMuscles,
                                    pullMuscles,
                                    legsMuscles,
                                    others
                                ) < maxExercises
                            ) {
                                for (tag in listOf(
                                    MuscleFocusTag.TRICEPS,
                                    MuscleFocusTag.BICEPS,
                                    MuscleFocusTag.SHOULDERS,
                                    MuscleFocusTag.ABDOMEN,
                                    MuscleFocusTag.GLUTEOS,
                                    MuscleFocusTag.LEG_LAT,
                                    MuscleFocusTag.CALVES,
                                    MuscleFocusTag.FOREARM
                                )) {
                                    if (ExerciseGenerator.totalCount(
                                            pushMuscles,
                                            pullMuscles,
                                            legsMuscles,
                                            others
                                        ) < maxExercises
                                    ) {
                                        if (musclesFocusTags.contains(tag)) {
                                            if ((tag.name != MuscleFocusTag.TRICEPS.name || !shouldPush)
                                                && (tag.name != MuscleFocusTag.SHOULDERS.name || !shouldPush)
                                                && (tag.name != MuscleFocusTag.BICEPS.name || !shouldPull)
                                                && (tag.name != MuscleFocusTag.SHOULDERS.name || !shouldPull)
                                                && (tag.name != MuscleFocusTag.GLUTEOS.name || !shouldUpperLower)
                                                && (tag.name != MuscleFocusTag.LEG_LAT.name || !shouldUpperLower)
                                                && (tag.name != MuscleFocusTag.CALVES.name || !shouldUpperLower)
                                            ) {
                                                // Same exclusion rule as in loadProfileData: others
                                                // only receives tags that no opened category covers.
                                                others.add(tag)
                                            }
                                        }
                                    }
                                }
                            }
                            i = 0
                        }
                    }

                    //define quantity of exercises
                    if (shouldUpperLower) {
                        // Unlike the loadProfileData version, a pair is added for every focus tag
                        // in the category even with a zero count. Zero pairs are skipped later,
                        // when setups are built.
                        val qtdLeg = legsMuscles.filter { it.name == MuscleFocusTag.LEG.name }.size
                        val qtdGlutes =
                            legsMuscles.filter { it.name == MuscleFocusTag.GLUTEOS.name }.size
                        val qtdLegLat =
                            legsMuscles.filter { it.name == MuscleFocusTag.LEG_LAT.name }.size
                        val qtdCalves =
                            legsMuscles.filter { it.name == MuscleFocusTag.CALVES.name }.size
                        if (musclesFocusTags.contains(MuscleFocusTag.LEG)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.LEG, qtdLeg))
                        }
                        if (musclesFocusTags.contains(MuscleFocusTag.GLUTEOS)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.GLUTEOS, qtdGlutes))
                        }
                        if (musclesFocusTags.contains(MuscleFocusTag.LEG_LAT)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.LEG_LAT, qtdLegLat))
                        }
                        if (musclesFocusTags.contains(MuscleFocusTag.CALVES)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.CALVES, qtdCalves))
                        }
                    }
                    // Push pairs follow legs, so the pair order sets the order in which setups are
                    // built.
                    if (shouldPush) {
                        val qtdChest =
                            pushMuscles.filter { it.name == MuscleFocusTag.CHEST.name }.size
                        val qtdTriceps =
                            pushMuscles.filter { it.name == MuscleFocusTag.TRICEPS.name }.size
                        val qtdShoulders =
                            pushMuscles.filter { it.name == MuscleFocusTag.SHOULDERS.name }.size
                        if (musclesFocusTags.contains(MuscleFocusTag.CHEST)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.CHEST, qtdChest))
                        }
                        if (musclesFocusTags.contains(MuscleFocusTag.TRICEPS)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.TRICEPS, qtdTriceps))
                        }
                        if (musclesFocusTags.contains(MuscleFocusTag.SHOULDERS)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.SHOULDERS, qtdShoulders))
                        }
                    }
                    // Pull is reported by BACK_LATS, BICEPS and, when push is closed, SHOULDERS.
                    if (shouldPull) {
                        val qtdLats =
                            pullMuscles.filter { it.name == MuscleFocusTag.BACK_LATS.name }.size
                        val qtdBiceps =
                            pullMuscles.filter { it.name == MuscleFocusTag.BICEPS.name }.size
                        val qtdShoulder =
                            pullMuscles.filter { it.name == MuscleFocusTag.SHOULDERS.name }.size
                        if (musclesFocusTags.contains(MuscleFocusTag.BACK_LATS)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.BACK_LATS, qtdLats))
                        }
                        if (musclesFocusTags.contains(MuscleFocusTag.BICEPS)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.BICEPS, qtdBiceps))
                        }
                        // Shoulders are reported under pull only when push is closed.
                        if (!shouldPush) {
                            if (musclesFocusTags.contains(MuscleFocusTag.SHOULDERS)) {
                                tagsQuantities.add(Pair(MuscleFocusTag.SHOULDERS, qtdShoulder))
                            }
                        }
                    }
                    // Same pair-count comparison as in loadProfileData. A tag from others is
                    // reported only if no opened category already reports it.
                    if (tagsQuantities.size < maxExercises) {
                        //count all
                        val qtdTriceps =
                            others.filter { it.name == MuscleFocusTag.TRICEPS.name }.size
                        val qtdBiceps =
                            others.filter { it.name == MuscleFocusTag.BICEPS.name }.size
                        val qtdShoulders =
                            others.filter { it.name == MuscleFocusTag.SHOULDERS.name }.size
                        val qtdAbs =
                            others.filter { it.name == MuscleFocusTag.ABDOMEN.name }.size
                        val qtdGlutes =
                            others.filter { it.name == MuscleFocusTag.GLUTEOS.name }.size
                        val qtdLegLat =
                            others.filter { it.name == MuscleFocusTag.LEG_LAT.name }.size
                        val qtdCalves =
                            others.filter { it.name == MuscleFocusTag.CALVES.name }.size
                        if (!shouldPush) {
                            if (musclesFocusTags.contains(MuscleFocusTag.TRICEPS)) {
                                tagsQuantities.add(Pair(MuscleFocusTag.TRICEPS, qtdTriceps))
                            }
                        }
                        if (!shouldPull) {
                            if (musclesFocusTags.contains(MuscleFocusTag.BICEPS)) {
                                tagsQuantities.add(Pair(MuscleFocusTag.BICEPS, qtdBiceps))
                            }
                        }
                        // Shoulders come from others only when neither push nor pull is open.
                        if (!shouldPush && !shouldPull) {
                            if (musclesFocusTags.contains(MuscleFocusTag.SHOULDERS)) {
                                tagsQuantities.add(Pair(MuscleFocusTag.SHOULDERS, qtdShoulders))
                            }
                        }
                        if (musclesFocusTags.contains(MuscleFocusTag.ABDOMEN)) {
                            tagsQuantities.add(Pair(MuscleFocusTag.ABDOMEN, qtdAbs))
                        }
                        // Glutes, outer legs and calves come from others only while legs is
                        // closed.
                        if (!shouldUpperLower) {
                            if (musclesFocusTags.contains(MuscleFocusTag.GLUTEOS)) {
                                tagsQuantities.add(Pair(MuscleFocusTag.GLUTEOS, qtdGlutes))
                            }
                        }
                        if (!shouldUpperLower) {
                            if (musclesFocusTags.contains(MuscleFocusTag.LEG_LAT)) {
                                tagsQuantities.add(Pair(MuscleFocusTag.LEG_LAT, qtdLegLat))
                            }
                        }
                        if (!shouldUpperLower) {
                            if (musclesFocusTags.contains(MuscleFocusTag.CALVES)) {
                                tagsQuantities.add(Pair(MuscleFocusTag.CALVES, qtdCalves))
                            }
                        }
                        // FOREARM belongs to no category, so it is reported whenever it is a focus
                        // tag.
                        if (musclesFocusTags.contains(MuscleFocusTag.FOREARM)) {
                            tagsQuantities.add(
                                Pair(
                                    MuscleFocusTag.FOREARM,
                                    others.filter { it.name == MuscleFocusTag.FOREARM.name }.size
                                )
                            )
                        }
                    }
                }

                else -> {
                }
            }
            // sum is the total number of exercises asked for across all pairs, with zero counts
            // adding nothing. The top-up loop below aims for it.
            var sum = 0
            for (pair in tagsQuantities) {
                sum += pair.second
            }
            // Zero-count pairs are skipped. Every other pair is expanded by buildExerciseList into
            // setups for its group tag, count, experience level and level tag.
            for (pair in tagsQuantities) {
                if (pair.second > 0) {
                    exerciseSetUpList.addAll(
                        buildExerciseList(
                            ExerciseGenerator.toGroupTag(pair.first),
                            pair.second,
                            experienceLevel,
                            workoutLevelTag
                        )
                    )
                }
            }
            // Setups become exercises in order, with their position index. A null result is
            // dropped, and each created exercise's tag goes to removeEntry.
            for ((index, setup) in exerciseSetUpList.withIndex()) {
                val exercise = exerciseGenerator.createExercise(
                    setup,
                    index,
                    generatorUserProfile
                )
                if (exercise != null) {
                    exerciseList.add(exercise)
                    exerciseGenerator.removeEntry(exercise.tag_app_exercise)
                }
            }

            //try to complete
            for (i in 0..sum) {
                // The top-up makes at most sum + 1 passes, asking every pair for one more setup
                // while the list is short of sum. Example: with sum 5 and 3 created first, the
                // next pass adds one per pair until 5 is reached. A pass that creates nothing
                // still uses up one of the passes.
                if (sum <= exerciseList.size) break
                for (pair in tagsQuantities) {
                    // Checked per pair, so a pass stops asking as soon as the target is met
                    // midway.
                    if (sum > exerciseList.size) {
                        for ((index, setup) in buildExerciseList(
                            ExerciseGenerator.toGroupTag(pair.first),
                            1,
                            experienceLevel,
                            workoutLevelTag
                        )
                            .withIndex()) {
                            val exercise = exerciseGenerator.createExercise(
                                setup,
                                index,
                                generatorUserProfile
                            )
                            if (exercise != null) {
                                exerciseList.add(exercise)
                                // Top-up exercises also go to removeEntry, like those of the first
                                // round.
                                exerciseGenerator.removeEntry(exercise.tag_app_exercise)
                            }
                        }
                    }
                }
            }

            exerciseItems.add(FreestyleWorkoutByTypeList(exerciseList))
            exerciseItems.forEach { list ->
                val type = ExerciseType.WORKOUT
                // Each generated exercise becomes a model in the EXERCISE group. Its first
                // argument is the index plus 20 as text ("20" for the first), and its position is
                // the index.
                list.exerciseList.forEachIndexed { index, x ->
                    val exerciseInfo =
                        exerciseInfoList.getOrNull(x.tag_app_exercise) ?: internalExerciseInfo
                    workoutExerciseList.add(
                        FreestyleWorkoutModel(
                            (index + 20).toString(),
                            x.tag_app_exercise,
                            exerciseInfo,
                            x.type_serie,
                            x.list_series,
                            3,
                            x.rest_time,
                            ExerciseGroup.EXERCISE,
                            index,
                            x.note,
                            x.flag_super_serie
                        )
                    )
                }
            }

            // refreshWorkouts sets positions, assigns idKeys and publishes the list.
            refreshWorkouts(workoutExerciseList)
        }


    /**
     * Builds the header items with their default titles
     */
    fun createHeaderItems() =
        with(repository as FreestyleWorkoutRepository) {
            // Built fresh on every call, four headers in the order duration, equipment, level,
            // goal, each with count 0 and not selected. replaceHeaderItem later swaps single
            // entries.
            val headerList = arrayListOf<ItemHeaderFreestyleWorkoutModel>()

            // Duration
            headerList.add(
                ItemHeaderFreestyleWorkoutModel(
                    HeaderWorkout.DURATION_WORKOUT,
                    resourceManager.getLocalizedString(2132020202),
                    0,
                    false
                )
            )
            // Equipment button;
            headerList.add(
                ItemHeaderFreestyleWorkoutModel(
                    HeaderWorkout.EQUIPMENT_WORKOUT,
                    resourceManager.getLocalizedString(2132020203),
                    0,
                    false
                )
            )

            //Workout level button;
            headerList.add(
                ItemHeaderFreestyleWorkoutModel(
                    HeaderWorkout.LEVEL_WORKOUT,
                    resourceManager.getLocalizedString(2132020205),
                    0,
                    false
                )
            )

            // Workout goal button;
            headerList.add(
                ItemHeaderFreestyleWorkoutModel(
                    HeaderWorkout.GOAL_WORKOUT,
                    resourceManager.getLocalizedString(2132020204),
                    0,
                    false
                )
            )

            headerList
        }

    /**
     * Removes back specific values from the muscle groups display in the chips view/selection. This only changes
     * the user view.
     */
    fun getSelectableMuscles(): java.util.ArrayList<MuscleFocusTag>? {
        // Returns null while the state or its tags are null. Otherwise it returns a new list
        // without the three back sub-tags and leaves the state untouched.
        return workoutState.value?.musclesTags?.let { tags ->
            val newList = arrayListOf<MuscleFocusTag>()
            tags.forEach {
                if ((it != MuscleFocusTag.BACK_LATS) && (it != MuscleFocusTag.LOMBAR) && (it != MuscleFocusTag.TRAPS)) {
                    newList.add(it)
                }
            }
            newList
        }
    }

    /**
     * Builds a comma-separated label from the tags' localized names, matched by ordinal. Tags
     * whose ordinal is not listed add nothing, so the text can be empty.
     */
    fun getMuscleTagsText(muscleTags: ArrayList<MuscleFocusTag>): String {
        val musTagsHuman = ArrayList<String>()
        val resources = resourceManager
        muscleTags.forEach {
            // by MuscleFocusTag ordinal
            when (it.ordinal) {
                7 -> musTagsHuman.add(resources.getLocalizedString(2132020160))
                16 -> musTagsHuman.add(resources.getLocalizedString(2132020161))
                8 -> musTagsHuman.add(resources.getLocalizedString(2132020163))
                9 -> musTagsHuman.add(resources.getLocalizedString(2132020164))
                0 -> musTagsHuman.add(resources.getLocalizedString(2132020165))
                17 -> musTagsHuman.add(resources.getLocalizedString(2132020169))
                10 -> musTagsHuman.add(resources.getLocalizedString(2132020171))
                11 -> musTagsHuman.add(resources.getLocalizedString(2132020173))
                15 -> musTagsHuman.add(resources.getLocalizedString(2132020167))
                6 -> musTagsHuman.add(resources.getLocalizedString(2132020168))
                1 -> musTagsHuman.add(resources.getLocalizedString(2132020162))
                else -> {
                }
            }
        }
        return musTagsHuman.joinToString(", ")
    }

    /**
     * Sets the positions of the exercises in list order, gives a unique id to new exercises
     * and publishes them as the exercise list
     */
    fun refreshWorkouts(listToRefresh: List<FreestyleWorkoutModel>) {
        //order list by position
        var auxIncrement = System.currentTimeMillis()
        // Mutates the passed models: each one's position becomes its index in listToRefresh.
        for ((index, model) in listToRefresh.withIndex()) {
            model.position = index
        }
        val newWorkoutList =
            ArrayList<FreestyleWorkoutModel>(listToRefresh.size)
        for (model in listToRefresh) {
            // Only models still carrying -1 get an idKey: the current time in milliseconds, then
            // one more for each further new model. Example: three new models at time T get T, T+1
            // and T+2.
            if (model.idKey == -1L) {
                //generate unique id
                model.idKey = auxIncrement
                auxIncrement++
            }
            newWorkoutList.add(model)
        }


        val orderedList = newWorkoutList.toMutableList()

        // setValue must be called on the main thread. The new state replaces only exerciseList.
        workoutState.value =
            workoutState.value?.copy(exerciseList = orderedList)
    }

    /**
     * Removes a exercise from the warmup, cool down or exercise lists, then refresh workout,
     */
    fun removeExercise(freestyleWorkoutModel: FreestyleWorkoutModel) {
        // by ExerciseGroup ordinal
        when (freestyleWorkoutModel.exerciseGroup.ordinal) {
            // Ordinal 0 removes the first element equal to the model from the warmup list in
            // place, then republishes that list through copy().
            0 -> {
                val workoutList = workoutState.value?.warmupList
                workoutList?.remove(freestyleWorkoutModel)
                workoutList?.let {
                    workoutState.value = workoutState.value?.copy(warmupList = it)
                }
            }

            // Removals from the exercise list go through refreshWorkouts, which renumbers the
            // remaining positions.
            1 -> {
                val workoutList = workoutState.value?.exerciseList
                workoutList?.remove(freestyleWorkoutModel)
                workoutList?.let { refreshWorkouts(it) }
            }

            // Cool-down removals, like warmup removals, leave the remaining positions as they are.
            2 -> {
                val workoutList = workoutState.value?.coolDownList
                workoutList?.remove(freestyleWorkoutModel)
                workoutList?.let {
                    workoutState.value =
                        workoutState.value?.copy(coolDownList = it)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun showFreestyleTutorial() {
        with(repository as FreestyleWorkoutRepository) {
            // TutorialEvent is posted only when the stored preference and the remote flag are both
            // true. The preference is treated as true when absent.
            if (AppHelpers.getBooleanPreference(
                    preferences,
                    "SHOW_FREE_STYLE_TUTORIAL",
                    true
                ) && remoteConfig.getBoolean("show_tutorial_freestyle_workout")
            ) {
                eventLiveData.postValue(TutorialEvent)
            }
        }
    }

    fun saveWorkoutDay(context: Context) {
        val workoutList = workoutState.value
        workoutList?.let {
            val warmupModel = it.warmupList
            val isEmptyWarmups = warmupModel.isEmpty()
            val cooldownItems = it.coolDownList
            val exerciseListItems = it.exerciseList
            // Nothing is saved or started when the state is null or all three lists are empty.
            if (!isEmptyWarmups || exerciseListItems.isNotEmpty() || cooldownItems.isNotEmpty()) {
                val workoutDayName = context.getString(2132020197)
                // The day is stamped with the current time in milliseconds.
                val dayTime = Calendar.getInstance().timeInMillis

                val warmupJson = warmupModel.toJson()
                val exercisesJson = exerciseListItems.toJson()
                val coolDownJson = cooldownItems.toJson()

                // The empty first argument and the status string are passed as given. id is set
                // from changeData's result below.
                val exercise = FreestyleWorkoutDay(
                    "",
                    workoutDayName,
                    dayTime,
                    warmupJson,
                    exercisesJson,
                    coolDownJson,
                    "UNINITIALIZED"
                )
                with(repository as FreestyleWorkoutRepository) {
                    // The existing freestyle day is deleted before the new one is stored.
                    deleteFreestyleDay()

                    // changeData returns the stored day's id, which links each WorkoutExercise
                    // below to it.
                    val workoutDay =
                        database.changeData(exercise)
                    exercise.id = workoutDay
                    val exs = exercise.exercises
                    val list = ArrayList<FreestyleWorkoutModel>()
                    // The exercise JSON just written is parsed back with Gson into models. A
                    // TypeToken supplies the generic list type, which is erased at runtime.
                    if (exs != "") {
                        val freestyleWorkoutType: Type =
                            object : TypeToken<ArrayList<FreestyleWorkoutModel>>() {}.type
                        list.addAll(
                            Gson().fromJson<Collection<FreestyleWorkoutModel>>(
                                exs,
                                freestyleWorkoutType
                            )
                        )
                    }

                    // One WorkoutExercise per model, keeping its tag, rest, superset flag, notes,
                    // position and series. Each one is stored by its own changeData call.
                    list.forEach {
                        val workoutExercise = WorkoutExercise(
                            "",
                            workoutDay,
                            "",
                            it.exerciseTag,
                            it.restTime,
                            it.flagSuperSeries,
                            it.notes,
                            it.position,
                            it.typeSeries,
                            it.listSeries,
                            -1L
                        )
                        database.changeData(
                            workoutExercise
                        )
                    }
                    // StartWorkout carries the day with its new id and is posted only after all
                    // rows are stored.
                    eventLiveData.postValue(
                        StartWorkout(exercise)
                    )
                }
            }
        }
    }

    fun onHeaderClicked(tagHeaderWorkout: ItemHeaderFreestyleWorkoutModel) {
        // by HeaderWorkout ordinal
        when (tagHeaderWorkout.tag.ordinal) {
            // Ordinals 0, 1, 2 and 4 open the generic header sheet. Ordinal 3 opens the equipment
            // sheet with the current equipmentList, and any other ordinal throws.
            0, 1, 2 -> {
                eventLiveData.postValue(
                    ShowBottomSheetHeader(tagHeaderWorkout)
                )
            }

            3 -> {
                eventLiveData.postValue(
                    ShowBottomSheetEquipment(equipmentList)
                )
            }

            4 -> {
                eventLiveData.postValue(
                    ShowBottomSheetHeader(tagHeaderWorkout)
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun onEquipmentChanged(
        context: Context,
        newEquipmentList: List<EquipmentModel>,
        isUserSelected: Boolean
    ) {
        // Calls with isUserSelected false change nothing. newEquipmentList is only counted here,
        // while generateWorkout reads equipmentList, so callers set that field first, as
        // onSelectedEquipmentList does.
        if (isUserSelected) {
            // set header with equipment selection
            var numberSelected = 0
            // Example: three models with two selected give a header count of 2.
            for (e in newEquipmentList) {
                if (e.isSelect) {
                    numberSelected++
                }
            }
            replaceHeaderItem(
                ItemHeaderFreestyleWorkoutModel(
                    HeaderWorkout.EQUIPMENT_WORKOUT,
                    resourceManager.getLocalizedString(2132020203),
                    numberSelected,
                    true
                )
            )


            //generate new workout based on equipment availability
            generateWorkout(context)
            val actionTag = "edit_equipments_freestyle_workout"
            // The same action name is logged to both trackers.
            registerFirebaseEvents.registerSimpleEvent(
                actionTag
            )
            registerMetaEvents.logSimpleEvent(
                actionTag
            )
        }
    }

    fun replaceHeaderItem(model: ItemHeaderFreestyleWorkoutModel) {
        //get headers
        val listHeaders: MutableList<ItemHeaderFreestyleWorkoutModel> = workoutState.value?.workoutFreestyleHeaderList
            ?: createHeaderItems()
        // The last header whose tag matches wins. With no match, index stays 0 and the first
        // header is overwritten.
        var index = 0
        listHeaders.forEachIndexed { position, headerModel ->
            if (headerModel.tag == model.tag) {
                index = position
            }
        }

        //replace correct item
        listHeaders[index] = model
        // The list is changed in place and then republished with setValue, followed by
        // ShowLoadingEvent.
        workoutState.value =
            workoutState.value?.copy(workoutFreestyleHeaderList = listHeaders)

        //update view
        eventLiveData.postValue(ShowLoadingEvent())
    }

    /** A tapped exercise row: the screen opens its edit dialog (OpenEditExerciseDialog). */
    fun selectWorkout(model: FreestyleWorkoutModel) = eventLiveData.postValue(workout.freestyle.ui.OpenEditExerciseDialog(model))

    /** The option picked in a header's sheet (a RadioListModel) applied to that header. */
    fun onSelectedHeaderOption(header: ItemHeaderFreestyleWorkoutModel, option: Any?) =
        onRadioOptionSelected(application, option as RadioListModel, header)

    /**
     * The equipment the user applied in the equipment sheet becomes the session's; a close ([applied] false) and the
     * loading's end (an empty list) change nothing.
     */
    fun onSelectedEquipmentList(list: List<EquipmentModel?>?, applied: Boolean = !list.isNullOrEmpty()) {
        // Example: an empty list with the default argument gives applied false and returns early.
        // Nulls in a non-empty list are dropped.
        if (!applied) return
        equipmentList = ArrayList(list.orEmpty().filterNotNull())
        onEquipmentChanged(application, equipmentList, true)
    }

    fun onRadioOptionSelected(
        context: Context,
        radioListModel: RadioListModel,
        itemHeaderFreestyleWorkoutModel: ItemHeaderFreestyleWorkoutModel
    ) {
        // The option's name becomes the header text, unless the duration branch swaps it for a
        // formatted minutes string.
        var value = radioListModel.name
        // by HeaderWorkout ordinal
        when (itemHeaderFreestyleWorkoutModel.tag.ordinal) {
            // Ordinal 0 is the goal. The option's tag must be a UserGoalTag name, and the workout
            // is regenerated and logged only when the goal actually changes.
            0 -> {
                val previousWorkoutGoal = workoutGoal
                val selectedWorkoutGoal = UserGoalTag.valueOf(radioListModel.tag)
                if (selectedWorkoutGoal != previousWorkoutGoal) {
                    workoutGoal = selectedWorkoutGoal
                    generateWorkout(context)
                    val id = "edit_goal_freestyle_workout"
                    registerFirebaseEvents.registerSimpleEvent(id)
                    registerMetaEvents.logSimpleEvent(id)
                }
            }

            // Ordinal 1 is the duration, with the same change-only regeneration. Its header text
            // is rebuilt even when the selection is unchanged.
            1 -> {
                val previousDuration = durationWorkout
                val selectedDuration = DurationWorkout.valueOf(radioListModel.tag)
                if (selectedDuration != previousDuration) {
                    durationWorkout = selectedDuration
                    generateWorkout(context)
                    val actionTag = "edit_duration_freestyle_workout"
                    registerFirebaseEvents.registerSimpleEvent(actionTag)
                    registerMetaEvents.logSimpleEvent(actionTag)
                }


                // Example: FORTY_FIVE_MINUTES gives 45, which ordinal 1 formats with the same
                // resource as ordinal 0. Ordinal 2 uses another resource.
                val minutes: Int = when (selectedDuration) {
                    DurationWorkout.THIRTY_MINUTES -> 30
                    DurationWorkout.FORTY_FIVE_MINUTES -> 45
                    DurationWorkout.SIXTY_MINUTES -> 60
                }
                // by DurationWorkout ordinal
                value = when (selectedDuration.ordinal) {
                    0 -> resourceManager.getFormattedString(
                        2132020108,
                        minutes
                    )

                    1 -> resourceManager.getFormattedString(
                        2132020108,
                        minutes
                    )

                    2 -> resourceManager.getFormattedString(
                        2132020109,
                        minutes
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Ordinal 2 is the level, with the same change-only rule.
            2 -> {
                val previousLevel = workoutLevel
                val selectedLevel = WorkoutLevelTag.valueOf(radioListModel.tag)
                if (selectedLevel != previousLevel) {
                    workoutLevel = selectedLevel
                    generateWorkout(context)
                    val actionTag = "edit_workout_level_freestyle_workout"
                    registerFirebaseEvents.registerSimpleEvent(
                        actionTag
                    )
                    registerMetaEvents.logSimpleEvent(
                        actionTag
                    )
                }
            }

            else -> {
            }
        }
        // Every branch ends here, so the header shows the chosen value and is marked selected.
        // Other ordinals only change the header.
        replaceHeaderItem(
            ItemHeaderFreestyleWorkoutModel(
                tag = itemHeaderFreestyleWorkoutModel.tag,
                value = value,
                isValueSelected = true
            )
        )
    }

    /** The name the freestyle screen's event handler calls it by. */
    fun onMuscleTagsChanged(context: Context, newMuscleFocusTagList: List<MuscleFocusTag>) = onMusclesChanged(context, newMuscleFocusTagList)

    fun onMusclesChanged(context: Context, newMuscleFocusTagList: List<MuscleFocusTag>) {
        // List equality compares elements in order, so the same tags in another order count as a
        // change and trigger regeneration.
        if (newMuscleFocusTagList != muscleFocusTags) {
            muscleFocusTags = newMuscleFocusTagList
            generateWorkout(context)
            val actionTag = "edit_group_muscles_freestyle_workout"
            registerFirebaseEvents.registerSimpleEvent(actionTag)
            registerMetaEvents.logSimpleEvent(actionTag)
        }
        // The tags are published even when unchanged, followed by ShowLoadingEvent.
        workoutState.postValue(
            workoutState.value?.copy(musclesTags = newMuscleFocusTagList)
        )
        eventLiveData.postValue(ShowLoadingEvent())
    }

    companion object {
        /**
         * Used to select a drawable resource for each muscle
         * @param musclesList The list that will be converted to Android resources
         * @return a new list with drawable ids
         */
        @JvmStatic
        fun muscleTagsToIconIds(musclesList: java.util.ArrayList<MuscleFocusTag>): java.util.ArrayList<Int> {
            // Unlisted tags such as LOMBAR, BACK_LATS and TRAPS add no icon, so the result can be
            // shorter than the input.
            val ids = java.util.ArrayList<Int>()
            musclesList.forEach {
                when (it) {
                    MuscleFocusTag.ABDOMEN -> ids.add(2131231180)
                    MuscleFocusTag.LEG_LAT -> ids.add(2131231380)
                    MuscleFocusTag.BICEPS -> ids.add(2131231222)
                    MuscleFocusTag.CALVES -> ids.add(2131231248)
                    MuscleFocusTag.CHEST -> ids.add(2131231275)
                    MuscleFocusTag.LEG -> ids.add(2131231382)
                    MuscleFocusTag.SHOULDERS -> ids.add(2131231476)
                    MuscleFocusTag.TRICEPS -> ids.add(2131231510)
                    MuscleFocusTag.FOREARM -> ids.add(2131231352)
                    MuscleFocusTag.GLUTEOS -> ids.add(2131231355)
                    MuscleFocusTag.BACK -> ids.add(2131231212)
                    else -> {
                    }
                }
            }

            return ids
        }
    }

    fun addExerciseToGroup(
        workoutExercise: WorkoutExercise
    ) {
        val exerciseList =
            ArrayList<FreestyleWorkoutModel>()


        // Converting also stores the exercise through changeData.
        val workoutModel = toFreestyleWorkoutModel(workoutExercise)

        // by ExerciseGroup ordinal
        when (workoutModel.exerciseGroup.ordinal) {
            // The new model goes first, ahead of the current entries of its list.
            0 -> {
                exerciseList.add(workoutModel)
                workoutState.value?.warmupList?.let { exerciseList.addAll(it) }
                workoutState.value =
                    workoutState.value?.copy(warmupList = exerciseList)
            }

            // For the exercise list, refreshWorkouts then renumbers, so the added exercise takes
            // position 0.
            1 -> {
                exerciseList.add(workoutModel)
                workoutState.value?.exerciseList?.let { exerciseList.addAll(it) }
                refreshWorkouts(exerciseList)
            }

            2 -> {
                exerciseList.add(workoutModel)
                workoutState.value?.coolDownList?.let { exerciseList.addAll(it) }
                workoutState.value =
                    workoutState.value?.copy(coolDownList = exerciseList)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun toFreestyleWorkoutModel(workoutExercise: WorkoutExercise): FreestyleWorkoutModel {
        // The info lookup indexes the list directly by tag, so the tag must be a valid position.
        // The model is always placed in ExerciseGroup.EXERCISE.
        val exerciseInfoList =
            ExerciseInfoRepository.getListAllInternalExerciseInfo(
                application
            )
        // changeData stores the exercise, and its result becomes the model's id.
        val id = (repository as FreestyleWorkoutRepository).database
            .changeData(workoutExercise)
        return FreestyleWorkoutModel(
            id,
            workoutExercise.tag_app_exercise,
            exerciseInfoList[workoutExercise.tag_app_exercise],
            workoutExercise.type_serie,
            workoutExercise.list_series,
            20,
            workoutExercise.rest_time,
            ExerciseGroup.EXERCISE,
            workoutExercise.position,
            workoutExercise.note,
            workoutExercise.flag_super_serie
        )
    }
}
