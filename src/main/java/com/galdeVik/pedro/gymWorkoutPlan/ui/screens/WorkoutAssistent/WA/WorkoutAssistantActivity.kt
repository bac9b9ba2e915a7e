/*
 * Shows a workout that runs inside RealTimeWorkoutAssistantService and turns the user's actions
 * into changes on that service. onCreate looks up the views and builds the series adapters, the
 * summary panel, the sheet controller and the exercise menu. From the intent extras it either
 * starts the service, leaves it alone, or closes the screen. onStart registers the status receiver
 * and binds the service, and onStop undoes both. Once bound, assistantService is the single source
 * of exercises and positions: the methods and companion helpers edit its exerciseModels or
 * positions, then call refreshExerciseUI, and most of them return quietly while nothing is bound.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ShareWorkoutViewModel
import app.db.DatabaseHelper
import app.listeners.ScaledSmoothScroller
import app.listeners.WorkoutAssistantDialogCallbacks
import app.listeners.WorkoutFinishHandler
import app.listeners.WorkoutSheetController
import app.receiver.WorkoutStatusReceiver
import app.workout.ui4.WorkoutSeriesAdapter
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import com.github.guilhe.views.CircularProgressView
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import ui.workout.assistant.WorkoutSummaryPanel

/**
 * The workout assistant opened while show_1rm_workout_assistant is off. The running workout lives
 * in [RealTimeWorkoutAssistantService]; this screen binds to it, shows its status through
 * WorkoutStatusReceiver (kind 10) and sends the user's actions back to it.
 */
class WorkoutAssistantActivity : WorkoutAssistantBaseActivity() {

    /** The series selected on screen. */
    class AssistantState {
        /**
         * Written only by showSeries. It can differ from the service's currentSeriePosition,
         * because selectSeries without start changes the display but not the service.
         */
        @JvmField var currentSeries = 0
    }

    /**
     * Both fields are set and cleared together by the connection and hold the same bound service
     * object; they are null until onServiceConnected runs.
     */
    @JvmField var assistantService: RealTimeWorkoutAssistantService? = null
    @JvmField var workoutService: RealTimeWorkoutAssistantService? = null
    val service: RealTimeWorkoutAssistantService? get() = assistantService

    /**
     * These names only forward to the base activity's loggers; analyticsLogger, screenTracker and
     * eventReporter all return the same metaEvents.
     */
    val eventTracker get() = firebaseEvents
    val analyticsLogger get() = metaEvents
    val screenTracker get() = metaEvents
    val eventReporter get() = metaEvents

    @JvmField val assistantState = AssistantState()
    /**
     * Both series adapters are built around this one list, so updateSeriePosition refills it in
     * place rather than replacing it; a new list would leave the adapters showing the old one.
     */
    @JvmField val seriesList = ArrayList<WorkoutExerciseSerie>()
    val currentSeries: ArrayList<WorkoutExerciseSerie> get() = seriesList
    /**
     * Backs superSerieAdapter. The adapter is lazy and attaches itself to superSerieRecycler on
     * first use, so it must not be read before onCreate has assigned that view.
     */
    @JvmField val superSerieExercises = ArrayList<WorkoutExerciseModel?>()
    /** The super-series list's adapter (WorkoutStatusReceiver kind 11 moves its positions). */
    val superSerieAdapter by lazy { SuperSerieAdapter(superSerieExercises).also { superSerieRecycler.adapter = it } }
    /**
     * Only seriesAdapter is attached to a RecyclerView here; secondarySeriesAdapter shares its
     * data list and finish handler.
     */
    @JvmField var seriesAdapter: WorkoutSeriesAdapter? = null
    @JvmField var secondarySeriesAdapter: WorkoutSeriesAdapter? = null

    /**
     * These are assigned in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var summaryPanel: WorkoutSummaryPanel
    lateinit var sheetController: WorkoutSheetController
    lateinit var exerciseMenu: PowerMenu
    lateinit var smoothScroller: ScaledSmoothScroller
    val shareWorkoutViewModel: ShareWorkoutViewModel by viewModels()

    // Views, looked up by id in onCreate.
    lateinit var timerLayout: View
    lateinit var readyLayout: View
    lateinit var previewLayout: View
    lateinit var superSerieLayout: View
    lateinit var pauseIcon: View
    lateinit var progressView: View
    lateinit var progressLayout: View
    lateinit var noteLayout: View
    lateinit var mainExerciseView: View
    lateinit var mainExerciseDetailsView: View
    lateinit var statusView: TextView
    lateinit var statusTitle: TextView
    lateinit var elapsedText: TextView
    lateinit var countdownText: TextView
    lateinit var exerciseNameText: TextView
    lateinit var exerciseTitleText: TextView
    lateinit var detailsText: TextView
    lateinit var noteText: TextView
    lateinit var musclesText: TextView
    lateinit var exerciseImage: ImageView
    lateinit var muscleImage: ImageView
    lateinit var countdownProgress: CircularProgressView
    lateinit var superSerieRecycler: RecyclerView
    lateinit var viewPager: androidx.viewpager.widget.ViewPager

    /** Marks the worked muscles on the muscle figure and names them. */
    val muscleHelper by lazy { app.binding3.WorkoutSummaryHolder(this) }

    /**
     * Starts at -1, the same value as DEFAULT_STATE.
     */
    var lastStatus = -1
    var startedAt: Long? = null
    var statusTitleShown = false
    var isPanelVisible = false
    var isClosingByUser = false
    var isWorkoutFinished = false
    var workoutFinishTime = 0L
    var lastClickTime = 0L
    var previousClickTime = 0L
    /**
     * Set by showExerciseMenu just before the menu opens. The selectedExercise getter uses
     * getOrNull, so an index outside the service's list, or an unbound service, gives null.
     */
    var selectedExercisePosition = 0
    val selectedExercise: WorkoutExerciseModel?
        get() = assistantService?.exerciseModels?.getOrNull(selectedExercisePosition)

    /** The session's exercises, as the summary panel's add-exercise click reads them (exerciseList.items). */
    val exerciseList: ExerciseList get() = ExerciseList(assistantService?.exerciseModels ?: arrayListOf())

    /**
     * The getter builds a new wrapper on each read around the service's own list, so items is that
     * live list and not a copy; while unbound it is a fresh empty list.
     */
    class ExerciseList(@JvmField val items: List<WorkoutExerciseModel>)

    /**
     * Only assigned when onCreate itself starts the service.
     */
    private var serviceIntent: Intent? = null
    /**
     * Status kind 10 of WorkoutStatusReceiver; it only receives between onStart and onStop.
     */
    private val statusReceiver = WorkoutStatusReceiver(10, this, false)
    private val connection = object : ServiceConnection {
        // The cast holds only for the in-process LocalBinder. Asking for a refresh right after
        // binding fills the screen from the service at once.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val bound = (binder as RealTimeWorkoutAssistantService.LocalBinder).service
            assistantService = bound
            workoutService = bound
            bound.refreshExerciseUI()
        }

        // Android calls this only when the connection is lost unexpectedly, not as a result of
        // unbindService.
        override fun onServiceDisconnected(name: ComponentName?) {
            assistantService = null
            workoutService = null
        }
    }

    /**
     * Each getter reads one kind of day from the service and gives null while unbound or when that
     * kind is not set.
     */
    fun currentWorkout(): WorkoutDay? = assistantService?.workoutDay
    fun currentDayEntry(): EvroTixDay? = assistantService?.evroTixDay
    fun currentPlan(): FreestyleWorkoutDay? = assistantService?.freestyleWorkoutDay
    fun currentRoutine(): HistoricWorkoutDay? = assistantService?.historicWorkoutDay
    fun currentProgram(): ExploreWorkoutDay? = assistantService?.exploreWorkoutDay
    fun findWorkoutDay(): WorkoutDay? = currentWorkout()
    /**
     * Throws NullPointerException when unbound or when the service has no WorkoutDay.
     */
    fun currentWorkoutDay(): WorkoutDay = currentWorkout()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_assistant)
        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        useShortDelay = intent.getBooleanExtra("showTutorialWithDelay", false)

        timerLayout = findViewById(R.id.timerLayout)
        readyLayout = findViewById(R.id.readyLayout)
        previewLayout = findViewById(R.id.previewLayout)
        superSerieLayout = findViewById(R.id.superSerieLayout)
        pauseIcon = findViewById(R.id.pauseIcon)
        progressView = findViewById(R.id.progressView)
        progressLayout = findViewById(R.id.progressLayout)
        noteLayout = findViewById(R.id.noteLayout)
        mainExerciseView = findViewById(R.id.mainExerciseView)
        mainExerciseDetailsView = findViewById(R.id.mainExerciseDetailsView)
        statusView = findViewById(R.id.statusView)
        statusTitle = findViewById(R.id.statusTitle)
        elapsedText = findViewById(R.id.elapsedText)
        countdownText = findViewById(R.id.countdownText)
        exerciseNameText = findViewById(R.id.exerciseNameText)
        exerciseTitleText = findViewById(R.id.exerciseTitleText)
        detailsText = findViewById(R.id.detailsText)
        noteText = findViewById(R.id.noteText)
        musclesText = findViewById(R.id.musclesText)
        exerciseImage = findViewById(R.id.exerciseImage)
        muscleImage = findViewById(R.id.muscleImage)
        countdownProgress = findViewById(R.id.countdownProgress)
        superSerieRecycler = findViewById(R.id.superSerieRecycler)
        // The super-series exercises scroll horizontally.
        superSerieRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        smoothScroller = ScaledSmoothScroller(this, 0)

        // One finish handler is shared by both series adapters and the summary panel.
        val finishHandler = WorkoutFinishHandler(this)
        seriesAdapter = WorkoutSeriesAdapter(this, seriesList, finishHandler)
        secondarySeriesAdapter = WorkoutSeriesAdapter(this, seriesList, finishHandler)
        findViewById<RecyclerView>(R.id.seriesRecycler).adapter = seriesAdapter
        summaryPanel = WorkoutSummaryPanel()
        summaryPanel.context = this
        summaryPanel.session = finishHandler
        sheetController = WorkoutSheetController()
        sheetController.activity = this

        // Item order fixes the position each item passes to onExerciseMenuAction: 0 swap, 1 edit,
        // 2 statistics, 3 delete.
        exerciseMenu = PowerMenu.Builder(this)
            .addItem(PowerMenuItem(getString(R.string.trocar_exercicio), false))
            .addItem(PowerMenuItem(getString(R.string.editar), false))
            .addItem(PowerMenuItem(getString(R.string.estatisticas), false))
            .addItem(PowerMenuItem(getString(R.string.excluir), false))
            .setLifecycleOwner(this)
            .build()
        val menuCallbacks = WorkoutAssistantDialogCallbacks(this)
        exerciseMenu.setOnMenuItemClickListener(OnMenuItemClickListener<PowerMenuItem> { position, item -> menuCallbacks.onExerciseMenuAction(position, item) })

        // A day in the intent starts a new workout; without one the running or pending one resumes.
        val day = intent.getSerializableExtra("workoutDay")
        // The screen closes only when all four checks fail: no day, no pending flag, no stored
        // pending workout, and no running service. For example, an open with no extras while the
        // service runs keeps the screen and just binds in onStart. The early return also skips the
        // screen events.
        val isPending = intent.getBooleanExtra("isPendingWorkout", false)
        if (day == null && !isPending && PendingWorkoutDataBase.loadPendingWorkout(this) == null &&
            RealTimeWorkoutAssistantService.isRunning().not()
        ) {
            finish()
            return
        }
        // The service gets a start command only when there is a day or the pending flag. Otherwise
        // the BIND_AUTO_CREATE bind in onStart creates the service if needed, but it never sees
        // these extras.
        if (day != null || isPending) {
            serviceIntent = Intent(this, RealTimeWorkoutAssistantService::class.java)
                .putExtra("workoutDay", day)
                .putExtra("isPendingWorkout", isPending)
            // From Android O a service that must outlive the screen is started with
            // startForegroundService, which requires it to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(serviceIntent) else startService(serviceIntent)
        }
        firebaseEvents.registerSimpleEvent("workout_assistant_screen")
        metaEvents.logScreenEvent("workout_assistant_screen")
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered before the bind, so broadcasts sent after the refresh in
        // onServiceConnected reach the screen.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(statusReceiver, IntentFilter(RealTimeWorkoutAssistantService.ACTION))
        bindService(Intent(applicationContext, RealTimeWorkoutAssistantService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(statusReceiver)
        // Unbinding does not stop a service that was also started with a start command, so the
        // workout keeps running in the background.
        unbindService(connection)
    }

    /**
     * Request 1: the exercise picker returns "exercicio". An exercise already in the workout (same
     * id) is replaced in place, any other is added at the end.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The bound service and the extra are checked before the request code, so any result
        // without them returns at once.
        super.onActivityResult(requestCode, resultCode, data)
        val service = assistantService ?: return
        val exercise = data?.getSerializableExtra("exercicio") as? WorkoutExercise ?: return
        if (requestCode != 1 || resultCode != RESULT_OK) return
        // A non-empty id_user_exercise means a user exercise read from the database; otherwise the
        // info is looked up in the catalog by tag_app_exercise.
        val info: Any? = if (exercise.id_user_exercise != "") DatabaseHelper(this).getUserExercise(exercise.id_user_exercise)
        else app.catalog2.ExerciseHelper.getExerciseInfo(exercise.tag_app_exercise, this)
        // When neither lookup finds anything, a plain Any() stands in, and name lookups then give
        // an empty string.
        val model = WorkoutExerciseModel(false, exercise, info ?: Any())
        // An empty exercise id never matches, so a new exercise with id "" is always appended.
        val index = service.exerciseModels.indexOfFirst { exercise.id != "" && it.workoutExercise.id == exercise.id }
        if (index >= 0) service.exerciseModels[index] = model else service.exerciseModels.add(model)
        // Flags the changed list for the service to save, then redraws it.
        service.needsStatusSave = true
        service.refreshExerciseUI()
    }

    /**
     * The remove dialog's answer: the exercise leaves the running list (and the database when
     * deleteFromDb); a current position past the end moves to the last series of the new last
     * exercise.
     */
    fun removeExercise(model: WorkoutExerciseModel, deleteFromDb: Boolean) {
        val service = assistantService ?: return
        service.exerciseModels.remove(model)
        // Moves the position only when it now points past the end. For example, with three
        // exercises and position 2, removing one leaves size 2; 2 > 1, so the workout goes to
        // exercise 1 at its last series index.
        if (service.currentExercisePosition > service.exerciseModels.size - 1) {
            val last = service.exerciseModels.size - 1
            service.goToPosition(last, service.exerciseModels[last].listSeries.size - 1)
        }
        // The database delete comes after the in-memory removal and is skipped when deleteFromDb
        // is false.
        if (deleteFromDb) DatabaseHelper(this).deleteWorkoutExercise(model.workoutExercise)
        service.refreshExerciseUI()
    }

    /** Keeps the running workout for a later resume. */
    fun saveWorkoutProgress() {
        assistantService?.commit()
    }

    /** Stops the workout: the service, its notification and the pending workout. */
    fun stopAssistantService() {
        // stoppedByUser is set before the foreground state and resources are released, so the
        // service can tell a user stop from other ends.
        assistantService?.let {
            it.stoppedByUser = true
            it.stopForeground(true)
            it.releaseResources()
        }
        stopService(Intent(this, RealTimeWorkoutAssistantService::class.java))
        // Clearing the stored pending workout means a later open without a day finds nothing to
        // resume.
        PendingWorkoutDataBase.clear(applicationContext)
    }

    fun stopWorkoutTimer() = stopAssistantService()
    fun stopServices() = stopAssistantService()

    /** Series done over the whole workout. */
    fun countCompletedSeries(): Int {
        // Finished exercises count all their series, the current one counts currentSeriePosition
        // (its 0-based index equals series done), others count 0. For example, a finished exercise
        // of 4 series, the current one at position 2 and one untouched give 4 + 2 + 0 = 6. While
        // unbound the count is 0.
        val service = assistantService ?: return 0
        var count = 0
        service.exerciseModels.forEachIndexed { i, model ->
            count += when {
                model.isFinished -> model.listSeries.size
                i == service.currentExercisePosition -> service.currentSeriePosition
                else -> 0
            }
        }
        return count
    }

    /** Saves the edited series of every exercise. */
    fun persistSession() {
        val db = DatabaseHelper(this)
        // While unbound nothing is saved.
        assistantService?.exerciseModels?.forEach { db.saveWorkoutExercise(it.workoutExercise) }
    }

    /** After a move in the exercise list: saves the new order of the day. */
    fun applyExerciseMove() {
        val service = assistantService ?: return
        val db = DatabaseHelper(this)
        // Positions are renumbered from 0 in list order and each exercise is saved. For example,
        // moving the third exercise to the top gives it position 0 and shifts the other two to 1
        // and 2.
        service.exerciseModels.forEachIndexed { i, model ->
            model.workoutExercise.position = i
            db.saveWorkoutExercise(model.workoutExercise)
        }
    }

    /**
     * Falls back to position 0 while unbound.
     */
    fun showDayMenu(view: View) = showExerciseMenu(this, view, assistantService?.currentExercisePosition ?: 0)

    fun finishWorkout() {
        // The flag is set before the finish runs. A new WorkoutFinishHandler is used here, not the
        // one built in onCreate, with the current time and an empty string.
        isWorkoutFinished = true
        WorkoutFinishHandler(this).finishWorkout(System.currentTimeMillis(), "")
    }

    companion object {
        const val DEFAULT_STATE = -1

        @JvmStatic
        fun showExerciseMenu(activity: WorkoutAssistantActivity, view: View, position: Int) {
            // The position is stored before the menu opens, so the menu callbacks can read it
            // through selectedExercise.
            activity.selectedExercisePosition = position
            activity.exerciseMenu.showAsDropDown(view)
        }

        /** The timer card: true pauses or resumes, false ends the current status. */
        @JvmStatic
        fun handleTimerClick(activity: WorkoutAssistantActivity, toggle: Boolean) {
            val service = activity.assistantService ?: return
            if (toggle) {
                // After a pause or resume the service saves its state and updates its
                // notification; the other branch only asks it to move on.
                service.stateController.toggle()
                service.saveAndUpdateNotification()
            } else {
                service.moveToNext()
            }
        }

        @JvmStatic
        fun setPanelVisible(activity: WorkoutAssistantActivity, visible: Boolean) {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            activity.previewLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            activity.isPanelVisible = visible
        }

        /** Shows the exercise that comes after the current one (or hides the card). */
        @JvmStatic
        fun showResumeNext(activity: WorkoutAssistantActivity, next: WorkoutExerciseModel?) {
            activity.previewLayout.visibility = if (next == null) View.INVISIBLE else View.VISIBLE
            if (next != null) activity.exerciseTitleText.text = exerciseName(next)
        }

        @JvmStatic
        fun showNextPreview(activity: WorkoutAssistantActivity, show: Boolean) {
            activity.previewLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }

        /** The service moved to another series of the current exercise. */
        @JvmStatic
        fun updateSeriePosition(activity: WorkoutAssistantActivity, position: Int) {
            // The series come from the service's current exercise, not from any passed model. The
            // list is refilled in place because both adapters share it.
            val model = activity.assistantService?.let { it.exerciseModels.getOrNull(it.currentExercisePosition) } ?: return
            activity.seriesList.clear()
            activity.seriesList.addAll(model.listSeries)
            showSeries(activity, position)
        }

        @JvmStatic
        fun showSeries(activity: WorkoutAssistantActivity, position: Int) {
            // notifyDataSetChanged rebinds every row so the old and new highlighted series both
            // redraw.
            activity.assistantState.currentSeries = position
            activity.seriesAdapter?.let {
                it.currentPosition = position
                it.notifyDataSetChanged()
            }
        }

        /** Jumps the workout to a series of an exercise; with start, the series begins at once. */
        @JvmStatic
        fun selectSeries(activity: WorkoutAssistantActivity, model: WorkoutExerciseModel, position: Int, start: Boolean) {
            val service = activity.assistantService ?: return
            // indexOf uses equals, so a model no longer in the service's list does nothing.
            val index = service.exerciseModels.indexOf(model)
            if (index < 0) return
            // Without start only the display moves; the service's positions stay as they were.
            if (start) service.goToPosition(index, position) else showSeries(activity, position)
        }

        @JvmStatic
        fun M(activity: WorkoutAssistantActivity, model: WorkoutExerciseModel, position: Int, start: Boolean) =
            selectSeries(activity, model, position, start)

        /** Opens the exercise picker for a new exercise of the running day (request code 1). */
        @JvmStatic
        fun addExercise(activity: WorkoutAssistantActivity, exercise: WorkoutExercise) {
            // Request code 1 is the only one onActivityResult accepts.
            activity.startActivityForResult(DialogAddExerciseActivity.newIntent(activity, exercise, true, true, false), 1)
        }

        /**
         * Same naming rule as SuperSerieAdapter: other info types, such as the Any() placeholder
         * from onActivityResult, give an empty name.
         */
        private fun exerciseName(model: WorkoutExerciseModel): String = when (val info = model.objInfoExercise) {
            is com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise -> info.name
            is com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo -> info.nome
            else -> ""
        }
    }
}
