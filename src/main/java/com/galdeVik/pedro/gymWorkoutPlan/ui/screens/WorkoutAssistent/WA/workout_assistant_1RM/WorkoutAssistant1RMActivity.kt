package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM

import dranenia.BaseActivityInjector
import app.ui.callbacks.InterstitialLoadCallback
import app.analytics2.FirebaseEventLogger
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.workout.assistant2.AssistantEditLambda
import app.workout.assistant2.ExerciseSelectionCoroutine
import app.workout.assistant2.ScrollHelper
import app.workout.assistant2.TimerToggleLambda
import app.workout.assistant2.Workout1RMCallbacks
import app.workout.assistant2.WorkoutAssistantActionFunction
import app.workout.assistant2.WorkoutAssistantClickListener
import assistant.WorkoutAssistantContract
import app.workout.assistant2.WorkoutAssistantListener
import callbacks.EndDialogAction
import app.catalog.ExerciseCatalog
import app.catalog2.ExerciseHelper
import clicklisteners.BindingClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.FadigaMuscular
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import connections.WorkoutServiceConnection
import app.billing2.AppHelpers
import dagger.hilt.android.AndroidEntryPoint
import app.db.DatabaseHelper
import app.binding2.WorkoutPlanBinding
import app.picker.DividerItemDecoration
import app.ui.dialogs.ConfirmDialogFragment
import app.ui.dialogs.NotificationPermissionFragment
import app.editexercise.EditWorkoutExerciseDialog
import app.workout.ui4.ExerciseAdapter
import app.workout.ui4.ExerciseTimerAdapter
import app.workout.ui4.ReorderCallback
import app.workout.ui4.WorkoutPagerAdapter
import app.dialog.FinishWorkoutFragment as FinishWorkoutDialog
import helpers.PermissionsHelper
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrics.WorkoutScore
import app.analytics.WrapperHandler
import app.chronometer.ui.PendingWorkoutDialog
import app.receiver.WorkoutStatusReceiver
import app.billing2.AppHelpers.setStatusBarColor as setStatusBarColorInstantly
import workout.stats.WorkoutStats
import app.events2.AppEventTracker
import app.activity.ExerciseNoteViewModel
import app.activity.WorkoutEvent

/**
 * Tela do assistente de treino em tempo real.
 *
 * O estado do treino (lista de exercícios, posição atual, timers) fica no
 * [RealTimeWorkoutAssistantService]; esta Activity apenas exibe e edita esse estado.
 */
@AndroidEntryPoint
@Suppress("DEPRECATION")
class WorkoutAssistant1RMActivity :
    BaseActivityInjector(11),
    WorkoutAssistantContract {
    /**
     * The methods here never read or change this field; they use the service's own
     * currentExercisePosition.
     */
    var currentExercisePosition: Int = 0
    var timerJob: Job? = null
    /**
     * onCreate sets at most one of these five fields from the intent extra. The matching pending*
     * getter below fills any of them from the saved pending workout the first time it is read.
     */
    var workoutDay: WorkoutDay? = null
    var evroTixDay: EvroTixDay? = null
    var freestyleWorkoutDay: FreestyleWorkoutDay? = null
    var historicWorkoutDay: HistoricWorkoutDay? = null
    var exploreWorkoutDay: ExploreWorkoutDay? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * This is an alias over interstitialAd, so both names read and write the same field.
     */
    var mInterstitialAd: InterstitialAd?
        get() = interstitialAd
        set(value) { interstitialAd = value }
    /**
     * This comes from the "isPendingWorkout" intent extra. It is forwarded to the service, and it
     * opens the pending-workout dialog when onCreate starts the service itself.
     */
    var isPendingWorkout = false
    var isDialogPending = false
    /**
     * In onStart, isAtLastExercise is set to true when the service's current position equals this
     * index. Nothing in this class sets it back to false.
     */
    var lastOpenedIndex: Int = 0
    var isAtLastExercise = false
    var isBackgroundStarted = false
    /**
     * This is set in onCreate only on the path that starts the service. When it is null,
     * stopWorkoutService builds a new intent for the same service class.
     */
    var serviceIntent: Intent? = null
    /**
     * This adapter exists only for the "V1" and "V2" list layouts and stays null for "DEFAULT", so
     * every use checks it first.
     */
    var exercisesListAdapter: ExerciseTimerAdapter? = null
    var listener: WorkoutAssistantListener? = null

    // ── Estatísticas do treino (exibidas no dialog de finalização) ──
    var completedExercises: Int = 0
    /**
     * workoutFinish adds to these counters and never resets them, except totalSeries, which it
     * recomputes. A second run over the same list therefore counts the same series twice.
     */
    var completedSeries: Int = 0
    var totalReps: Int = 0
    var totalSeries: Int = 0
    /**
     * This field is also exposed as totalVolume.
     */
    var totalWeight: Float = 0f
    /**
     * This holds WorkoutScore.calculate over the finished exercise models, truncated to Int. It is
     * set in workoutFinish and is not a count of exercises.
     */
    var finishedExerciseCount: Int = 0

    // ── Flags ─────────────────────────────────────────────────────
    var isInBackground = false
    /**
     * While this is false, onPause may schedule the background-workout reminder.
     */
    var isWorkoutFinished = false
    /**
     * This is read from the remote-config key "finish_workout_directly". When it is true, the back
     * button calls finishWorkout instead of asking, and buttonThree is made invisible.
     */
    var finishWorkoutDirectly = false
    /**
     * This guard makes finishWorkout compute the statistics and show the finish dialog only once
     * per activity instance.
     */
    var isFinishDataSent = false

    /**
     * Every action that touches the running workout goes through this reference. Most methods do
     * nothing when it is null, but several use !! and need it to be set.
     */
    var workoutService: RealTimeWorkoutAssistantService? = null
    var updateJob: Job? = null
    lateinit var binding: WorkoutPlanBinding

    @Inject
    lateinit var firebaseEvents: FirebaseEventLogger
    /**
     * These read-only aliases return the injected instances under the names the rest of the class
     * uses.
     */
    val registerFirebaseEvents get() = firebaseEvents

    @Inject
    lateinit var metaEvents: AppEventTracker
    val registerMetaEvents get() = metaEvents

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    val firebaseRemoteConfig get() = remoteConfig

    var savedTimestamp: Long? = null
    var restoredTimestamp: Long? = null

    /**
     * The viewModels() delegate scopes this ViewModel to the activity, so it survives
     * configuration changes.
     */
    val viewModel: ExerciseNoteViewModel by viewModels()
    /**
     * This is captured when the activity object is created. It is passed to the finish dialog as
     * the workout start time, and updateMuscleFatigue uses it to count the hours elapsed.
     */
    var startTimeMillis: Long = Calendar.getInstance().timeInMillis
    var selectedPosition: Int = -1
    // The entry the exercise editor replaces; -1 appends the saved exercise (SwitchDelegate type 19).
    var editedExercisePosition: Int = -1
    /**
     * The adapter is created lazily on first use and is tied to this activity's fragment manager
     * and lifecycle.
     */
    val pagerAdapter by lazy { WorkoutPagerAdapter(supportFragmentManager, lifecycle) }
    val scrollHelper = ScrollHelper(this)
    // The exercise fragments read the scroll helper under this name.
    val activityHelper get() = scrollHelper
    /**
     * This adapter is attached to daysList only for the "DEFAULT" layout. removeExercise and
     * request 2 write into it directly.
     */
    val exerciseListAdapter by lazy { ExerciseAdapter(AssistantEditLambda(this, 0)) }
    /**
     * This stays at -1 until onPause computes the reminder time and stores it here.
     */
    var backgroundTimeMillis = -1L
    /**
     * This is read from the remote-config key "list_of_upcoming_exercises". The code branches on
     * "DEFAULT", "V1" and "V2"; any other value builds neither list and uses the 8 dp statistics
     * margin.
     */
    var listVersion: String = ""
    /**
     * The service connection is bound in onStart and unbound in onStop.
     */
    val serviceConnection = WorkoutServiceConnection(this, 1)
    /**
     * The receiver is registered for the "SERVICE_RESULT" local broadcast in onStart and
     * unregistered in onStop.
     */
    val serviceResultReceiver = WorkoutStatusReceiver(this, 11)

    /** Exercício que está sendo substituído pela tela de edição (request code 2). */
    var pendingExerciseModel: WorkoutExerciseModel = WorkoutExerciseModel(false, WorkoutExercise(), Any())

    val appContext: Context
        get() = applicationContext

    /**
     * Each pending* getter works the same way. It returns the cached field if set; otherwise it
     * loads the pending record and caches that kind of day. Any exception yields null and caches
     * nothing, so the next read tries again.
     */
    val pendingEvroTixDay: EvroTixDay?
        get() {
            evroTixDay?.let { return it }
            return try {
                // This loads the whole pending record on each uncached read but keeps only the
                // EvroTixDay part. A null part is cached as null, so the next read loads again.
                PendingWorkoutDataBase.loadPendingWorkout(appContext).evroTixDay.also { evroTixDay = it }
            } catch (e: Exception) {
                null
            }
        }

    val pendingFreestyleWorkoutDay: FreestyleWorkoutDay?
        get() {
            freestyleWorkoutDay?.let { return it }
            return try {
                PendingWorkoutDataBase.loadPendingWorkout(appContext).freestyleWorkoutDay.also { freestyleWorkoutDay = it }
            } catch (e: Exception) {
                null
            }
        }

    val pendingWorkoutDay: WorkoutDay?
        get() {
            workoutDay?.let { return it }
            return try {
                PendingWorkoutDataBase.loadPendingWorkout(appContext).workoutDay.also { workoutDay = it }
            } catch (e: Exception) {
                null
            }
        }

    val pendingExploreWorkoutDay: ExploreWorkoutDay?
        get() {
            exploreWorkoutDay?.let { return it }
            return try {
                PendingWorkoutDataBase.loadPendingWorkout(appContext).exploreWorkoutDay.also { exploreWorkoutDay = it }
            } catch (e: Exception) {
                null
            }
        }

    val pendingHistoricWorkoutDay: HistoricWorkoutDay?
        get() {
            historicWorkoutDay?.let { return it }
            return try {
                PendingWorkoutDataBase.loadPendingWorkout(appContext).historicWorkoutDay.also { historicWorkoutDay = it }
            } catch (e: Exception) {
                null
            }
        }

    // State and actions as the receiver, the pages and the listeners of this screen name them.
    var pendingDialogFragment: Job? = null
    var pendingDialog: Job? = null
    var progressJob: Job? = null
    var pendingRequestCode = 0
    var isTutorialShown = false
    var lastExerciseIndex = 0
    var pausedAt: Long? = null
    val service get() = workoutService
    val assistantService get() = workoutService
    /**
     * Each read builds a new WorkoutAssistantListener, so callers do not share a single instance.
     */
    val exerciseOptionsCallback: app.chronometer.ui.OptionSelectListener get() = WorkoutAssistantListener(this)
    /**
     * This is an alias over totalWeight, so writes through either name change the same value.
     */
    var totalVolume: Float
        get() = totalWeight
        set(value) { totalWeight = value }

    /**
     * These one-line members forward to the methods below under the names other classes call. They
     * add no logic of their own.
     */
    fun addExercise(exercise: WorkoutExercise) = openAddExercise(exercise)
    fun adjustTimers(millis: Long) = subtractBackgroundTime(millis)
    fun updateExerciseState(model: WorkoutExerciseModel) = updateExerciseInBackground(model)
    fun openExerciseEditorAt(model: WorkoutExerciseModel, position: Int) = showEditExerciseSheet(this, model, position)
    fun openExerciseEditor(model: WorkoutExerciseModel) = openExerciseEditor(this, model)
    /** Makes the exercise picked in the list the running one. */
    fun confirmNewPosition(position: Int) = selectExercise(position)
    /**
     * Alias for calculateMuscleFatigue.
     */
    fun buildMuscleFatigueList() = calculateMuscleFatigue()
    val viewBinding get() = binding
    /** The session's exercises, the current one's user-exercise id, and the whole exercise history, as the add-serie action reads them. */
    val elites: List<WorkoutExerciseModel> get() = workoutService?.exerciseModels ?: emptyList()
    /**
     * getOrNull returns null instead of throwing when the service's position is outside its list.
     * A null service also gives null.
     */
    val userExerciseId: String? get() = workoutService?.let { it.exerciseModels.getOrNull(it.currentExercisePosition)?.id_user_exercise }
    /**
     * Each read opens a new DatabaseHelper and reloads every finished exercise.
     */
    val allFinishedExercises: List<com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise>
        get() = app.db.DatabaseHelper(this).getFinishedExercises()
    /**
     * Alias for workoutFinish, so it also adds to the running counters rather than replacing them.
     */
    fun calculateStatistics(
        exercisePosition: Int, seriePosition: Int, superSeriePosition: Int,
        exercises: ArrayList<WorkoutExerciseModel>, superSerieExercises: ArrayList<WorkoutExerciseModel>,
    ) = workoutFinish(exercisePosition, seriePosition, superSeriePosition, exercises, superSerieExercises)

    /**
     * Serie 0 makes the picked exercise start from its first serie.
     */
    fun selectExercise(position: Int) {
        workoutService?.goToPosition(position, 0)
    }

    /**
     * This does nothing when the service is not bound.
     */
    fun goToNextExercise() {
        workoutService?.moveToNext()
    }

    fun updatePauseButton() {
        // The icon shows play while the service reports a pause, and pause otherwise.
        binding.iconView.setImageResource(if (workoutService?.isPause == true) R.drawable.ic_play else R.drawable.ic_pause)
    }

    /**
     * Redraws the screen from the service (the delay and rounding are the callers' own). Until it has
     * run once (isTutorialShown), each exercise update of the status receiver schedules it.
     */
    fun setupUI(delayMillis: Long, round_number_for_longer_rest: Boolean) {
        // Neither parameter is read; the redraw itself is left to the service.
        isTutorialShown = true
        workoutService?.refreshExerciseUI()
    }

    /**
     * If no service is bound, this returns without touching the list or the screen.
     */
    fun executeRefreshExercises() {
        val service = workoutService ?: return
        if (exercisesListAdapter != null) {
            // The V1/V2 list is rebuilt from the service's whole list and position before the
            // service redraws the current exercise.
            exercisesListAdapter!!.setItems(service.currentExercisePosition, service.exerciseList)
            exercisesListAdapter!!.notifyDataSetChanged()
        }
        service.refreshExerciseUI()
    }

    /** An exercise saved in the editor takes the place of the one with its id (request 2 path). */
    fun replaceExercise(exercise: WorkoutExercise) {
        // If no entry matches the id, pendingExerciseModel keeps whatever the last editor launch
        // stored.
        workoutService?.exerciseList?.firstOrNull { it.workoutExercise.id == exercise.id }?.let { pendingExerciseModel = it }
        // This sends a built intent under the same "exercicio" key the add screen uses. The
        // request-2 branch of onActivityResult then does the replacement, list refresh, save and
        // sheet dismissal, just as for a real result.
        onActivityResult(2, Activity.RESULT_OK, Intent().putExtra("exercicio", exercise))
    }

    /** Abre a tela de adição de exercício durante o treino. */
    fun openAddExercise(exercise: WorkoutExercise) {
        // These are the same createIntent flags that openExerciseEditor uses, except the last one,
        // which is false here and true there.
        val intent = DialogAddExerciseActivity.createIntent(this, exercise, true, true, false)
        // Request code 1 makes onActivityResult append the returned exercise to the end of the
        // list.
        startActivityForResult(intent, 1)
    }

    /**
     * Soma a fadiga de cada um dos 17 grupos musculares a partir dos exercícios
     * finalizados. Cada caractere da lista de músculos ('1', '2' ou '3') soma 10, 20 ou 30.
     */
    fun calculateMuscleFatigue(): ArrayList<FadigaMuscular> {
        // A missing service or list makes the method return an empty list.
        val exercises = workoutService?.exerciseList
        if (exercises != null) {
            val fatigueList = ArrayList<FadigaMuscular>()
            val muscleLevels = ArrayList<Int>()
            // The list gets one slot per muscle-group index, 0 to 16.
            repeat(17) { muscleLevels.add(0) }
            for (model in exercises) {
                if (model.isFinished) {
                    // A UserExercise supplies muscle_list. An InternalExerciseInfo supplies
                    // stringGruposMusculares in the next step, which overrides it.
                    var muscleList: String? =
                        if (model.objInfoExercise is UserExercise) {
                            (model.objInfoExercise as UserExercise).muscle_list
                        } else {
                            null
                        }
                    if (model.objInfoExercise is InternalExerciseInfo) {
                        muscleList = (model.objInfoExercise as InternalExerciseInfo).stringGruposMusculares
                    }
                    // Only the first 17 characters are read, and any other character adds nothing.
                    // For example, "12000000000000003" adds 10 to group 0, 20 to group 1 and 30 to
                    // group 16.
                    for (i in 0 until 17) {
                        when (muscleList!![i]) {
                            '1' -> muscleLevels[i] = muscleLevels[i] + 10
                            '2' -> muscleLevels[i] = muscleLevels[i] + 20
                            '3' -> muscleLevels[i] = muscleLevels[i] + 30
                        }
                    }
                }
            }
            // Only groups with a non-zero total are returned, as FadigaMuscular(-1, group, total).
            // For example, two finished exercises with '2' and '3' at index 4 give
            // FadigaMuscular(-1, 4, 50).
            for (i in 0 until muscleLevels.size) {
                if (muscleLevels[i] > 0) {
                    fatigueList.add(FadigaMuscular(-1, i, muscleLevels[i]))
                }
            }
            return fatigueList
        }
        return ArrayList()
    }

    /**
     * Fecha o dialog de edição de exercício que estiver aberto no momento.
     * Não faz nada se não houver dialog aberto.
     */
    fun dismissEditExerciseSheet() {
        // This tag is the one showEditExerciseSheet uses when it opens the sheet.
        val sheet = supportFragmentManager.findFragmentByTag("EDIT_EXERCISE_BOTTOM_SHEET_TAG")
        // Only an EditWorkoutExerciseDialog under this tag is closed. dismissAllowingStateLoss
        // lets this run even after state has been saved.
        if (sheet is EditWorkoutExerciseDialog) {
            sheet.dismissAllowingStateLoss()
        }
    }

    /**
     * Remove um exercício da lista do treino e atualiza a tela.
     *
     * @param model              O exercício que será removido
     * @param deleteFromDatabase Se true, apaga também do banco. Se false, apenas da tela.
     */
    fun removeExercise(
        model: WorkoutExerciseModel,
        deleteFromDatabase: Boolean,
    ) {
        // Proteção: não deixa remover o último exercício do treino
        if ((workoutService?.exerciseList?.size ?: 0) <= 1) {
            // With one exercise or none left, the method only shows the toast and removes nothing.
            Toast.makeText(this, R.string.toast_one_exercise_left, Toast.LENGTH_LONG).show()
            return
        }
        val exercises = workoutService!!.exerciseList ?: return
        // Descobre a posição do exercício na lista, compara pelo ID
        val exercisePosition = exercises.indexOfFirst { it.workoutExercise.id == model.workoutExercise.id }

        // This is captured before removal, because removal shifts the indexes it would be compared
        // against.
        val wasRunningCurrent = exercisePosition == workoutService!!.currentExercisePosition
        workoutService!!.exerciseList?.removeAt(exercisePosition)
        // Removing an entry before the current one moves the current one down by one index. For
        // example, with current 3 and index 1 removed, current becomes 2 and still points at the
        // same exercise.
        if (exercisePosition < workoutService!!.currentExercisePosition) {
            workoutService!!.currentExercisePosition--
        }

        // After removal, the next exercise slides into the removed index, so the same index now
        // names the exercise that follows.
        if (wasRunningCurrent && exercisePosition < (workoutService!!.exerciseList?.size ?: 0)) {
            // O exercício seguinte assume a posição removida, começando da primeira série
            workoutService!!.goToPosition(exercisePosition, 0)
            workoutService!!.refreshExerciseUI()
        } else if (wasRunningCurrent && workoutService!!.exerciseList?.isNotEmpty() == true) {
            // Removeu o último exercício — volta para o anterior
            workoutService!!.currentExercisePosition = workoutService!!.exerciseList.size - 1
            workoutService!!.goToPosition(workoutService!!.currentExercisePosition, 0)
            workoutService!!.refreshExerciseUI()
        }

        // Apaga do banco de dados se necessário
        if (deleteFromDatabase) {
            // When requested, the exercise row is always deleted. The day's exercise_count is
            // lowered and saved only when the id condition holds and a WorkoutDay is loaded.
            val databaseHelper = DatabaseHelper(this)
            databaseHelper.deleteWorkoutExercise(model.workoutExercise)
            if (model.workoutExercise.id.equals("")) {
                workoutDay?.let { day ->
                    day.exercise_count = day.exercise_count - 1
                    databaseHelper.saveWorkoutDay(day)
                }
            }
        }

        // The next step refreshes whichever list layout listVersion picked.
        val remainingCount = workoutService!!.exerciseList?.size ?: 0
        if (remainingCount > 0) {
            if (listVersion == "DEFAULT") {
                // Mostra os próximos exercícios: os da superserie seguinte até o primeiro fora dela
                val nextPosition = workoutService!!.currentExercisePosition + 1
                if (nextPosition < remainingCount) {
                    val nextExercises = ArrayList<WorkoutExerciseModel>()
                    val allExercises = workoutService!!.exerciseList!!
                    // For example, if the flags after the current exercise are 1, 1, 0, 1, the
                    // walk adds the two flagged-1 entries and the 0 entry, then stops. Entries
                    // with a flag above 1 are skipped.
                    for (next in allExercises.subList(nextPosition, allExercises.size)) {
                        if (next.flag_super_serie == 1) {
                            nextExercises.add(next)
                            continue
                        }
                        if (next.flag_super_serie < 1) {
                            nextExercises.add(next)
                            break
                        }
                    }
                    val adapter = exerciseListAdapter
                    // The adapter's list is replaced in place only when its contents differ, which
                    // avoids a full redraw when nothing changed.
                    if (nextExercises != adapter.currentList) {
                        adapter.currentList.clear()
                        adapter.currentList.addAll(nextExercises)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // V1 and V2 show the whole list from the service. V2 additionally recomputes its
                // next index.
                if (exercisesListAdapter != null) {
                    val allExercises = workoutService?.exerciseList!!
                    val position = workoutService?.currentExercisePosition!!
                    exercisesListAdapter!!.setItems(position, allExercises)
                    if (listVersion == "V2") {
                        exercisesListAdapter!!.updateNextIndex()
                    }
                    exercisesListAdapter!!.notifyDataSetChanged()
                }
            }
        } else {
            binding.captionTwo.visibility = View.GONE
            binding.cardThree.visibility = View.GONE
        }
        // The success toast is shown and any open edit sheet is closed whichever branch ran above.
        Toast.makeText(this, getString(R.string.toast_successfully_saved), Toast.LENGTH_LONG).show()
        dismissEditExerciseSheet()
    }

    /** Calorias estimadas dos exercícios já finalizados. */
    fun countFinishedExercises(): Int {
        // Only finished exercises count.
        val finishedExercises = ArrayList<WorkoutExercise>()
        for (model in workoutService!!.exerciseList) {
            if (model.isFinished) {
                finishedExercises.add(model.workoutExercise)
            }
        }
        // The finished exercises go to WorkoutStats.calculateCalories, and the result is truncated
        // to Int.
        return WorkoutStats.calculateCalories(finishedExercises).toInt()
    }

    /**
     * Soma a fadiga do treino atual à fadiga muscular salva, limitada a 100.
     */
    fun updateMuscleFatigue() {
        val now = Calendar.getInstance()
        val start = Calendar.getInstance()
        start.timeInMillis = startTimeMillis
        val hourMillis = 3600000L
        // Hours are counted across whole-hour boundaries since the epoch. For example, a start at
        // 10:59 and a call at 11:01 give 1, and 11:01 to 11:58 gives 0.
        val hoursElapsed = now.timeInMillis / hourMillis - start.timeInMillis / hourMillis
        val workoutFatigue = calculateMuscleFatigue()
        if (hoursElapsed > 0L) {
            for (fatigue in workoutFatigue) {
                // Groups whose rate is already 0 are neither reduced nor saved.
                if (fatigue.taxa != 0) {
                    val muscleGroup = fatigue.id_grupo_muscular
                    // The rate drops by hoursElapsed times a per-group expression, in which groups
                    // 1, 6 and 11 use 25 where the others use 30.
                    var rate =
                        fatigue.taxa -
                            (
                                hoursElapsed.toFloat() *
                                    ((if (muscleGroup != 1 && muscleGroup != 6 && muscleGroup != 11) 30 else 25) / 24)
                            ).toInt()
                    // The reduced rate never goes below 0.
                    if (rate < 0) {
                        rate = 0
                    }
                    fatigue.taxa = rate
                }
            }
        }
        val databaseHelper = DatabaseHelper(this)
        // The saved list is indexed directly by group id, so it must hold an entry for every group
        // index this workout produces.
        val fatigueLevels = databaseHelper.getMuscleFatigueList()
        for (fatigue in workoutFatigue) {
            if (fatigue.taxa != 0) {
                // The saved level plus this workout's rate is capped at 100. For example, 85 + 30
                // gives 100.
                var level = fatigue.taxa + fatigueLevels[fatigue.id_grupo_muscular].level_fatigue.toInt()
                if (level > 100) {
                    level = 100
                }
                fatigueLevels[fatigue.id_grupo_muscular].level_fatigue = level.toFloat()
                // The timestamp is refreshed only for groups that changed.
                fatigueLevels[fatigue.id_grupo_muscular].last_update = Calendar.getInstance().timeInMillis
                databaseHelper.updateMuscleFatigue(fatigueLevels[fatigue.id_grupo_muscular])
            }
        }
    }

    /**
     * Cancela o alarme de treino em segundo plano e mostra o dialog de treino pendente.
     */
    fun showPendingWorkoutDialog() {
        // The preference defaults to true, so the dialog shows unless something has stored false
        // under this key.
        if (!applicationContext.getSharedPreferences("PendingWorkout", Context.MODE_PRIVATE)
                .getBoolean("showDialogPendingWorkout", true)
        ) {
            return
        }
        // Both stored times go back to -1, so onResume no longer sees a pending reminder.
        AppHelpers.putLong(-1L, this, "NOTIFICATION_TIME_WORKOUT")
        AppHelpers.putLong(-1L, this, "NOTIFICATION_TIME_WORKOUT_WENT_BACKGROUND")
        val intent = Intent(this, AlarmReceiver::class.java)
        // This uses request code 332, the same intent and the same flags as onResume, so cancel
        // targets the same alarm PendingIntent.
        val pendingIntent =
            PendingIntent.getBroadcast(
                this,
                332,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        AppHelpers.putLong(-1L, this, "NOTIFICATION_TIME_WORKOUT")
        val title = getString(R.string.save_or_leave_this_workout_title)
        val positiveButtonText = getString(2132018506)
        val negativeButtonText = getString(2132018568)
        // The title and button labels travel as fragment arguments.
        val dialog = PendingWorkoutDialog()
        val arguments = Bundle()
        arguments.putString("title", title)
        arguments.putString("positiveButtonText", positiveButtonText)
        arguments.putString("negativeButtonText", negativeButtonText)
        dialog.arguments = arguments
        // WorkoutAssistantActionFunction with code 2 receives the button click.
        dialog.allowClickListener = WorkoutAssistantActionFunction(this, 2)
        // The back-press dialog uses the same tag, "DELETE_DIALOG".
        dialog.show(supportFragmentManager, "DELETE_DIALOG")
    }

    /**
     * Calcula as estatísticas do treino e abre o dialog de finalização.
     * Só roda uma vez e apenas se algum timer do serviço estiver ativo.
     */
    fun finishWorkout() {
        // After the first successful run, every later call returns here.
        if (isFinishDataSent) {
            return
        }
        val service = workoutService
        if (service != null) {
            // If no timer of the service is set, the method returns before any statistics are
            // computed. A null service also leads to no action.
            if (service.executionTimer == null &&
                service.restTimer == null &&
                service.pauseTimer == null &&
                service.countdownTimer == null &&
                service.stopwatchTimer == null
            ) {
                return
            }
            val currentService = workoutService!!
            // The statistics use the service's live positions. The superserie index tells
            // workoutFinish how far the current superserie round has gone.
            workoutFinish(
                currentService.currentExercisePosition,
                currentService.currentSeriePosition,
                currentService.getSuperSerieIndex(),
                currentService.exerciseList,
                currentService.superSerieList,
            )
            // This is set only after the statistics are added, and before the dialog is shown.
            isFinishDataSent = true
            // The dialog receives the service's elapsed, resting and paused times together with
            // the counters that workoutFinish just filled.
            val dialog =
                FinishWorkoutDialog.newInstance(
                    startTimeMillis,
                    workoutService!!.elapsedTime,
                    workoutService!!.restingTime,
                    workoutService!!.pausedTime,
                    completedExercises,
                    completedSeries,
                    totalReps,
                    totalSeries,
                    totalWeight,
                    workoutService!!.exerciseList,
                    Workout1RMCallbacks(this),
                )
            dialog.finishListener = Workout1RMCallbacks(this)
            dialog.show(supportFragmentManager, "")
        }
    }

    /** Para o serviço do treino e limpa o treino pendente salvo. */
    fun stopWorkoutService() {
        // Both branches run the same steps. They differ only in whether the stored serviceIntent
        // or a new one is passed to stopService.
        if (serviceIntent != null) {
            workoutService?.let { service ->
                service.stoppedByUser = true
                // stopForeground(true) also removes the service's notification.
                service.stopForeground(true)
                service.releaseResources()
            }
            stopService(serviceIntent)
        } else {
            workoutService?.let { service ->
                service.stoppedByUser = true
                service.stopForeground(true)
                service.releaseResources()
            }
            stopService(Intent(this, RealTimeWorkoutAssistantService::class.java))
        }
        // The saved pending workout is cleared in both cases, so a later onCreate finds nothing to
        // resume unless the intent carries a day.
        PendingWorkoutDataBase.clear(applicationContext)
    }

    /**
     * Salva todos os exercícios do treino atual no banco de dados.
     */
    fun saveAllExercises() {
        val databaseHelper = DatabaseHelper(this)
        // The service must be bound, because !! throws otherwise. Each WorkoutExercise is saved
        // one at a time.
        for (model in workoutService!!.exerciseList) {
            databaseHelper.saveWorkoutExercise(model.workoutExercise)
        }
    }

    /**
     * Acumula as estatísticas do treino: exercícios e séries concluídos, repetições,
     * carga total e, para o exercício (ou superserie) em andamento, as séries já feitas.
     */
    fun workoutFinish(
        exercisePosition: Int,
        seriePosition: Int,
        superSeriePosition: Int,
        exercises: ArrayList<WorkoutExerciseModel>,
        superSerieExercises: ArrayList<WorkoutExerciseModel>,
    ) {
        val finishedModels = ArrayList<WorkoutExerciseModel>()
        // For an exercise already marked finished, every serie in its list counts.
        for (model in exercises) {
            if (model.isFinished) {
                for (serie in model.listSeries) {
                    // The accumulation rule is the same in all three loops. Type 0 adds value1 to
                    // reps and value2 to weight, type 4 adds value1 to reps, type 3 adds value1 to
                    // weight, and other types count only as a serie.
                    if (model.type_serie == 0) {
                        totalReps = (serie.value1 + totalReps).toInt()
                        totalWeight = serie.value2 + totalWeight
                    }
                    if (model.type_serie == 4) {
                        totalReps = (serie.value1 + totalReps).toInt()
                    }
                    if (model.type_serie == 3) {
                        totalWeight = serie.value1 + totalWeight
                    }
                    completedSeries++
                }
                completedExercises++
                finishedModels.add(model)
            }
        }
        // Only exercises marked finished go into the score.
        finishedExerciseCount = WorkoutScore.calculate(finishedModels).toInt()
        // While a superserie is running, the unfinished members are counted by their place in the
        // round, and the single-exercise branch below is skipped.
        if (superSerieExercises.size > 0) {
            for (i in 0 until superSerieExercises.size) {
                val model = superSerieExercises[i]
                if (!model.isFinished) {
                    val lastSerie: Double
                    // Members before the current one have already done the current serie, so
                    // series 0 through seriePosition count. For example, with seriePosition 2 and
                    // 3 series, series 0–2 count and the member counts as completed.
                    if (i < superSeriePosition) {
                        if (model.listSeries.size - 1 <= seriePosition) {
                            completedExercises++
                        }
                        lastSerie = Math.min((model.listSeries.size - 1).toDouble(), seriePosition.toDouble())
                    } else {
                        // The current member and those after it have done only the series before
                        // seriePosition. For example, with seriePosition 2 and 3 series, series
                        // 0–1 count, and the member is not completed.
                        if (model.listSeries.size - 1 < seriePosition) {
                            completedExercises++
                        }
                        lastSerie = Math.min((model.listSeries.size - 1).toDouble(), (seriePosition - 1).toDouble())
                    }
                    val lastSerieIndex = lastSerie.toInt()
                    // With seriePosition 0, the later members get index -1 and add nothing.
                    if (lastSerieIndex >= 0) {
                        for (j in 0..lastSerieIndex) {
                            val serie = model.listSeries[j]
                            if (model.type_serie == 0) {
                                totalReps = (serie.value1 + totalReps).toInt()
                                totalWeight = serie.value2 + totalWeight
                            }
                            if (model.type_serie == 4) {
                                totalReps = (serie.value1 + totalReps).toInt()
                            }
                            if (model.type_serie == 3) {
                                totalWeight = serie.value1 + totalWeight
                            }
                            completedSeries++
                        }
                    }
                }
            }
        } else if (exercisePosition < exercises.size && !exercises[exercisePosition].isFinished) {
            // Outside a superserie, only the current unfinished exercise adds its done series.
            val model = exercises[exercisePosition]
            // The series before the current one count, capped at the list size. For example, with
            // seriePosition 2, series 0 and 1 count.
            val doneSeries = Math.min(seriePosition, model.listSeries.size)
            for (j in 0 until doneSeries) {
                val serie = model.listSeries[j]
                if (model.type_serie == 0) {
                    totalReps = (serie.value1 + totalReps).toInt()
                    totalWeight = serie.value2 + totalWeight
                }
                if (model.type_serie == 4) {
                    totalReps = (serie.value1 + totalReps).toInt()
                }
                if (model.type_serie == 3) {
                    totalWeight = serie.value1 + totalWeight
                }
                completedSeries++
            }
        }
        // The planned total is recomputed from every exercise's series list, finished or not.
        totalSeries = 0
        for (model in exercises) {
            totalSeries = model.listSeries.size + totalSeries
        }
    }

    /** Desconta dos tempos do serviço o tempo passado em segundo plano, sem ficar negativo. */
    fun subtractBackgroundTime(millis: Long) {
        // Each time is reduced by the background span and stops at 0. For example, elapsed 5000
        // with millis 8000 gives 0, and rest left 10000 with millis 3000 gives 7000.
        if (workoutService != null) {
            val remainingElapsed = workoutService!!.elapsedTime - millis
            workoutService!!.elapsedTime = if (workoutService!!.elapsedTime <= millis) 0L else remainingElapsed
            val restTimeLeft = workoutService!!.restTimeLeft
            workoutService!!.restTimeLeft = if (workoutService!!.restTimeLeft > millis) restTimeLeft - millis else 0L
        }
    }

    /**
     * Alterna entre o modo normal e o modo de edição do treino.
     */
    fun setEditMode(isEnabled: Boolean) {
        // isEditMode lives in the companion, so every instance of this screen in the process
        // shares it.
        if (isEnabled) {
            // The call-to-action label switches with the mode, and the pager pages are told about
            // the mode as well.
            binding.ctaButton.setButtonText(2132020332)
            isEditMode = true
            pagerAdapter.setEditMode(true)
        } else {
            binding.ctaButton.setButtonText(2132017950)
            isEditMode = false
            pagerAdapter.setEditMode(false)
        }
    }

    fun updateExerciseInBackground(model: WorkoutExerciseModel) {
        // Nothing is launched without a bound service and its list.
        val service = workoutService
        if (service != null) {
            val exercises = service.exerciseList
            if (exercises != null) {
                // The work runs on the IO dispatcher inside lifecycleScope, so it is cancelled
                // when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) { ExerciseSelectionCoroutine(exercises, this@WorkoutAssistant1RMActivity, model) }
            }
        }
    }

    /** Registra a faixa de duração do treino, em minutos. */
    fun logWorkoutDuration(minutes: Long) {
        // The bands include their upper bound. For example, 10 logs 0–10, 11 and 30 log 10–30, 50
        // logs 30–50, and 51 logs 50+.
        if (minutes <= 10L) {
            registerFirebaseEvents.logEvent("workout_duration_0_10min")
            registerMetaEvents.logSimpleEvent("workout_duration_0_10min")
        } else if (minutes <= 30L) {
            registerFirebaseEvents.logEvent("workout_duration_10_30min")
            registerMetaEvents.logSimpleEvent("workout_duration_10_30min")
        } else if (minutes <= 50L) {
            registerFirebaseEvents.logEvent("workout_duration_30_50min")
            registerMetaEvents.logSimpleEvent("workout_duration_30_50min")
        } else {
            registerFirebaseEvents.logEvent("workout_duration_50_plus_min")
            registerMetaEvents.logSimpleEvent("workout_duration_50_plus_min")
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Request 1 appends the returned exercise and request 2 replaces an existing one. Other
        // codes, and results that are not OK, change nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val workoutExercise = data?.getSerializableExtra("exercicio") as WorkoutExercise
            // When id_user_exercise is set, the info is loaded from the user exercise table.
            // Otherwise it comes from ExerciseHelper by the app tag.
            val exerciseInfo: Any? =
                if (!workoutExercise.id_user_exercise.equals("")) {
                    DatabaseHelper(this).getUserExercise(workoutExercise.id_user_exercise)
                } else {
                    // A negative tag shows an error toast and returns before the list or the
                    // database changes.
                    if (workoutExercise.tag_app_exercise < 0) {
                        Toast.makeText(this, R.string.error_save_exercise, Toast.LENGTH_LONG).show()
                        return
                    }
                    ExerciseHelper.getExerciseInfo(workoutExercise.tag_app_exercise, this)
                }
            // A newly added exercise always starts as unfinished.
            val workoutExerciseModel = WorkoutExerciseModel(false, workoutExercise, exerciseInfo)

            // The status is read before the new entry is appended. If it was 10, moveToPrevious
            // runs after the list refresh.
            val isResetting = workoutService!!.currentStatus == 10

            // Adiciona o novo exercício ao final da lista do treino
            workoutService!!.exerciseList.add(workoutExerciseModel)
            // Only the V1/V2 adapter is refreshed here. The DEFAULT upcoming list is not changed
            // by an append.
            if (exercisesListAdapter != null) {
                val exercises = workoutService?.exerciseList!!
                val position = workoutService?.currentExercisePosition!!
                exercisesListAdapter!!.setItems(position, exercises)
                if (listVersion == "V2") {
                    exercisesListAdapter!!.updateNextIndex()
                }
                exercisesListAdapter!!.notifyDataSetChanged()
            }

            if (isResetting) {
                workoutService!!.moveToPrevious()
            }

            val databaseHelper = DatabaseHelper(this)
            // The day's exercise_count is set to the new list size, which already includes the
            // appended entry.
            if (workoutExercise.id.equals("")) {
                workoutDay?.let { day ->
                    day.exercise_count = workoutService!!.exerciseList.size
                    databaseHelper.saveWorkoutDay(day)
                }
            }

            // The exercise is saved with last_used set to the time of the add.
            workoutExercise.last_used = System.currentTimeMillis()
            databaseHelper.saveWorkoutExercise(workoutExercise)
            Toast.makeText(this, getString(R.string.toast_successfully_saved), Toast.LENGTH_SHORT).show()
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val workoutExercise = data?.getSerializableExtra("exercicio") as WorkoutExercise
            val exerciseInfo: Any? =
                if (!workoutExercise.id_user_exercise.equals("")) {
                    DatabaseHelper(this).getUserExercise(workoutExercise.id_user_exercise)
                } else {
                    if (workoutExercise.tag_app_exercise < 0) {
                        Toast.makeText(this, R.string.error_save_exercise, Toast.LENGTH_LONG).show()
                        return
                    }
                    ExerciseHelper.getExerciseInfo(workoutExercise.tag_app_exercise, this)
                }

            // Request 2 replaces the entry whose id matches pendingExerciseModel, which
            // openExerciseEditor stored before launching; after a rebuild, which loses it, the entry
            // whose id matches the edited exercise's own, and the first entry when neither matches.
            val exerciseIndex =
                workoutService!!.exerciseList
                    ?.indexOfFirst { it.workoutExercise.id == pendingExerciseModel.workoutExercise.id }
                    ?.takeIf { it >= 0 }
                    ?: workoutService!!.exerciseList?.indexOfFirst { it.workoutExercise.id == workoutExercise.id }
                        ?.takeIf { it >= 0 }
                    ?: 0

            // The replaced entry's finished flag and id are carried over to the new entry.
            val finished = workoutService!!.exerciseList[exerciseIndex].isFinished
            // Mantém o ID do exercício substituído
            val id = workoutService!!.exerciseList[exerciseIndex].id
            workoutService!!.exerciseList.removeAt(exerciseIndex)
            // The new model is inserted at the same index, so the positions of the other entries
            // do not change.
            val updated = WorkoutExerciseModel(finished, workoutExercise, exerciseInfo)
            workoutService!!.exerciseList.add(exerciseIndex, updated)

            // For DEFAULT, only the upcoming-exercise adapter is updated. Otherwise the current
            // exercise redraws through the service, and any other entry refreshes the V1/V2 list.
            if (listVersion == "DEFAULT") {
                exerciseListAdapter.updateExercise(updated)
            } else {
                if (exerciseIndex == workoutService!!.currentExercisePosition) {
                    workoutService!!.refreshExerciseUI()
                } else {
                    if (exercisesListAdapter != null) {
                        val exercises = workoutService?.exerciseList!!
                        val position = workoutService?.currentExercisePosition!!
                        exercisesListAdapter!!.setItems(position, exercises)
                        if (listVersion == "V2") {
                            exercisesListAdapter!!.updateNextIndex()
                        }
                        exercisesListAdapter!!.notifyDataSetChanged()
                    }
                }
            }

            workoutExercise.last_used = System.currentTimeMillis()
            val databaseHelper = DatabaseHelper(this)
            // The edited exercise takes the replaced entry's id before it is saved.
            workoutExercise.id = id!!
            databaseHelper.saveWorkoutExercise(workoutExercise)

            Toast.makeText(this, getString(R.string.toast_successfully_saved), Toast.LENGTH_SHORT).show()

            // This closes any edit sheet that was opened from the list.
            dismissEditExerciseSheet()
        }
    }

    /**
     * O botão voltar finaliza o treino direto ou mostra o dialog de confirmação de saída,
     * conforme o Remote Config.
     */
    override fun onBackPressed() {
        // The remote-config flow value changes only the dialog title.
        val isDefaultFlow = firebaseRemoteConfig.getString("finish_workout_flow_version") == "DEFAULT"
        if (finishWorkoutDirectly) {
            // finishWorkout does nothing if it already ran or if no service timer is set.
            finishWorkout()
        } else {
            val title = getString(if (isDefaultFlow) R.string.save_or_leave_this_workout_title else R.string.exit)
            val description = getString(R.string.save_workout_info)
            val positiveButtonText = getString(R.string.save_and_exit)
            val negativeButtonText = getString(R.string.cancel_button_text)
            // Because super.onBackPressed is never called, the back button never closes the screen
            // by itself. Only the dialog's actions or finishWorkout lead on from here.
            val dialog = ConfirmDialogFragment()
            val arguments = Bundle()
            arguments.putString("title", title)
            arguments.putString("description", description)
            arguments.putString("positiveButtonText", positiveButtonText)
            arguments.putString("negativeButtonText", negativeButtonText)
            dialog.arguments = arguments
            // WorkoutAssistantActionFunction with code 3 handles this dialog's buttons.
            dialog.allowClickListener = WorkoutAssistantActionFunction(this, 3)
            dialog.show(supportFragmentManager, "DELETE_DIALOG")
            registerFirebaseEvents.logEvent("leave_workout_screen")
            registerMetaEvents.logScreenEvent("leave_workout_screen")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorInstantly(this, R.color.colorBackground)
        // The screen opens with a fade-in and fade-out transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        // Evento de abertura da tela do treino
        registerFirebaseEvents.logEvent("workout_assistant_screen")
        registerMetaEvents.logScreenEvent("workout_assistant_screen")

        // The screen stays on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = WorkoutPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getBooleanExtra("showTutorialWithDelay", false)
        isPendingWorkout = intent.getBooleanExtra("isPendingWorkout", false)
        // All five day kinds arrive under the same "workoutDay" extra, so the runtime type decides
        // which field is set.
        when (val workoutDayExtra = intent.getSerializableExtra("workoutDay")) {
            is WorkoutDay -> workoutDay = workoutDayExtra
            is EvroTixDay -> evroTixDay = workoutDayExtra
            is FreestyleWorkoutDay -> freestyleWorkoutDay = workoutDayExtra
            is HistoricWorkoutDay -> historicWorkoutDay = workoutDayExtra
            is ExploreWorkoutDay -> exploreWorkoutDay = workoutDayExtra
        }
        // These getters also look in the saved pending workout. If no kind of day is found
        // anywhere, the pending store is cleared and the screen finishes before any view or
        // service setup.
        if (pendingEvroTixDay == null &&
            pendingWorkoutDay == null &&
            pendingFreestyleWorkoutDay == null &&
            pendingHistoricWorkoutDay == null &&
            pendingExploreWorkoutDay == null
        ) {
            PendingWorkoutDataBase.clear(this)
            finish()
            return
        }

        finishWorkoutDirectly = firebaseRemoteConfig.getBoolean("finish_workout_directly")

        // This value decides the list layout in both branches below and in every list refresh.
        listVersion = firebaseRemoteConfig.getString("list_of_upcoming_exercises")

        androidx.work.G_2.s(appContext, "MODO_TREINO_RELATORIO_KEY")

        // Pre-load do interstitial do resumo de treino
        if (androidx.work.G_2.s(appContext, "RESUMO_TREINO_FINALIZADO_INTERSTITIAL_KEY")) {
            val interstitialAdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                appContext,
                resources.getString(R.string.interstitial_rewarded_ad_request_end_workout),
                interstitialAdRequest,
                InterstitialLoadCallback(this, 4),
            )
        }

        binding.buttonThree.visibility = if (finishWorkoutDirectly) View.INVISIBLE else View.VISIBLE
        // V1 and V2 show buttonOne with the exercises caption, and DEFAULT shows buttonTwo with
        // the days caption.
        when (listVersion) {
            "V1", "V2" -> {
                binding.captionTwo.text = getString(R.string.caption_two_layout_exercises)
                binding.buttonTwo.visibility = View.GONE
                binding.buttonOne.visibility = View.VISIBLE
            }
            "DEFAULT" -> {
                binding.captionTwo.text = getString(R.string.days)
                binding.buttonTwo.visibility = View.VISIBLE
                binding.buttonOne.visibility = View.GONE
            }
        }

        val notificationTimeWorkout = AppHelpers.getLong(-1L, this, "NOTIFICATION_TIME_WORKOUT")
        // With the service already running, the pending dialog shows when no reminder time is
        // stored or when the stored time is still ahead. Once that time has passed, nothing shows
        // here, and onResume handles it.
        if (PermissionsHelper.isServiceRunning(applicationContext)) {
            if (notificationTimeWorkout != -1L) {
                if (Calendar.getInstance().timeInMillis < notificationTimeWorkout) {
                    showPendingWorkoutDialog()
                }
            } else {
                showPendingWorkoutDialog()
            }
        } else {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 33) {
                // The rationale dialog shows only while the stored count is 0 to 3, and each
                // showing adds one, so it appears at most four times. It is skipped when
                // notifications are already enabled.
                val counterPermission = AppHelpers.getInt(this, 0, "notification_permission_count")
                if (counterPermission <= 3 && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    AppHelpers.putInt(this, counterPermission + 1, "notification_permission_count")
                    val title = getString(R.string.your_time_rest_is_over_permission_rationale_title)
                    val description = getString(R.string.your_time_rest_is_over_permission_rationale_description)
                    val arguments = Bundle()
                    arguments.putString("DIALOG_PERMISSION_TITLE", title)
                    arguments.putString("DIALOG_PERMISSION_DESCRIPTION", description)
                    val dialog = NotificationPermissionFragment()
                    dialog.arguments = arguments
                    dialog.allowClickListener = WorkoutAssistantActionFunction(this, 4)
                    dialog.show(supportFragmentManager, "PERMISSION_DIALOG")
                }
            }

            serviceIntent = Intent(this, RealTimeWorkoutAssistantService::class.java)
            // The first non-null kind wins, in this order: WorkoutDay, EvroTixDay,
            // FreestyleWorkoutDay, HistoricWorkoutDay, ExploreWorkoutDay. Only that day goes to
            // the service.
            if (pendingWorkoutDay != null) {
                val databaseHelper = DatabaseHelper(this)
                val day = pendingWorkoutDay!!
                // A plan with tag_app_workout -1 is logged as a user workout, and any other tag is
                // logged as a catalog workout.
                if (databaseHelper.getWorkoutPlan(day.id_workout_plan)!!.tag_app_workout == -1) {
                    registerFirebaseEvents.logEvent("start_workout_user_workout")
                    registerMetaEvents.logSimpleEvent("start_workout_user_workout")
                } else {
                    registerFirebaseEvents.logEvent("start_workout_catalog")
                    registerMetaEvents.logSimpleEvent("start_workout_catalog")
                }
                serviceIntent!!.putExtra("workoutDay", pendingWorkoutDay)
            } else if (pendingEvroTixDay != null) {
                registerFirebaseEvents.logEvent("start_workout_custom_workout")
                registerMetaEvents.logSimpleEvent("start_workout_custom_workout")
                serviceIntent!!.putExtra("workoutDay", pendingEvroTixDay)
            } else if (pendingFreestyleWorkoutDay != null) {
                registerFirebaseEvents.logEvent("start_workout_freestyle")
                registerMetaEvents.logSimpleEvent("start_workout_freestyle")
                serviceIntent!!.putExtra("workoutDay", pendingFreestyleWorkoutDay)
            } else if (pendingHistoricWorkoutDay != null) {
                registerFirebaseEvents.logEvent("start_workout_historic")
                registerMetaEvents.logSimpleEvent("start_workout_historic")
                serviceIntent!!.putExtra("workoutDay", pendingHistoricWorkoutDay)
            } else if (pendingExploreWorkoutDay != null) {
                registerFirebaseEvents.logEvent("start_workout_explore")
                registerMetaEvents.logSimpleEvent("start_workout_explore")
                serviceIntent!!.putExtra("workoutDay", pendingExploreWorkoutDay)
            }
            // The service is also told whether this run resumes a pending workout.
            serviceIntent!!.putExtra("isPendingWorkout", isPendingWorkout)
            registerFirebaseEvents.logEvent("start_workout")
            registerMetaEvents.logSimpleEvent("start_workout")

            // From API 26, a service started from here goes through startForegroundService.
            if (sdkInt >= 26) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }

            if (isPendingWorkout) {
                showPendingWorkoutDialog()
            }
        }

        binding.pager.isSaveFromParentEnabled = true
        // The pager is attached in both branches, whether or not the service was started here.
        binding.pager.adapter = pagerAdapter

        // A lista de próximos exercícios tem versões diferentes de layout: DEFAULT, V1 e V2
        val statisticsMarginDp: Int
        when (listVersion) {
            "V1", "V2" -> {
                listener = WorkoutAssistantListener(this)
                exercisesListAdapter =
                    ExerciseTimerAdapter(this, registerFirebaseEvents, listVersion, Workout1RMCallbacks(this))
                // Dragging rows reorders the list through ReorderCallback, which wraps the same
                // adapter.
                ItemTouchHelper(ReorderCallback(exercisesListAdapter!!)).attachToRecyclerView(binding.exercisesList)

                val dividerColor = ContextCompat.getColor(this, R.color.colorOutline)
                // The divider is 1 dp converted to pixels. For example, a density of 3.0 gives 3
                // px.
                val thicknessPx = (1 * resources.displayMetrics.density).toInt()
                val divider = DividerItemDecoration(this, dividerColor, thicknessPx)
                binding.exercisesList.addItemDecoration(divider, -1)
                binding.exercisesList.adapter = exercisesListAdapter
                // The list is filled now only if the service is already bound and exposes a
                // position and a list.
                if (workoutService?.currentExercisePosition != null) {
                    if (workoutService?.exerciseList?.size != null) {
                        if (exercisesListAdapter != null) {
                            val exercises = workoutService?.exerciseList!!
                            val position = workoutService?.currentExercisePosition!!
                            exercisesListAdapter!!.setItems(position, exercises)
                            if (listVersion == "V2") {
                                exercisesListAdapter!!.updateNextIndex()
                            }
                            exercisesListAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
                binding.buttonFour.visibility = View.VISIBLE
                statisticsMarginDp = 20
            }
            "DEFAULT" -> {
                binding.daysList.adapter = exerciseListAdapter
                binding.buttonFour.visibility = View.GONE
                statisticsMarginDp = 8
            }
            else -> statisticsMarginDp = 8
        }
        // The margin is converted from dp to pixels. For example, 20 dp at a density of 2.75 gives
        // 55 px, and 8 dp gives 22 px.
        val marginEndPx = (statisticsMarginDp * resources.displayMetrics.density).toInt()
        binding.statisticsButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = marginEndPx
        }

        // Each view click goes to WorkoutAssistantClickListener, and the integer selects the
        // action. buttonTwo instead uses BindingClickListener, which also receives the binding.
        binding.statisticsButton.setOnClickListener(WorkoutAssistantClickListener(this, 4))
        binding.backButton.setOnClickListener(WorkoutAssistantClickListener(this, 5))
        binding.captionFourTwo.setOnClickListener(WorkoutAssistantClickListener(this, 6))
        // Every tap builds a new Workout1RMCallbacks and resets the workout timer through it.
        binding.ctaButton.setOnCompCtaClickListener { Workout1RMCallbacks(this).resetWorkoutTimer() }
        binding.cardTwo.setOnClickListener(WorkoutAssistantClickListener(this, 7))
        binding.buttonThree.setOnClickListener(WorkoutAssistantClickListener(this, 8))
        binding.backButton.setOnClickListener(WorkoutAssistantClickListener(this, 0))
        binding.cardOne.setOnClickListener(WorkoutAssistantClickListener(this, 1))
        binding.buttonTwo.setOnClickListener(BindingClickListener(10, this, binding))
        binding.buttonSix.setOnClickListener(WorkoutAssistantClickListener(this, 2))
        binding.buttonOne.setOnClickListener(WorkoutAssistantClickListener(this, 3))

        // The observer is tied to this activity's lifecycle. Each note event is handed to
        // AssistantEditLambda with code 1.
        viewModel.noteEventView.observe(this, Observer { AssistantEditLambda(this, 1)(it) })

        // Mostra o tutorial de finalizar treino uma única vez, se habilitado
        if (firebaseRemoteConfig.getBoolean("finish_workout_directly")) {
            val tutorialViewModel = viewModel
            val workoutRepository = tutorialViewModel.workoutRepository
            if (AppHelpers.getBoolean(workoutRepository.context, "SHOW_TUTORIAL_FINISH_WORKOUT", true) &&
                workoutRepository.remoteConfig.getBoolean("show_tutorial_finish_workout")
            ) {
                tutorialViewModel.noteEvent.value = WorkoutEvent
            }
        }
    }

    /**
     * Ao sair do app, agenda a notificação de treino em segundo plano para o fim do
     * tempo configurado mais o tempo restante do exercício ou do descanso atual.
     */
    override fun onPause() {
        super.onPause()
        if (!isWorkoutFinished) {
            val notificationTimeWorkout = AppHelpers.getLong(-1L, this, "NOTIFICATION_TIME_WORKOUT")
            // With nothing stored, the value is -1, so scheduling happens. A reminder time still
            // in the future skips rescheduling.
            if (Calendar.getInstance().timeInMillis > notificationTimeWorkout) {
                // This remote-config value is in minutes, since it is multiplied by 60 and 1000
                // below.
                val backgroundTimeSaved = firebaseRemoteConfig.getLong("time_background_training")
                val service = workoutService
                var remainingTime = 0L
                if (service != null) {
                    val exercises: List<WorkoutExerciseModel> = service.exerciseList
                    // An empty list or an out-of-range position returns before anything is stored
                    // or scheduled.
                    if (exercises.isEmpty()) {
                        Log.e("WorkoutAssistant1RM", "returnBackgroundWorkout: No exercise found")
                        return
                    }
                    val size = exercises.size
                    val position = service.currentExercisePosition
                    if (position < 0 || position >= size) {
                        Log.e("WorkoutAssistant1RM", "returnBackgroundWorkout: No exercise found")
                        return
                    }
                    val model = exercises[position]
                    val typeSerie = model.workoutExercise.type_serie
                    val timeToFinishRest = service.timeToFinishRest
                    // Type 1 divides value1 by 60, and type 2 uses value1 as is. For example, a
                    // type-1 value of 90 gives 1, which becomes 60000 ms below.
                    val exerciseMinutes: Long =
                        when (typeSerie) {
                            1 -> {
                                val serie = model.listSeries.getOrNull(service.currentSeriePosition)
                                if (serie == null) 0L else (serie.value1 / 60).toLong()
                            }
                            2 -> {
                                val serie = model.listSeries.getOrNull(service.currentSeriePosition)
                                if (serie == null) 0L else serie.value1.toLong()
                            }
                            else -> 0L
                        }
                    // At status 0, the pending rest time is used when it is positive, and the
                    // exercise time otherwise. At status 6, the exercise time is used. Any other
                    // status adds nothing.
                    val status = service.currentStatus
                    if (status != 0) {
                        if (status == 6) {
                            remainingTime = 1000 * (exerciseMinutes * 60)
                        }
                    } else if (timeToFinishRest > 0L) {
                        remainingTime = timeToFinishRest
                    } else {
                        remainingTime = 1000 * (exerciseMinutes * 60)
                    }
                }
                // The reminder time is now + configured minutes + remaining time. For example, 5
                // minutes and 60000 ms remaining give now + 360000 ms.
                backgroundTimeMillis =
                    backgroundTimeSaved * 60 * 1000 + Calendar.getInstance().timeInMillis + remainingTime
                AppHelpers.putLong(backgroundTimeMillis, this, "NOTIFICATION_TIME_WORKOUT")
                // The moment the app left is stored, so onResume can measure the time spent away.
                AppHelpers.putLong(
                    Calendar.getInstance().timeInMillis,
                    this,
                    "NOTIFICATION_TIME_WORKOUT_WENT_BACKGROUND",
                )
                val notificationScheduler = WrapperHandler(this)
                val scheduledTime = backgroundTimeMillis
                val title = getString(R.string.workout_assistant_background_alarm_notification_title)
                val description = getString(R.string.workout_assistant_background_alarm_notification_title_description)
                // The reminder carries the background-workout title and description, scheduled for
                // backgroundTimeMillis.
                notificationScheduler.scheduleNotification(
                    scheduledTime,
                    PromotionNotificationModel(
                        title = title,
                        description = description,
                    ),
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val notificationTimeWorkout = AppHelpers.getLong(-1L, this, "NOTIFICATION_TIME_WORKOUT")
        if (notificationTimeWorkout != -1L) {
            // Once the stored reminder time has passed, time away is reported to the user. Before
            // that, the pending alarm is only cancelled and the stored times are cleared.
            if (Calendar.getInstance().timeInMillis >= notificationTimeWorkout) {
                // When no leave time is stored, the default is the current time, so the time away
                // comes out as 0.
                val backgroundTime =
                    Math.abs(
                        Calendar.getInstance().timeInMillis -
                            AppHelpers.getLong(
                                Calendar.getInstance().timeInMillis,
                                this,
                                "NOTIFICATION_TIME_WORKOUT_WENT_BACKGROUND",
                            ),
                    )
                val title = getString(2132017970)
                val positiveButtonText = getString(R.string.dialog_permission_string_one)
                val negativeButtonText = getString(R.string.string_resume_rest)
                // d_2.F receives the texts, the fragment manager, true, and a TimerToggleLambda
                // that carries the measured time away.
                com.bumptech.glide.d_2.F(
                    title,
                    "",
                    positiveButtonText,
                    negativeButtonText,
                    supportFragmentManager,
                    true,
                    TimerToggleLambda(this, backgroundTime),
                )
                // Remove a notificação de treino em segundo plano
                for (notification in NotificationManagerCompat.from(this).activeNotifications) {
                    // Only notifications whose extras carry "backgroundWorkout" as true are
                    // cancelled. Other notifications of the app remain.
                    if (notification.notification.extras.getBoolean("backgroundWorkout", false)) {
                        NotificationManagerCompat.from(this).cancel(null, notification.id)
                    }
                }
            } else {
                // This is the same request code, intent and flags as in showPendingWorkoutDialog,
                // so the same alarm is cancelled.
                val intent = Intent(this, AlarmReceiver::class.java)
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        this,
                        332,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
                // Clearing the times makes the next onPause schedule a new reminder.
                AppHelpers.putLong(-1L, this, "NOTIFICATION_TIME_WORKOUT")
                AppHelpers.putLong(-1L, this, "NOTIFICATION_TIME_WORKOUT")
                AppHelpers.putLong(-1L, this, "NOTIFICATION_TIME_WORKOUT_WENT_BACKGROUND")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager
            .getInstance(applicationContext)
            .registerReceiver(serviceResultReceiver, IntentFilter("SERVICE_RESULT"))
        // BIND_AUTO_CREATE creates the service if it is not running. Binding is asynchronous, so
        // the check below sees only a reference set before this start.
        bindService(
            Intent(applicationContext, RealTimeWorkoutAssistantService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE,
        )
        val service = workoutService
        if (service != null && service.currentExercisePosition == lastOpenedIndex) {
            isAtLastExercise = true
        }
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager
            .getInstance(applicationContext)
            .unregisterReceiver(serviceResultReceiver)
        // This is paired with the bind in onStart, so every start is followed by exactly one
        // unbind.
        unbindService(serviceConnection)
    }

    companion object {
        @JvmField
        var isEditMode = false

        /**
         * Both builders put the day under "workoutDay". onCreate tells the kinds apart by runtime
         * type.
         */
        fun newIntent(context: Context, workoutDay: WorkoutDay, showTutorialWithDelay: Boolean): Intent =
            Intent(context, WorkoutAssistant1RMActivity::class.java)
                .putExtra("workoutDay", workoutDay).putExtra("showTutorialWithDelay", showTutorialWithDelay)

        fun newEvroTixIntent(context: Context, evroTixDay: EvroTixDay, showTutorialWithDelay: Boolean): Intent =
            Intent(context, WorkoutAssistant1RMActivity::class.java)
                .putExtra("workoutDay", evroTixDay).putExtra("showTutorialWithDelay", showTutorialWithDelay)

        /**
         * Abre o dialog de edição para um exercício da lista.
         */
        @JvmStatic
        fun showEditExerciseSheet(
            activity: WorkoutAssistant1RMActivity,
            model: WorkoutExerciseModel,
            position: Int,
        ) {
            val workoutExercise = model.workoutExercise
            // EndDialogAction receives the row position and code 16, and the sheet calls it when
            // it ends.
            val endDialog = EndDialogAction(activity, position, 16)
            val sheet = EditWorkoutExerciseDialog()
            sheet.workoutExercise = workoutExercise
            sheet.fromWorkout = true
            sheet.endDialog = endDialog
            // The tag lets dismissEditExerciseSheet find and close this sheet later.
            sheet.show(activity.supportFragmentManager, "EDIT_EXERCISE_BOTTOM_SHEET_TAG")
        }

        /**
         * Abre a tela de edição para substituir o exercício; o resultado volta em
         * [onActivityResult] com request code 2.
         */
        @JvmStatic
        fun openExerciseEditor(
            activity: WorkoutAssistant1RMActivity,
            model: WorkoutExerciseModel,
        ) {
            // This is stored before launch so that request 2 knows which entry to replace when the
            // result returns.
            activity.pendingExerciseModel = model
            val intent = DialogAddExerciseActivity.createIntent(activity, model.workoutExercise, true, true, true)
            activity.startActivityForResult(intent, 2)
        }

        /**
         * Substitui na lista do treino o exercício editado, mantendo o estado de finalizado,
         * e salva a alteração no banco.
         */
        @JvmStatic
        fun onExerciseSaved(
            activity: WorkoutAssistant1RMActivity,
            exercise: WorkoutExercise,
        ) {
            // The info comes from the user exercise table when id_user_exercise is set, and from
            // the catalog indexed by the app tag otherwise. A null result throws at !!.
            val exerciseInfo: Serializable =
                (
                    if (!exercise.id_user_exercise.equals("")) {
                        DatabaseHelper(activity).getUserExercise(exercise.id_user_exercise)
                    } else {
                        ExerciseCatalog.getExercises(activity)[exercise.tag_app_exercise] as Serializable?
                    }
                )!!
            // The entry is matched by the WorkoutExercise id, and ?: 0 applies only when the
            // service's list is null.
            val exerciseIndex =
                activity.workoutService!!.exerciseList
                    ?.indexOfFirst { it.workoutExercise.id == exercise.id }
                    ?: 0
            // The finished state of the replaced entry is kept for the new entry.
            val finished = activity.workoutService!!.exerciseList?.get(exerciseIndex)?.isFinished ?: false
            activity.workoutService!!.exerciseList?.removeAt(exerciseIndex)
            val updated = WorkoutExerciseModel(finished, exercise, exerciseInfo)
            activity.workoutService!!.exerciseList?.add(exerciseIndex, updated)
            if (activity.listVersion == "DEFAULT") {
                activity.exerciseListAdapter.updateExercise(updated)
            } else {
                if (exerciseIndex == activity.workoutService!!.currentExercisePosition) {
                    // When the edited exercise is the current one, the service is flagged as
                    // changed and its position is re-applied.
                    activity.workoutService!!.exerciseChanged = true
                    // Se o exercício ficou com menos séries, volta para a última série disponível
                    if (activity.workoutService!!.currentSeriePosition > updated.listSeries.lastIndex) {
                        // For example, at serie 4 with a new series list whose last index is 2,
                        // the position moves to serie 2.
                        activity.workoutService!!.goToPosition(
                            activity.workoutService!!.currentExercisePosition,
                            updated.listSeries.lastIndex,
                        )
                    } else {
                        activity.workoutService!!.goToPosition(
                            activity.workoutService!!.currentExercisePosition,
                            activity.workoutService!!.currentSeriePosition,
                        )
                    }
                    activity.workoutService!!.refreshExerciseUI()
                }
                // Unlike request 2, the V1/V2 list is refreshed even when the current exercise
                // changed.
                if (activity.exercisesListAdapter != null) {
                    val exercises = activity.workoutService?.exerciseList!!
                    val position = activity.workoutService?.currentExercisePosition!!
                    activity.exercisesListAdapter!!.setItems(position, exercises)
                    if (activity.listVersion == "V2") {
                        activity.exercisesListAdapter!!.updateNextIndex()
                    }
                    activity.exercisesListAdapter!!.notifyDataSetChanged()
                }
            }
            // The exercise is saved under the id it came with. The finished state lives only in
            // the service list.
            DatabaseHelper(activity).saveWorkoutExercise(exercise)
            Toast.makeText(activity, activity.getString(R.string.toast_successfully_saved), Toast.LENGTH_SHORT).show()
        }
    }
}
