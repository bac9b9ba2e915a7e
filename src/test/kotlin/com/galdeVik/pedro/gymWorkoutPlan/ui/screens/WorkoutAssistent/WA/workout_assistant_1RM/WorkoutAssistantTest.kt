/*
 * Runs the workout assistant end to end through AssistantRun. AssistantRun seeds a two-exercise
 * plan day, starts the screen from the day's Start button and wires it to
 * RealTimeWorkoutAssistantService. Tests tap views, press keys and advance the main looper's clock
 * to drive sets, rests, the exercises sheet, the pending-workout offer and device rotation. They
 * then check the screen text and what DatabaseHelper stored. Compose rows inside RecyclerViews are
 * clicked by invoking the OnClick action of their first semantics node that has one. After each
 * test, the run is closed and Remote Config test values are cleared, so a value set in one test
 * does not carry into the next.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.chronometer.ui.PendingWorkoutDialog
import app.muscle.NoteDialogFragment
import app.workout.assistant2.WorkoutExercisesSheet
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.tapCta

// Job 11: a plan day run in the workout assistant from the day's Start button; its state lives in
// RealTimeWorkoutAssistantService.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WorkoutAssistantTest {

    @get:Rule
    val host = AppHost()

    /**
     * lazy builds the run, and seeds the plan, when it is first touched. end() touches it too, so
     * every test gets a seeded plan.
     */
    private val run by lazy { AssistantRun(host) }

    /**
     * close() returns early when no screen was opened.
     */
    @After
    fun end() { run.close(); FirebaseRemoteConfig.clearValuesForTest() }

    @Test
    fun logsEachSetAndRestsWithACountdown() {
        run.start()
        val notifications = shadowOf(run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The running workout has posted at least one notification.
        assertTrue(notifications.allNotifications.isNotEmpty())
        assertEquals("Barbell chest exercise 2", run.text(run.page.requireView(), R.id.bodyText))
        // The first set shows the seeded 12 reps and 40 kg.
        assertEquals(listOf("12", "40"), listOf(run.text(run.row(0), R.id.note_input), run.text(run.row(0), R.id.name_input)))

        run.logSet(0, "11", "42.5")
        // Reads back the exercise tagged 5 and parses its JSON series; its first set now holds 11
        // and 42.5.
        val saved = WorkoutExerciseSerie.getListSeries(run.db.getWorkoutExercises(run.day.id).first { it.tag_app_exercise == 5 }.list_series)!!
        assertEquals(11f to 42.5f, saved[0].value1 to saved[0].value2)

        // The set is done: the rest of the exercise (60 s) counts down on the screen; +15 s lengthens it.
        run.tap(run.cta)
        // The first tick may already have run within the tap's frame, so the rest reads 60 or 59
        // s, and the later checks count from whichever it was.
        val rest = if (run.activity.binding.subtitleText.text.toString() == clock(60)) 60L else 59L
        assertEquals(listOf("Rest", clock(rest)), listOf(run.activity.binding.titleText.text, run.activity.binding.subtitleText.text).map { it.toString() })
        run.pass(5)
        // Five seconds later the clock reads rest - 5, for example 00:55 from 60.
        assertEquals(clock(rest - 5), run.activity.binding.subtitleText.text.toString())
        // cardOne adds 15 s to the running rest.
        run.tap(run.activity.binding.cardOne)
        run.pass(1)
        // One tick later, or two when one falls in the tap's own frame.
        assertTrue(run.activity.binding.subtitleText.text.toString() in listOf(clock(rest - 5 + 15 - 1), clock(rest - 5 + 15 - 2)))
        // The main button is tapped again to move on from the rest before the second set is
        // logged.
        run.tap(run.cta)
        run.logSet(1, "9", "45")
        assertEquals("9", run.text(run.row(1), R.id.note_input))
    }

    @Test
    fun aPointTypedIntoAThreeDigitLoadBecomesACommaInPortuguese() {
        // The user chose Portuguese (the language dialog's save); loads are written with a decimal comma.
        run.app.getSharedPreferences("GERAL", Context.MODE_PRIVATE).edit().putString("lang", "pt").commit()
        run.start()
        // The first set is opened for editing through its reps field.
        run.tap(run.row(0).findViewById(R.id.note_input))
        val load = run.row(0).findViewById<EditText>(R.id.name_input)
        // selectAll makes the typed 123 replace the seeded 40.
        load.selectAll()
        load.type("123")
        // The cursor goes after the first digit, so the point lands between 1 and 23.
        load.setSelection(1)
        load.type(".")
        // One decimal digit stays: "1.23" is shown as "1,2".
        assertEquals("1,2", load.text.toString())
    }

    /** Presses the keys of [keys] (digits and '.') on the field, as the keyboard does. */
    private fun EditText.type(keys: String) = keys.forEach { c ->
        val code = if (c == '.') KeyEvent.KEYCODE_PERIOD else KeyEvent.KEYCODE_0 + (c - '0')
        // Each character is sent as a down and then an up event. Digits map by offset from
        // KEYCODE_0, so '7' gives KEYCODE_0 + 7; only digits and '.' are meant to be passed.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dispatchKeyEvent(KeyEvent(it, code)) }
    }

    /**
     * Minutes and seconds padded to two digits: 75 gives 01:15.
     */
    private fun clock(seconds: Long) = "%02d:%02d".format(seconds / 60, seconds % 60)

    @Test
    fun theExercisesSheetRemovesAnExercise() {
        run.start()
        // buttonTwo opens WorkoutExercisesSheet.
        run.tap(run.activity.binding.buttonTwo)
        val sheet = run.activity.supportFragmentManager.fragments.filterIsInstance<WorkoutExercisesSheet>().single()
        // One second of looper time lets the sheet lay out and compose its rows.
        run.pass(1)
        // The second exercise's row (a Compose row): a tap opens its options; Delete, then the dialog's delete.
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.helper)
        // The Compose host of row 1 sits three levels down: item view, its first child, then that
        // child's first child. A different structure makes the cast fail.
        val compose = ((rows.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Invokes the click action of the row's first clickable semantics node, which opens the
        // row's options.
        compose.semanticsOwner.getAllSemanticsNodes(false).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run.idle()
        // The options sheet is a child of the exercises sheet, so the sheet's childFragmentManager
        // holds it.
        val options = sheet.childFragmentManager.findFragmentByTag("ExerciseOptionsBottomSheet") as DialogFragment
        // optionFour is the option that asks to remove the exercise.
        run.tap(options.requireView().findViewById(R.id.optionFour))
        val confirm = sheet.childFragmentManager.findFragmentByTag("REMOVE_DIALOG") as DialogFragment
        // The check box is ticked before subtitle_text is tapped to confirm the removal.
        run.tap(confirm.requireView().findViewById(R.id.checkBox))
        run.tap(confirm.requireView().findViewById(R.id.subtitle_text))
        // Only the exercise tagged 5 remains.
        assertEquals(listOf(5), run.db.getWorkoutExercises(run.day.id).map { it.tag_app_exercise })

        // The last exercise stays: the sheet refuses to remove it.
        val first = ((rows.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The same click on the remaining row 0.
        first.semanticsOwner.getAllSemanticsNodes(false).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run.idle()
        run.tap((sheet.childFragmentManager.findFragmentByTag("ExerciseOptionsBottomSheet") as DialogFragment).requireView().findViewById(R.id.optionFour))
        // Removing the only exercise shows the error toast, and the row stays.
        assertEquals(run.app.getString(R.string.workout_activity_remove_exercise_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, run.db.getWorkoutExercises(run.day.id).size)
    }

    @Test
    fun offersAnUnfinishedWorkoutOnTheNextStart() {
        run.start()
        // Finishing the first set starts its 60 s rest, so about 40 s remain after 20 s.
        run.tap(run.cta)
        run.pass(20)
        // The app is left mid-rest: its screen and service end, the saved workout stays.
        val left = run.activity.binding.subtitleText.text.toString()
        // close() ends the screen and the service without finishing the workout.
        run.close()
        // The pending store still holds this day.
        assertEquals(run.day.id, PendingWorkoutDataBase.loadPendingWorkout(run.app)!!.workoutDay.id)

        host.openAsReturningUser()
        // Starts are drained until MainActivity's Intent appears; first() throws if the splash
        // never started MainActivity.
        val toMain = generateSequence { shadowOf(run.app).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        // Building MainActivity and idling lets it start the assistant, flagged with
        // isPendingWorkout.
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup(); run.idle()
        val resume = shadowOf(run.app).nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, resume.component!!.className)
        assertTrue(resume.getBooleanExtra("isPendingWorkout", false))

        // open() builds a new service and a new screen from the resume Intent.
        run.open(resume)
        // The offer is the PendingWorkoutDialog under the tag DELETE_DIALOG; its positive button
        // accepts it.
        val offer = run.activity.supportFragmentManager.findFragmentByTag("DELETE_DIALOG") as PendingWorkoutDialog
        run.tap((offer.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertFalse(run.activity.isFinishing)
        assertEquals("Rest", run.activity.binding.titleText.text.toString())
        // The rest goes on from the time that was left (the reopening itself takes about a second).
        val resumed = seconds(run.activity.binding.subtitleText.text.toString())
        // Allows up to 2 s lost: with 40 s left, 38 to 40 passes.
        assertTrue(resumed in seconds(left) - 2..seconds(left))
        run.pass(3)
        // Three seconds later the countdown reads resumed - 3.
        assertEquals(clock(resumed - 3), run.activity.binding.subtitleText.text.toString())
    }

    @Test
    fun theNoteDialogStaysWhenTheDeviceTurns() {
        run.start()
        // cardOne on the exercise page opens the note dialog under the tag EditNoteDialog.
        run.tap(run.page.binding!!.cardOne)
        assertTrue(run.activity.supportFragmentManager.findFragmentByTag("EditNoteDialog") is NoteDialogFragment)
        // turn() recreates the activity; the dialog must come back from the saved fragment state.
        run.turn()
        assertTrue(run.activity.supportFragmentManager.findFragmentByTag("EditNoteDialog") is NoteDialogFragment)
    }

    @Test
    fun anEditSavedAfterTheDeviceTurnedIsKept() {
        // The upcoming exercises as a list: a tap on the first row opens its options, Edit opens the editor.
        FirebaseRemoteConfig.setValueForTest("list_of_upcoming_exercises", "V1")
        run.start()
        // Depth-first search for the first ViewRootForTest, which is the Compose host, under a
        // view; null when there is none.
        fun compose(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        // Clicks the first row of the upcoming-exercises list to open its options.
        compose(run.activity.binding.exercisesList.getChildAt(0))!!.semanticsOwner.getAllSemanticsNodes(false)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        run.idle()
        // optionTwo starts the exercise editor for a result.
        run.tap((run.activity.supportFragmentManager.findFragmentByTag("ExerciseOptionsBottomSheet") as DialogFragment).requireView().findViewById(R.id.optionTwo))
        // The request is taken before the turn, so its Intent can build the editor and route the
        // result back afterwards.
        val request = shadowOf(run.activity).nextStartedActivityForResult
        // The device turns while the editor shows; there one set more (4) is saved.
        run.turn()
        val editor = Robolectric.buildActivity(DialogAddExerciseActivity::class.java, request.intent).setup().get()
        run.idle()
        val form = editor.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        // The tap on txtRepetitions adds the extra set, and the save goes through the form's CTA
        // component.
        run.tap(form.findViewById(R.id.txtRepetitions))
        tapCta(form.findViewById(R.id.componentDefsaveButton))
        // The editor's result code and Intent are delivered to the recreated activity, not to the
        // one that made the request.
        shadowOf(run.activity).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        run.idle()
        assertFalse(run.activity.isFinishing)
        // The first exercise was seeded with 3 sets, so 4 shows that the edit was kept.
        assertEquals(4, WorkoutExerciseSerie.getListSeries(run.db.getWorkoutExercises(run.day.id).first { it.tag_app_exercise == 5 }.list_series)!!.size)
    }

    /**
     * Turns mm:ss back into seconds: 01:15 gives 75.
     */
    private fun seconds(clock: String) = clock.substringBefore(':').toLong() * 60 + clock.substringAfter(':').toLong()
}
