package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.db.DatabaseHelper
import app.dialog.FinishWorkoutFragment
import app.workout.assistant2.CurrentExerciseFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import org.junit.Assert.assertTrue
import start.AppHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * A plan day of two exercises (sets 12x40, 10x45, 8x50 kg, then 15x20, 15x20 kg) started from its exercise
 * list's Start button, the list opened from My workouts by taps. The assistant is built
 * from the Intent the list sent, with the service it starts and binds to. Views are tapped in a
 * 1080x1920 window (the tests' qualifiers) once they have a size and show a word or an icon.
 */
class AssistantRun(private val host: AppHost) {
    val app = RuntimeEnvironment.getApplication()
    val db = DatabaseHelper(app)
    val day: WorkoutDay
    lateinit var service: RealTimeWorkoutAssistantService
    lateinit var activity: WorkoutAssistant1RMActivity
    private lateinit var screen: ActivityController<WorkoutAssistant1RMActivity>

    init {
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        plan.id = db.saveWorkoutPlan(plan)
        day = WorkoutDay("", plan.id, "Day A", 0, -1L, 0L, 0, false, false, false, false, false, false, false)
        day.id = db.saveWorkoutDay(day)
        db.saveWorkoutExercise(WorkoutExercise("", day.id, "", 5, 60L, 0, "", 0, 0, sets(12f to 40f, 10f to 45f, 8f to 50f)))
        db.saveWorkoutExercise(WorkoutExercise("", day.id, "", 7, 45L, -1, "", 1, 0, sets(15f to 20f, 15f to 20f)))
    }

    private fun sets(vararg s: Pair<Float, Float>) = WorkoutExerciseSerie.getJsonStringSeries(s.map { WorkoutExerciseSerie(it.first, it.second) })

    /** A returning user's app (the splash sets the Remote Config defaults), then the day's exercise list; its Start button opens the assistant. */
    fun start() {
        val list = host.openFirstPlanDay().get()
        tap(list.findViewById<View>(R.id.buttonStartWorkout).findViewById(R.id.card))
        open(shadowOf(list).nextStartedActivity)
    }

    /** Opens the assistant with [intent]; the service it starts gets the Intent the screen sent. */
    fun open(intent: Intent) {
        service = Robolectric.buildService(RealTimeWorkoutAssistantService::class.java).create().get()
        val component = ComponentName(app, RealTimeWorkoutAssistantService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(null))
        screen = Robolectric.buildActivity(WorkoutAssistant1RMActivity::class.java, intent).setup()
        activity = screen.get()
        val started = generateSequence { shadowOf(app).nextStartedService }.toList().first { it.component == component }
        service.onStartCommand(started, 0, 1)
        idle()
    }

    /** The device turns: the screen is built again from its saved state. */
    fun turn() { screen.recreate(); activity = screen.get(); idle() }

    /** Runs what is due, and the next frame (layout after a change). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Background work the screen does off the main thread (the 1RM card every 500 ms) gets real time. */
    fun settle() { Thread.sleep(700); idle() }

    val page: CurrentExerciseFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<CurrentExerciseFragment>().single()

    /** The view of set [i] on the current exercise's page. */
    fun row(i: Int): View = page.binding!!.recyclerList.findViewHolderForAdapterPosition(i)!!.itemView

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** Taps [view] as a user would: it is shown, has a size and shows a word or an icon. */
    fun tap(view: View) {
        val window = view.rootView
        window.measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(window.height, View.MeasureSpec.EXACTLY))
        window.layout(window.left, window.top, window.right, window.bottom)
        assertTrue("$view is not shown, has no size or shows nothing",
            view.isShown && view.width > 0 && view.height > 0 && shows(view))
        view.performClick()
        idle()
    }

    private fun shows(v: View): Boolean = when {
        v is TextView && (v.text.isNotBlank() || !v.hint.isNullOrBlank()) -> true
        v is ImageView && v.drawable != null -> true
        v is SwitchCompat && v.thumbDrawable != null -> true
        v is ViewGroup -> (0 until v.childCount).any { v.getChildAt(it).isShown && shows(v.getChildAt(it)) }
        else -> false
    }

    /** The screen's main button (its label tells "Next" from "Finish workout"). */
    val cta: View get() = activity.binding.ctaButton.findViewById(R.id.card)

    /** Opens set [i] by its reps field, types [reps] and [kg] and saves them. */
    fun logSet(i: Int, reps: String, kg: String) {
        tap(row(i).findViewById(R.id.note_input))
        row(i).findViewById<EditText>(R.id.note_input).setText(reps)
        row(i).findViewById<EditText>(R.id.name_input).setText(kg)
        tap(row(i).findViewById(R.id.skip_button))
    }

    /**
     * Taps the main button through every set and rest to the summary of the finished workout and saves
     * it there; the Intent the assistant then sent.
     */
    fun finishWorkout(): Intent {
        while (text(activity.binding.ctaButton, R.id.label) != "Finish workout") tap(cta)
        tap(cta)
        val summary = activity.supportFragmentManager.fragments.filterIsInstance<FinishWorkoutFragment>().single().requireView()
        tap(summary.findViewById<View>(R.id.save_button_3).findViewById(R.id.card))
        return shadowOf(activity).nextStartedActivity
    }

    /** Ends the screen and the service (their receiver and ticking would outlive the test otherwise). */
    fun close() {
        if (!::screen.isInitialized) return
        if (!activity.isDestroyed) screen.pause().stop().destroy()
        service.onDestroy()
        idle()
    }
}
