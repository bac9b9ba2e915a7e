package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.chronometer.ui.PendingWorkoutDialog
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 11: a plan day run in the workout assistant; its state lives in RealTimeWorkoutAssistantService.
@RunWith(RobolectricTestRunner::class)
class WorkoutAssistantTest {

    @get:Rule
    val host = AppHost()

    private lateinit var run: AssistantRun

    @After
    fun end() { if (::run.isInitialized) run.close() }

    @Test
    fun runsAPlanDaySetBySet() {
        run = AssistantRun()
        val service = run.service
        assertSame(service, run.activity.workoutService)
        assertEquals(1, service.exerciseList.size)
        assertEquals("d1", PendingWorkoutDataBase.loadPendingWorkout(run.app)!!.workoutDay.id)
        val notifications = shadowOf(run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(notifications.allNotifications.isNotEmpty())

        assertEquals(4, service.currentStatus)
        val next = run.activity.binding.buttonThree
        next.performClick(); run.idle()
        assertEquals(listOf(6, 1), listOf(service.currentStatus, service.currentSeriePosition))
        assertEquals(30_000L, service.restTimeLeft)
        next.performClick(); run.idle()
        next.performClick(); run.idle()
        assertEquals(10, service.currentStatus)
    }

    @Test
    fun offersAnUnfinishedWorkoutOnTheNextStart() {
        run = AssistantRun()
        run.activity.binding.buttonThree.performClick(); run.idle()
        // The app is left mid-rest: its screen and service end, the saved workout stays.
        run.close()
        assertEquals("d1", PendingWorkoutDataBase.loadPendingWorkout(run.app)!!.workoutDay.id)

        host.openAsReturningUser()
        val toMain = generateSequence { shadowOf(run.app).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup(); run.idle()
        val resume = shadowOf(run.app).nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, resume.component!!.className)
        assertTrue(resume.getBooleanExtra("isPendingWorkout", false))

        run.open(resume)
        val offer = run.activity.supportFragmentManager.findFragmentByTag("DELETE_DIALOG") as PendingWorkoutDialog
        (offer.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); run.idle()
        assertFalse(run.activity.isFinishing)
        assertEquals("d1", run.service.workoutDay!!.id)
        assertEquals(listOf(6, 1), listOf(run.service.currentStatus, run.service.currentSeriePosition))
    }
}
