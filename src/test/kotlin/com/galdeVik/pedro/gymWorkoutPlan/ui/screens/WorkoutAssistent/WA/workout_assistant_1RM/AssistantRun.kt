package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A plan day (one exercise, two sets of reps and load) started in the assistant as the plan screen starts it
 * (Intent with "workoutDay"), with the foreground service the screen starts and binds to. The remote defaults
 * are the ones the splash sets.
 */
class AssistantRun {
    val app = RuntimeEnvironment.getApplication()
    val day = WorkoutDay("d1", "p1", "Day A", 1, 0, 0, 0, false, false, false, false, false, false, false)
    lateinit var service: RealTimeWorkoutAssistantService
    lateinit var activity: WorkoutAssistant1RMActivity
    private lateinit var screen: ActivityController<WorkoutAssistant1RMActivity>

    init {
        val db = DatabaseHelper(app)
        db.insertWorkoutPlans(arrayListOf(WorkoutPlan("p1", 0, "Plan", "", -1)))
        db.insertWorkoutDays(arrayListOf(day))
        val series = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 20f), WorkoutExerciseSerie(8f, 25f)))
        db.insertWorkoutExercise(WorkoutExercise("e1", "d1", "", 42, 30, 0, "", 0, 0, series))
        open(Intent(app, WorkoutAssistant1RMActivity::class.java).putExtra("workoutDay", day))
    }

    /** Opens the assistant with [intent], with a new service that the screen starts and binds to. */
    fun open(intent: Intent) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("list_of_upcoming_exercises" to "DEFAULT", "finish_workout_directly" to false, "finish_workout_flow_version" to "DEFAULT")
        )
        service = Robolectric.buildService(RealTimeWorkoutAssistantService::class.java).create().get()
        val component = ComponentName(app, RealTimeWorkoutAssistantService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(null))
        screen = Robolectric.buildActivity(WorkoutAssistant1RMActivity::class.java, intent).setup()
        activity = screen.get()
        val started = generateSequence { shadowOf(app).nextStartedService }.toList().first { it.component == component }
        service.onStartCommand(started, 0, 1)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Ends the screen and the service (their receiver and timer would outlive the test otherwise). */
    fun close() {
        if (!activity.isDestroyed) screen.pause().stop().destroy()
        service.onDestroy()
        idle()
    }
}
