/*
 * Keeps the note of a workout exercise as observable state and saves the exercise's note, series
 * and last-used time through the repository's database helper. The note LiveData and the event are
 * also exposed under alias names that point to the same objects, so an observer of any alias sees
 * every update. Each write changes the LiveData first and then the entity, and the database save
 * runs on the calling thread. getMuscleGroupsSummary turns an exercise's per-muscle digit string
 * into a readable, comma-separated list.
 */
package app.activity

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.DatabaseHelper
import livedata.SingleLiveEvent
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import kotlin.Pair
import onboarding.OnboardingRepository
import share.PhotoStore

class ExerciseNoteViewModel(
    repository: OnboardingRepository,
    shareWorkoutRepository: PhotoStore,
    application: Application
) : ViewModel() {
    var isNoteLoaded: Boolean
    val workoutRepository: OnboardingRepository
    val shareWorkoutRepository: PhotoStore
    private val application: Application

    /**
     * Starts with an empty note, so observers get a value before loadNote runs.
     */
    private val noteState = MutableLiveData<ScreenState?>(ScreenState(""))
    val noteEvent = SingleLiveEvent<Any?>(0)

    val noteEventView: SingleLiveEvent<Any?> = noteEvent
    val noteStateView: MutableLiveData<ScreenState?> = noteState
    /** The note state under the name the super-series card (WorkoutSuperSerieFragment) observes. */
    val isCollapsed: MutableLiveData<ScreenState?> get() = noteState
    val context: Context get() = application
    /**
     * Both properties would otherwise compile to a JVM setter named setNoteLoaded, so this setter
     * is renamed to avoid the signature clash.
     */
    @set:JvmName("setNoteLoadedAlias")
    var noteLoaded: Boolean
        get() = isNoteLoaded
        set(value) { isNoteLoaded = value }


    init {
        isNoteLoaded = true
        workoutRepository = repository
        this.shareWorkoutRepository = shareWorkoutRepository
        this.application = application
    }

    /**
     * Reads one digit per muscle group from the exercise's code string and lists the primary
     * groups first, then the secondary ones. Example: "31000020000000000" makes chest primary
     * (index 0, '3') and makes shoulder (index 1, '1') and legs (index 6, '2') secondary, so the
     * result is the chest, shoulder and legs strings joined by ", ". Any other object type gives
     * an empty string.
     */
    fun getMuscleGroupsSummary(objInfoExercise: Any): String {
        //retornar todos os grupos musculares que sao target desse exercicio
        val primaryMuscleGroups = StringBuilder()
        val secondaryMuscleGroups = StringBuilder()



        // The order of this list must match the digit positions in the code string: index 0 is
        // chest and index 16 is the last entry added below.
        val listMuscleGroups: MutableList<String?> = ArrayList<String?>()
        listMuscleGroups.add(application.getString(R.string.generic_chest))
        listMuscleGroups.add(application.getString(R.string.generic_shoulder))
        listMuscleGroups.add(application.getString(R.string.generic_abs))
        listMuscleGroups.add(application.getString(R.string.generic_cardio))
        listMuscleGroups.add(application.getString(R.string.generic_biceps))
        listMuscleGroups.add(application.getString(R.string.generic_forearms))
        listMuscleGroups.add(application.getString(R.string.generic_legs))
        listMuscleGroups.add(application.getString(R.string.generic_back))
        listMuscleGroups.add(application.getString(R.string.generic_arm))
        listMuscleGroups.add(application.getString(R.string.upperarm))
        listMuscleGroups.add(application.getString(R.string.generic_hands))
        listMuscleGroups.add(application.getString(R.string.generic_glute))
        listMuscleGroups.add(application.getString(R.string.generic_thigh))
        listMuscleGroups.add(application.getString(R.string.generic_obliquus))
        listMuscleGroups.add(application.getString(R.string.generic_feet))
        listMuscleGroups.add(application.getString(R.string.generic_tricepts))
        listMuscleGroups.add(application.getString(R.string.generic_dorse))


        // One digit per muscle group: '3' primary, '1' or '2' secondary
        val muscleList: String
        if (objInfoExercise is InternalExerciseInfo) {
            muscleList = objInfoExercise.stringGruposMusculares
        } else if (objInfoExercise is UserExercise) {
            muscleList = objInfoExercise.muscle_list
        } else {
            muscleList = "00000000000000000"
        }

        var primaryCount = 0
        var secondaryCount = 0

        // Reads indices 0 to 16, so the code string needs at least 17 characters or get throws
        // StringIndexOutOfBoundsException.
        for (i in 0..16) {
            if (muscleList.get(i) == '3') {
                if (primaryMuscleGroups.length > 0) {
                    primaryMuscleGroups.append(", ")
                }
                primaryMuscleGroups.append(listMuscleGroups.get(i))
                primaryCount++
            } else if (muscleList.get(i) == '1' || muscleList.get(i) == '2') {
                if (secondaryMuscleGroups.length > 0) {
                    secondaryMuscleGroups.append(", ")
                }
                secondaryMuscleGroups.append(listMuscleGroups.get(i))
                secondaryCount++
            }
        }

        val tempList: MutableList<Pair<String, Int>> =
            ArrayList<Pair<String, Int>>()
        tempList.add(
            Pair<String, Int>(
                primaryMuscleGroups.toString(),
                primaryCount
            )
        )
        tempList.add(
            Pair<String, Int>(
                secondaryMuscleGroups.toString(),
                secondaryCount
            )
        )

        // Now concatenate primary and secondary groups regardless of weight
        var orderedMuscleGroups = ""
        // When there are no primary groups, the first pass leaves the result empty and the second
        // pass takes the secondary list whole, with no leading comma. An empty secondary list is
        // skipped.
        for (pair in tempList) {
            if (orderedMuscleGroups.length == 0) {
                orderedMuscleGroups = pair.first
            } else if (pair.first.length > 0) {
                orderedMuscleGroups += ", " + pair.first
            }
        }

        return orderedMuscleGroups
    }

    fun loadNote(workoutExercise: WorkoutExercise) {
        // setValue must run on the main thread.
        noteState.setValue(ScreenState(workoutExercise.note))
    }

    /**
     * The screen state changes before the save, so observers see the new text even if the save
     * afterwards fails.
     */
    fun updateNote(noteText: String, workoutExercise: WorkoutExercise) {
        noteState.setValue(ScreenState(noteText))
        workoutExercise.note = noteText
        workoutRepository.database.saveWorkoutExercise(
            workoutExercise
        )
    }

    /**
     * Drops every series flagged as extra, stores the rest back as JSON and stamps the current
     * time as the last use before saving.
     */
    fun removeExtraSeries(workoutExercise: WorkoutExercise) {
        // keep only the series that are not extra series
        val listSeries: MutableList<WorkoutExerciseSerie> = ArrayList<WorkoutExerciseSerie>()
        // A null result from the parser makes the !! throw NullPointerException.
        val listAllSeries =
            WorkoutExerciseSerie.getListSeriesWith1RM(workoutExercise.list_series)!!
        for (exerciseSerie in listAllSeries) {
            if (!exerciseSerie.isExtraSerie) {
                listSeries.add(exerciseSerie)
            }
        }
        workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(listSeries)
        workoutExercise.last_used = System.currentTimeMillis()
        val db: DatabaseHelper = workoutRepository.database
        db.saveWorkoutExercise(workoutExercise)
        db.getWorkoutExercise(workoutExercise.id)
    }

    /**
     * Stamps the current time, saves, and returns the row re-read by its id; if no row is found,
     * the !! throws.
     */
    fun updateLastUsed(workoutExercise: WorkoutExercise): WorkoutExercise {
        //update db
        workoutExercise.last_used = System.currentTimeMillis()
        val db: DatabaseHelper = workoutRepository.database
        db.saveWorkoutExercise(workoutExercise)
        return db.getWorkoutExercise(workoutExercise.id)!!
    }

    /**
     * Adds a series to the exercise and saves it: its values are the items' numbers (a range such
     * as "15-20" counts by its lower end). [type] becomes the exercise's series type when it has
     * none (-1). Outside Pro an exercise holds at most 5 series: then nothing is added and false
     * comes back.
     */
    fun addSerieToExercise(workoutExercise: WorkoutExercise, series: List<app.workout.assistant2.SerieItemModel>, type: Int): Boolean {
        val listSeries = WorkoutExerciseSerie.getListSeries(workoutExercise.list_series)
        // The Pro check runs before anything changes, so a refused call leaves list_series and
        // type_serie untouched.
        if (!premium.PremiumStatusChecker(application).isPremium() && listSeries.size >= 5) return false
        // Example: items "12" and " 8 - 10" give 12f and 8f; a missing item, or text such as
        // "max", gives 0f.
        fun valueOf(index: Int) = series.getOrNull(index)?.serie_number?.substringBefore('-')?.trim()?.toFloatOrNull() ?: 0f
        // Only the first two items are read, and they become the new series' two values.
        listSeries.add(WorkoutExerciseSerie(valueOf(0), valueOf(1)))
        if (workoutExercise.type_serie == -1) workoutExercise.type_serie = type
        workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(listSeries)
        workoutRepository.database.saveWorkoutExercise(workoutExercise)
        return true
    }

    /** Saves the exercise as it is and returns it as reloaded from the database. */
    fun updateExercise(workoutExercise: WorkoutExercise): WorkoutExercise {
        val db: DatabaseHelper = workoutRepository.database
        db.saveWorkoutExercise(workoutExercise)
        // If no row with this id is found after the save, the !! throws.
        return db.getWorkoutExercise(workoutExercise.id)!!
    }
}
