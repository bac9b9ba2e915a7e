/*
 * Runs a workout as a state machine driven by a one-second tick on the main looper and by user
 * calls (moveToNext, moveToPrevious, goToPosition). onStartCommand loads the day from the intent
 * or from the pending-workout store, builds the exercise list, then either restores the snapshot
 * or starts preparation, and starts ticking. Each tick adds to the counted times, and when a timed
 * status runs out it hands over to startSerie or finishSerie, which choose the next status. State
 * changes go out through send, and the snapshot is saved on each unpaused tick and after user
 * moves. Screens read the public fields through the bound LocalBinder or the static instance.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.catalog.CatalogProvider
import app.catalog2.ExerciseHelper
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Timer

/**
 * Holds the running workout: the exercise list, the current exercise and series, the status and
 * its timer, and the time spent preparing, exercising, resting and paused. It ticks once a second,
 * keeps a foreground notification, tells the screen through LocalBroadcast "SERVICE_RESULT" and
 * keeps a snapshot in the "PendingWorkout" preferences so that a killed workout can be resumed.
 *
 * Status: 0 preparation timer, 3 timed series, 4 series by reps/load (waits for the user),
 * 6 rest timer, 11 next series (waits for the user), 10 workout done, -1 not started.
 */
class RealTimeWorkoutAssistantService : Service() {

    /**
     * Returned by onBind; a bound client reaches this same service instance through service.
     */
    inner class LocalBinder : Binder() {
        val service: RealTimeWorkoutAssistantService get() = this@RealTimeWorkoutAssistantService
    }

    /** Pauses or resumes the ticking of the status timer. */
    inner class StateController {
        /**
         * tick reads the flag on its next run; moveToNext and moveToPrevious also clear it.
         */
        fun toggle() {
            isPause = !isPause
        }

        fun resume() {
            isPause = false
        }
    }

    private val binder = LocalBinder()
    /**
     * The ticker posts to this main-looper handler, so tick runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * exerciseModels, items and getExercises all return this same list object, so a change made
     * through any of them is seen by all.
     */
    @JvmField val exerciseList: ArrayList<WorkoutExerciseModel> = ArrayList()
    @JvmField val exerciseModels: ArrayList<WorkoutExerciseModel> = exerciseList
    val items: ArrayList<WorkoutExerciseModel> get() = exerciseList
    fun getExercises(): ArrayList<WorkoutExerciseModel> = exerciseList

    @JvmField var currentExercisePosition = 0
    @JvmField var currentSeriePosition = 0
    /**
     * Stays -1 until onStartCommand starts preparation or a series, or restores a saved status.
     */
    @JvmField var currentStatus = -1
    @JvmField var isPause = false

    /** Set when the exercise on screen was changed by hand: the next exercise update then skips the pager slide. */
    @JvmField var hasPendingChange = false

    /** Milliseconds left on the current status timer (preparation, timed series or rest). */
    @JvmField var currentStatusTime = 0L
    /**
     * The length the current status timer started with, sent beside the time left in each status
     * broadcast.
     */
    private var totalStatusTime = 0L

    /**
     * Execution and rest are each counted twice, in countExecutionTime and elapsedTime and in
     * countRestTime and restingTime; both of each pair grow on each tick, and restore sets both
     * from the same snapshot value.
     */
    @JvmField var countExecutionTime = 0L
    @JvmField var countRestTime = 0L
    @JvmField var countReadyTime = 0L
    @JvmField var elapsedTime = 0L
    @JvmField var restingTime = 0L
    @JvmField var pausedTime = 0L
    @JvmField var restTimeLeft = 0L
    /**
     * Only a rest has time left to finish; every other status gives 0.
     */
    val timeToFinishRest: Long get() = if (currentStatus == 6) currentStatusTime else 0L

    @JvmField var executionTimer: Timer? = null
    @JvmField var restTimer: Timer? = null
    @JvmField var pauseTimer: Timer? = null
    @JvmField var countdownTimer: Timer? = null
    /**
     * Non-null while the ticker is posted; startTicking checks it to avoid a second ticker, and
     * releaseResources clears it.
     */
    @JvmField var stopwatchTimer: Runnable? = null

    /**
     * Once set, notifications and snapshots stop, and releaseResources deletes the saved snapshot.
     */
    @JvmField var stoppedByUser = false
    /**
     * Set by status and list changes and cleared by saveSnapshot.
     */
    @JvmField var needsStatusSave = false
    @JvmField var exerciseChanged = false
    @JvmField val stateController = StateController()

    /**
     * loadExercises uses the first non-null day in this order: workout, evroTix, freestyle,
     * historic, explore.
     */
    @JvmField var workoutDay: WorkoutDay? = null
    @JvmField var evroTixDay: EvroTixDay? = null
    @JvmField var freestyleWorkoutDay: FreestyleWorkoutDay? = null
    @JvmField var historicWorkoutDay: HistoricWorkoutDay? = null
    @JvmField var exploreWorkoutDay: ExploreWorkoutDay? = null
    val pendingEvroTixDay: EvroTixDay? get() = evroTixDay

    /** Exercises of the super series that holds the current exercise (one exercise when none). */
    @JvmField val superSerieList: ArrayList<WorkoutExerciseModel> = ArrayList()
    @JvmField val supersetExercises: ArrayList<WorkoutExerciseModel> = superSerieList

    /**
     * TREINO_CONTINUO: when true, a finished rest starts the next series by itself; when false,
     * status 11 waits for the user.
     */
    private var continuousWorkout = true
    /**
     * 10 s until loadSettings replaces it in onCreate.
     */
    private var preparationDuration = 10_000L

    // Names the screens use for the same state.
    @JvmField var restTime = 0L
    @JvmField var executionTime = 0L
    @JvmField var pauseTime = 0L
    val exerciseTime: Long get() = countExecutionTime
    val preparationTime: Long get() = countReadyTime
    /**
     * status and offset both read and write currentStatus, currentIndex the exercise position, and
     * currentSerieIndex and lastIndex the series position; the setters only write the field, with
     * no broadcast or save.
     */
    var status: Int
        get() = currentStatus
        set(value) { currentStatus = value }
    var offset: Int
        get() = currentStatus
        set(value) { currentStatus = value }
    var currentIndex: Int
        get() = currentExercisePosition
        set(value) { currentExercisePosition = value }
    val currentPosition: Int get() = currentExercisePosition
    val currentExerciseIndex: Int get() = currentExercisePosition
    var currentSerieIndex: Int
        get() = currentSeriePosition
        set(value) { currentSeriePosition = value }
    var lastIndex: Int
        get() = currentSeriePosition
        set(value) { currentSeriePosition = value }

    fun getCurrentExercisePosition(): Int = currentExercisePosition
    fun getExerciseIndex(): Int = currentExercisePosition
    fun getSerieIndex(): Int = currentSeriePosition
    fun getCurrentStatus(): Int = currentStatus
    fun setCurrentStatus(status: Int) {
        currentStatus = status
    }
    /**
     * Restarts the given series of the current exercise through goToPosition, which broadcasts and
     * saves.
     */
    fun setCurrentPosition(seriePosition: Int) = goToPosition(currentExercisePosition, seriePosition)
    fun moveTo(targetPosition: Int, sourcePosition: Int) = goToPosition(targetPosition, sourcePosition)
    fun selectPosition(targetPosition: Int, sourcePosition: Int) = goToPosition(targetPosition, sourcePosition)
    /**
     * update and refresh only re-send the three broadcasts, without changing state.
     */
    fun update() = refreshExerciseUI()

    /** The series count of the current exercise changed on screen. */
    fun updateTotalEntries(total: Int) {
        // Marks the state for saving and re-sends the series position; the exercise's series list
        // is not changed here.
        needsStatusSave = true
        sendSerieBroadcast()
    }
    fun refresh() = refreshExerciseUI()
    fun commit() = saveAndUpdateNotification()
    fun broadcastSeriePosition() = sendSerieBroadcast()

    /** Index of the current exercise inside its super series. */
    fun getSuperSerieIndex(): Int = superSerieList.indexOf(exerciseList.getOrNull(currentExercisePosition))
    fun getCurrentSupersetIndex(): Int = getSuperSerieIndex()
    fun indexInSuperSerie(): Int = getSuperSerieIndex()
    fun superSerieIndex(): Int = getSuperSerieIndex()

    /**
     * Every bind gets the same binder.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // Published in onCreate, so getInstance works before the first start command is handled.
        instance = this
        loadSettings()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start command, before any loading, so the service is in the foreground at
        // once; with the list still empty, the notification text is empty.
        startForeground(NOTIFICATION_ID, buildNotification())
        // Only a start with an empty list loads a workout; later start commands while a workout
        // runs only repost the notification.
        if (exerciseList.isEmpty()) {
            val day = intent?.getSerializableExtra("workoutDay")
            // A restart by the system comes without an intent; it resumes from the snapshot.
            val resume = intent == null || intent.getBooleanExtra("isPendingWorkout", false)
            // An intent without a day falls back to the stored pending day.
            if (day != null) setDay(day) else restoreDay()
            loadExercises()
            // When the start is not a resume, or no snapshot can be read, the workout starts at
            // the first series with preparation; with isPendingWorkout false, the && skips
            // restoreSnapshot entirely.
            if (!(resume && restoreSnapshot())) {
                currentExercisePosition = 0
                currentSeriePosition = 0
                startPreparation()
            }
            // Stores the day at once, so a later restart without an intent finds it through
            // restoreDay.
            savePending()
            startTicking()
            refreshExerciseUI()
        }
        // START_STICKY has the system recreate the service after a kill and call onStartCommand
        // with a null intent, which is the resume case above.
        return START_STICKY
    }

    override fun onDestroy() {
        releaseResources()
        // Cleared only if it still points to this service, so a newer instance is kept.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** Reads the chronometer settings (continuous workout and preparation time). */
    fun loadSettings() {
        continuousWorkout = CatalogProvider.getFlag(this, "TREINO_CONTINUO")
        val seconds = CatalogProvider.getIntPref(this, "TIME_PREPARACAO_DEFAULT")
        // A negative setting means no preparation: -5 gives 0 ms and 15 gives 15000 ms; 0 makes
        // startPreparation go straight to the series.
        preparationDuration = if (seconds >= 0) seconds * 1000L else 0L
    }

    /**
     * A day of any other type is ignored; with every day null, loadExercises yields an empty list.
     */
    private fun setDay(day: Any) {
        when (day) {
            is WorkoutDay -> workoutDay = day
            is EvroTixDay -> evroTixDay = day
            is FreestyleWorkoutDay -> freestyleWorkoutDay = day
            is HistoricWorkoutDay -> historicWorkoutDay = day
            is ExploreWorkoutDay -> exploreWorkoutDay = day
        }
    }

    private fun restoreDay() {
        // With no pending workout, the days stay as they were.
        val pending = PendingWorkoutDataBase.loadPendingWorkout(this) ?: return
        workoutDay = pending.workoutDay
        evroTixDay = pending.evroTixDay
        freestyleWorkoutDay = pending.freestyleWorkoutDay
        historicWorkoutDay = pending.historicWorkoutDay
        exploreWorkoutDay = pending.exploreWorkoutDay
    }

    /** Builds the exercise list of the day, each with its catalog or user exercise info. */
    private fun loadExercises() {
        val db = DatabaseHelper(this)
        val exercises: List<WorkoutExercise> = when {
            workoutDay != null -> db.getWorkoutExercisesByDay(workoutDay!!.id)
            evroTixDay != null -> db.getWorkoutExercisesByDay(evroTixDay!!.workoutDayId)
            // Freestyle models are copied into WorkoutExercise rows tied to the freestyle day's
            // id.
            freestyleWorkoutDay != null -> fromJson<FreestyleWorkoutModel>(freestyleWorkoutDay!!.exercises).map {
                WorkoutExercise(it.id, freestyleWorkoutDay!!.id, "", it.exerciseTag, it.restTime, it.flagSuperSeries, it.notes, it.position, it.typeSeries, it.listSeries)
            }
            historicWorkoutDay != null -> fromJson<WorkoutExercise>(historicWorkoutDay!!.exercises)
            exploreWorkoutDay != null -> fromJson<WorkoutExercise>(exploreWorkoutDay!!.exercises)
            else -> emptyList()
        }
        exerciseList.clear()
        for (exercise in exercises) {
            // A non-empty user-exercise id looks up the user's exercise in the database; otherwise
            // the info comes from the app catalog by tag.
            val info: Any? = if (exercise.id_user_exercise != "") db.getUserExercise(exercise.id_user_exercise)
            else ExerciseHelper.getExerciseInfo(exercise.tag_app_exercise, this)
            // A missing info becomes a bare Any, so each model gets a non-null value; every model
            // starts unfinished.
            exerciseList.add(WorkoutExerciseModel(false, exercise, info ?: Any()))
        }
    }

    /**
     * Empty text or a JSON null gives an empty list, and malformed JSON makes Gson throw. The
     * reified T keeps the element type in the TypeToken, so Gson builds T objects.
     */
    private inline fun <reified T> fromJson(json: String): List<T> =
        if (json.isEmpty()) emptyList() else Gson().fromJson<List<T>>(json, object : TypeToken<ArrayList<T>>() {}.type) ?: emptyList()

    /** Ticks once a second on the main looper while the workout runs. */
    private val ticker = object : Runnable {
        // The ticker reposts itself after each run, so ticks are 1000 ms plus the run time apart,
        // yet tick always adds exactly 1000.
        override fun run() {
            tick(1000L)
            handler.postDelayed(this, 1000L)
        }
    }

    private fun startTicking() {
        // A second post would start a second chain of ticks and double the counting rate.
        if (stopwatchTimer != null) return
        stopwatchTimer = ticker
        handler.postDelayed(ticker, 1000L)
    }

    /** Adds one tick to the time of the current status and ends the status when its timer runs out. */
    private fun tick(delta: Long) {
        // There is nothing to time before the list is loaded.
        if (exerciseList.isEmpty()) return
        if (isPause) {
            // Paused seconds go only to pausedTime; the status timer, broadcasts, notification and
            // snapshot all wait.
            pausedTime += delta
            return
        }
        when (currentStatus) {
            // Status 11 counts as ready time, like preparation. 4 and 9 count as exercise time
            // even though they have no timer, and 10 and -1 count nothing.
            0, 11 -> countReadyTime += delta
            3, 4, 9 -> {
                countExecutionTime += delta
                elapsedTime += delta
            }
            6 -> {
                countRestTime += delta
                restingTime += delta
            }
        }
        // Only the three timed statuses count down. A 30 s timed series ends on its 30th tick,
        // when currentStatusTime reaches 0 and finishSerie runs.
        if (currentStatus == 0 || currentStatus == 3 || currentStatus == 6) {
            currentStatusTime -= delta
            // Kept at 0 or above for the screen.
            if (currentStatus == 6) restTimeLeft = currentStatusTime.coerceAtLeast(0L)
            if (currentStatusTime <= 0L) {
                currentStatusTime = 0L
                when (currentStatus) {
                    0 -> startSerie()
                    3 -> finishSerie()
                    // With continuous workout off, the rest ends in status 11 with no timer,
                    // waiting for moveToNext.
                    6 -> if (continuousWorkout) startSerie() else setStatus(11, 0L)
                }
            }
        }
        restTime = countRestTime
        executionTime = countExecutionTime
        pauseTime = pausedTime
        // The screen's countdown follows each tick of a timed status.
        if (currentStatus == 0 || currentStatus == 3 || currentStatus == 6) sendStatusBroadcast(false)
        // Reposted on every unpaused tick, including the waiting statuses.
        updateNotification()
        // Saved on every tick, as the timer and the counted times run: a resumed workout goes on from what was left.
        saveSnapshot()
    }

    /**
     * Restarts the timer for the new status and records its full length; 0 is used for the
     * statuses that wait for the user.
     */
    fun setStatus(status: Int, timer: Long) {
        currentStatus = status
        currentStatusTime = timer
        totalStatusTime = timer
        needsStatusSave = true
        sendStatusBroadcast(false)
    }

    private fun startPreparation() {
        // With no preparation time, the first series starts directly.
        if (preparationDuration > 0L) setStatus(0, preparationDuration) else startSerie()
    }

    /** Starts the current series: a timer for series in seconds or minutes, else waits for the user. */
    private fun startSerie() {
        // Past the last exercise, nothing changes.
        val model = exerciseList.getOrNull(currentExercisePosition) ?: return
        val serie = model.listSeries.getOrNull(currentSeriePosition)
        // type_serie 1 reads value1 as seconds and 2 as minutes, so 1.5 with type 2 gives 90000
        // ms. Any other type, a missing series or a value of 0 waits in status 4.
        val millis = when (model.type_serie) {
            1 -> ((serie?.value1 ?: 0f) * 1000f).toLong()
            2 -> ((serie?.value1 ?: 0f) * 60_000f).toLong()
            else -> 0L
        }
        if (millis > 0L) setStatus(3, millis) else setStatus(4, 0L)
        sendSerieBroadcast()
    }

    /**
     * Ends the current series. Inside a super series the next exercise of the group follows at the
     * same series; after the group's last exercise comes the rest, then the next series of the
     * group's first exercise, or the next exercise once the group's series are done.
     */
    private fun finishSerie() {
        // Rebuilt here because the current exercise may have moved since the last broadcast.
        buildSuperSerie()
        val group = superSerieList
        val indexInGroup = getSuperSerieIndex()
        // The group's first list index; when the current exercise is not found, with index -1, it
        // is taken as the group's start.
        val groupStart = currentExercisePosition - indexInGroup.coerceAtLeast(0)
        // Example: group A with 3 series and B with 2, at A series 1. B has a series 1, so B
        // starts it with no rest between.
        for (i in indexInGroup + 1 until group.size) {
            if (currentSeriePosition < group[i].listSeries.size) {
                currentExercisePosition = groupStart + i
                sendExerciseUpdate()
                startSerie()
                return
            }
        }
        // Example: same group, at B series 1. nextSerie is 2 and A has it, so A series 2 follows
        // after the rest.
        val nextSerie = currentSeriePosition + 1
        val firstWithMore = group.indexOfFirst { nextSerie < it.listSeries.size }
        if (firstWithMore >= 0) {
            currentExercisePosition = groupStart + firstWithMore
            currentSeriePosition = nextSerie
        } else {
            // All the group's series are done: the whole group is marked finished and the list
            // moves past it.
            group.forEach { it.isFinished = true }
            val next = groupStart + group.size
            if (next >= exerciseList.size) {
                // After the last group, the status becomes 10 with no rest.
                setStatus(10, 0L)
                saveAndUpdateNotification()
                return
            }
            currentExercisePosition = next
            currentSeriePosition = 0
        }
        sendExerciseUpdate()
        // The rest comes from the group's first exercise and is read as seconds, so 90 gives 90000
        // ms; a negative rest_time means 60 s.
        val rest = exerciseList[groupStart.coerceAtMost(exerciseList.size - 1)].rest_time
        setStatus(6, (if (rest >= 0) rest else 60L) * 1000L)
        restTimeLeft = currentStatusTime
        sendSerieBroadcast()
    }

    /** The user's "next": ends the preparation, the series or the rest. */
    fun moveToNext() {
        // Next also ends a pause.
        isPause = false
        when (currentStatus) {
            // From preparation, a rest, a wait or -1, the current series starts; during a series,
            // the series ends and finishSerie picks the rest or the next exercise. Status 10 only
            // saves here.
            0, 6, 11, -1 -> startSerie()
            3, 4, 9 -> finishSerie()
        }
        saveAndUpdateNotification()
    }

    /** Goes back one series, or to the last series of the previous exercise. */
    fun moveToPrevious() {
        isPause = false
        when {
            // After the workout ends, the current position's series is started again.
            currentStatus == 10 -> goToPosition(currentExercisePosition, currentSeriePosition)
            currentSeriePosition > 0 -> goToPosition(currentExercisePosition, currentSeriePosition - 1)
            currentExercisePosition > 0 -> {
                val previous = exerciseList[currentExercisePosition - 1]
                // The previous exercise is reopened at its last series, or at 0 if it has none.
                previous.isFinished = false
                goToPosition(currentExercisePosition - 1, (previous.listSeries.size - 1).coerceAtLeast(0))
            }
            else -> goToPosition(0, 0)
        }
    }

    /** Jumps to an exercise and series and starts that series. */
    fun goToPosition(targetPosition: Int, sourcePosition: Int) {
        if (exerciseList.isEmpty()) return
        // The exercise index is clamped to the list, but the series index only from below; a
        // series past the end has no entry, so startSerie falls to status 4.
        currentExercisePosition = targetPosition.coerceIn(0, exerciseList.size - 1)
        currentSeriePosition = sourcePosition.coerceAtLeast(0)
        // Jumping back to an exercise reopens it.
        exerciseList[currentExercisePosition].isFinished = false
        sendExerciseUpdate()
        startSerie()
        saveAndUpdateNotification()
    }

    fun swapExercises(from: Int, to: Int) {
        // Indices outside the list are ignored.
        if (from !in exerciseList.indices || to !in exerciseList.indices) return
        val current = exerciseList.getOrNull(currentExercisePosition)
        java.util.Collections.swap(exerciseList, from, to)
        // The current exercise is found again with indexOf, so the position follows it; no
        // broadcast is sent.
        currentExercisePosition = exerciseList.indexOf(current).coerceAtLeast(0)
        needsStatusSave = true
    }

    /** The super series that holds the current exercise: flag 1 links an exercise to the next. */
    private fun buildSuperSerie() {
        superSerieList.clear()
        if (exerciseList.isEmpty()) return
        var start = currentExercisePosition.coerceIn(0, exerciseList.size - 1)
        // Example: flags A=1, B=1, C=0, D=0. With B current, start walks back to A and end walks
        // on to C, so the group is A, B, C; with D current, the group is D alone.
        while (start > 0 && exerciseList[start - 1].flag_super_serie == 1) start--
        var end = start
        while (end < exerciseList.size - 1 && exerciseList[end].flag_super_serie == 1) end++
        superSerieList.addAll(exerciseList.subList(start, end + 1))
    }

    fun refreshExerciseUI() {
        sendExerciseUpdate()
        sendStatusBroadcast(false)
        sendSerieBroadcast()
    }

    fun sendExerciseUpdate() {
        val model = exerciseList.getOrNull(currentExercisePosition) ?: return
        buildSuperSerie()
        val intent = Intent(ACTION)
        intent.putExtra("updateUIMainExercise", model)
        intent.putExtra("updateUIMainExerciseAnim", 1)
        // A copy is sent because superSerieList is cleared and refilled later.
        intent.putExtra("updateUISuperSerie", ArrayList(superSerieList))
        intent.putExtra("currentSuperSeriePosition", getSuperSerieIndex())
        intent.putExtra("currentSeriePosition", currentSeriePosition)
        // The preview is the first exercise after the current group, at the group's start plus its
        // size: a group at 2..3 previews 4. Past the end of the list there is none, and
        // showNextExercisePreview is false.
        val next = exerciseList.getOrNull(currentExercisePosition - getSuperSerieIndex().coerceAtLeast(0) + superSerieList.size)
        if (next != null) intent.putExtra("updateUIResumeNextExercise", next)
        intent.putExtra("showNextExercisePreview", next != null)
        send(intent)
    }

    fun sendSerieBroadcast() {
        // Sends only the series position.
        send(Intent(ACTION).putExtra("currentSeriePosition", currentSeriePosition))
    }

    private fun sendStatusBroadcast(titleOnly: Boolean) {
        val intent = Intent(ACTION)
        intent.putExtra("currentStatus", currentStatus)
        intent.putExtra("currentStatusTimer", currentStatusTime)
        intent.putExtra("totalStatusTimer", totalStatusTime)
        // The waiting statuses 4 and 11 have no countdown, so only the title is shown.
        intent.putExtra("showOnlyStatusTitle", titleOnly || currentStatus == 4 || currentStatus == 11)
        intent.putExtra("isPause", isPause)
        // True only during the first preparation, before any exercise time has been counted.
        intent.putExtra("inicioDoTreino", countExecutionTime == 0L && currentStatus == 0)
        send(intent)
    }

    private fun send(intent: Intent) {
        // An in-process broadcast, received only by receivers registered with
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    fun saveAndUpdateNotification() {
        // Saves first, then reposts the notification and broadcasts the status.
        saveSnapshot()
        updateNotification()
        sendStatusBroadcast(false)
    }

    private fun buildNotification(): android.app.Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android O on; creating one with an existing id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.treino_em_execucao), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Android S and later require a mutability flag; a tap opens SplashActivity.
        val open = PendingIntent.getActivity(
            this, 0, Intent(this, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val model = exerciseList.getOrNull(currentExercisePosition)
        // The time is shown as mm:ss, so 95000 ms gives 01:35. Positions are 1-based: exercise 3
        // of 8 at series 2 of 4 gives 3/8 · 2/4.
        val seconds = currentStatusTime / 1000
        val text = if (model == null) "" else
            "${currentExercisePosition + 1}/${exerciseList.size} · ${currentSeriePosition + 1}/${model.listSeries.size}" +
                if (currentStatus == 0 || currentStatus == 3 || currentStatus == 6) " · %02d:%02d".format(seconds / 60, seconds % 60) else ""
        // Ongoing and alert-once, so the per-second updates make no sound and the user cannot
        // swipe the notification away.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_action_bar_haltere)
            .setContentTitle(getString(if (currentStatus == 6) R.string.repouso else R.string.treino_em_execucao))
            .setContentText(text)
            .setContentIntent(open)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    fun updateNotification() {
        // After a stop by the user, no notification is posted again.
        if (stoppedByUser) return
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, buildNotification())
    }

    /** Stops the ticking; a stop by the user also forgets the saved snapshot. */
    fun releaseResources() {
        stopwatchTimer = null
        // Removes the pending tick and every other message on this handler.
        handler.removeCallbacksAndMessages(null)
        // After a system kill the snapshot remains, so the workout can resume; only a stop by the
        // user deletes it.
        if (stoppedByUser) getSharedPreferences(PREFS, MODE_PRIVATE).edit().remove(SNAPSHOT_KEY).apply()
    }

    private fun savePending() {
        // Stores the day separately from the snapshot; restoreDay reads it back.
        val pending = PendingWorkoutDataBase()
        pending.workoutDay = workoutDay
        pending.evroTixDay = evroTixDay
        pending.freestyleWorkoutDay = freestyleWorkoutDay
        pending.historicWorkoutDay = historicWorkoutDay
        pending.exploreWorkoutDay = exploreWorkoutDay
        PendingWorkoutDataBase.savePendingWorkout(this, pending)
    }

    /**
     * Gson stores the raw WorkoutExercise rows and the finished flags; the exercise info is looked
     * up again on restore.
     */
    private class Snapshot(
        val exercises: List<WorkoutExercise>,
        val finished: List<Boolean>,
        val exercisePosition: Int,
        val seriePosition: Int,
        val status: Int,
        val statusTime: Long,
        val execution: Long,
        val rest: Long,
        val ready: Long,
        val paused: Long,
        val statusTotal: Long,
    )

    private fun saveSnapshot() {
        /**
         * Nothing is saved after a stop by the user or with no exercises, so an empty list never
         * overwrites a saved workout.
         */
        if (stoppedByUser || exerciseList.isEmpty()) return
        needsStatusSave = false
        val snapshot = Snapshot(
            exerciseList.map { it.workoutExercise }, exerciseList.map { it.isFinished },
            currentExercisePosition, currentSeriePosition, currentStatus, currentStatusTime,
            countExecutionTime, countRestTime, countReadyTime, pausedTime, totalStatusTime
        )
        /**
         * apply writes in the background, so the save on each tick does not block the main thread.
         */
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(SNAPSHOT_KEY, Gson().toJson(snapshot)).apply()
    }

    /** Puts back the saved list, positions and times; false when there is none. */
    private fun restoreSnapshot(): Boolean {
        val json = getSharedPreferences(PREFS, MODE_PRIVATE).getString(SNAPSHOT_KEY, null) ?: return false
        // Unreadable JSON counts as no snapshot.
        val snapshot = try {
            Gson().fromJson(json, Snapshot::class.java)
        } catch (e: Exception) {
            null
        } ?: return false
        // An empty saved list falls back to a fresh start.
        if (snapshot.exercises.isEmpty()) return false
        val db = DatabaseHelper(this)
        exerciseList.clear()
        snapshot.exercises.forEachIndexed { i, exercise ->
            val info: Any? = if (exercise.id_user_exercise != "") db.getUserExercise(exercise.id_user_exercise)
            else ExerciseHelper.getExerciseInfo(exercise.tag_app_exercise, this)
            // A missing finished flag counts as unfinished.
            exerciseList.add(WorkoutExerciseModel(snapshot.finished.getOrElse(i) { false }, exercise, info ?: Any()))
        }
        // The saved exercise position is clamped to the rebuilt list; the series index is used as
        // saved.
        currentExercisePosition = snapshot.exercisePosition.coerceIn(0, exerciseList.size - 1)
        currentSeriePosition = snapshot.seriePosition
        countExecutionTime = snapshot.execution
        countRestTime = snapshot.rest
        countReadyTime = snapshot.ready
        pausedTime = snapshot.paused
        elapsedTime = snapshot.execution
        restingTime = snapshot.rest
        // setStatus sets the total to the time left, and the next line puts back the saved total,
        // never below the time left: a total of 60000 with 25000 left stays 60000.
        setStatus(snapshot.status, snapshot.statusTime)
        totalStatusTime = maxOf(snapshot.statusTotal, snapshot.statusTime)
        return true
    }

    companion object {
        /**
         * The action of every broadcast this service sends.
         */
        const val ACTION = "SERVICE_RESULT"
        private const val CHANNEL_ID = "workout_assistant"
        private const val NOTIFICATION_ID = 1
        private const val PREFS = "PendingWorkout"
        private const val SNAPSHOT_KEY = "assistantServiceSnapshot"

        /**
         * Set while the service lives; onDestroy clears it.
         */
        private var instance: RealTimeWorkoutAssistantService? = null

        /**
         * True between onCreate and onDestroy.
         */
        @JvmStatic
        fun isRunning(): Boolean = instance != null

        /** The running service; the workout screens only ask for it while it runs. */
        @JvmStatic
        fun getInstance(context: Context): RealTimeWorkoutAssistantService =
            instance ?: throw IllegalStateException("RealTimeWorkoutAssistantService is not running")
    }
}
