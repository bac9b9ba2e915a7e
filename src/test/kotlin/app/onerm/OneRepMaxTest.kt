/*
 * Checks OneRmCalculator directly, then drives the workout assistant through AssistantRun. In the
 * assistant a logged set is rated, its suggested load is applied to the next row, and the
 * disclaimer's switch writes a preference that hides the suggestion view. Each assistant test sets
 * the premium flag before start() and closes the run in finally, so the run is closed even when an
 * assertion fails.
 */
package app.onerm

import android.content.Context
import android.view.View
import app.data.repository.ExerciseType
import app.ui.dialogs.Disclaimer1RmFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.AssistantRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost
import workout.DifficultyLevel

// Job 13: the one-rep-max estimate behind the load suggestions; in the assistant, a done set asks how it
// felt and suggests the next set's load, which the user applies; the set's info button opens the 1RM
// disclaimer, whose switch turns the suggestions off.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class OneRepMaxTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun estimatesTheMaxAndRoundsTheLoadToTheEquipmentStep() {
        val calculator = OneRmCalculator()
        // With one rep the estimate is the lifted weight itself; with ten reps it is 133.333, a
        // third above it.
        assertEquals(100f, calculator.calculateOneRm(100f, 1), 0.001f)
        assertEquals(133.333f, calculator.calculateOneRm(100f, 10), 0.001f)
        // 133.33 kg for 8 reps is 105.26 kg: a bar goes in 2.5 kg steps, up after an easy set, down after a hard one.
        val oneRm = calculator.calculateOneRm(100f, 10)
        // Easy rounds 105.26 up to the next 2.5 kg step, 107.5; hard and ideal both give the step
        // below it, 105.
        assertEquals(107.5f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(105f, calculator.calculateLoad(DifficultyLevel.HARD, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(105f, calculator.calculateLoad(DifficultyLevel.IDEAL, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        // Unit and equipment change the result: the same estimate gives 110 for a machine in lb
        // and 106 for a dumbbell in kg.
        assertEquals(110f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "lb", ExerciseType.MACHINE), 0.001f)
        assertEquals(106f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "kg", ExerciseType.DUMBBELL), 0.001f)
    }

    @Test
    fun aDoneSetSuggestsTheNextLoadAndTheDisclaimerTurnsItOff() {
        val run = AssistantRun(host)
        try {
            // The flag goes into the preferences file named after the package, and commit writes
            // it before the assistant starts.
            run.app.getSharedPreferences(run.app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
            run.start()
            run.logSet(0, "12", "40")
            run.settle()
            run.tap(run.row(0).findViewById(R.id.start_button))
            assertEquals("That felt easy: add 2.5 kg on the next set.", run.text(run.row(0), R.id.contentTextview))
            run.tap(run.row(0).findViewById(R.id.applyButton))
            // Applying fills row 1: note_input holds the reps, 10, and name_input holds the load,
            // 40 + 2.5 = 42.5.
            assertEquals(listOf("10", "42.5"), listOf(run.text(run.row(1), R.id.note_input), run.text(run.row(1), R.id.name_input)))

            run.tap(run.row(1).findViewById(R.id.close_button))
            val disclaimer = run.activity.supportFragmentManager.findFragmentByTag("DISCLAIMER_1RM_DIALOG") as Disclaimer1RmFragment
            run.tap(disclaimer.requireView().findViewById(R.id.switchBtn))
            // The default true makes this assertion fail if the switch never wrote SHOW_1RM to the
            // GERAL file.
            assertFalse(run.app.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getBoolean("SHOW_1RM", true))
            run.settle()
            assertEquals(View.GONE, run.row(0).findViewById<View>(R.id.smartSuggestionDifficultyLevelView).visibility)
        } finally {
            run.close()
        }
    }

    @Test
    fun aHardSetAtTheMostRepsSuggestsFewerReps() {
        val run = AssistantRun(host)
        try {
            run.app.getSharedPreferences(run.app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
            run.start()
            run.logSet(0, "20", "40")
            run.settle()
            // At 20 reps, a hard rating from thirdFeelingButton changes the reps rather than the
            // load.
            run.tap(run.row(0).findViewById(R.id.thirdFeelingButton))
            assertEquals("That felt hard: do 5 fewer reps on the next set.", run.text(run.row(0), R.id.contentTextview))
        } finally {
            run.close()
        }
    }
}
