package app.onerm

import android.content.Context
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ExerciseType
import app.ui.dialogs.Disclaimer1RmFragment
import app.workout.assistant2.CurrentExerciseFragment
import app.workout.ui4.SerieAdapter
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.AssistantRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppHost
import workout.DifficultyLevel

// Job 13: the one-rep-max estimate, the load the assistant suggests after an easy, ideal or hard set,
// and the 1RM disclaimer a series row opens, whose switch turns the estimate off.
@RunWith(RobolectricTestRunner::class)
class OneRepMaxTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun estimatesTheMaxAndRoundsTheLoadToTheEquipmentStep() {
        val calculator = OneRmCalculator()
        assertEquals(100f, calculator.calculateOneRm(100f, 1), 0.001f)
        assertEquals(133.333f, calculator.calculateOneRm(100f, 10), 0.001f)
        // 133.33 kg for 8 reps is 105.26 kg: a bar goes in 2.5 kg steps, up after an easy set, down after a hard one.
        val oneRm = calculator.calculateOneRm(100f, 10)
        assertEquals(107.5f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(105f, calculator.calculateLoad(DifficultyLevel.HARD, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(105f, calculator.calculateLoad(DifficultyLevel.IDEAL, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(110f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "lb", ExerciseType.MACHINE), 0.001f)
        assertEquals(106f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "kg", ExerciseType.DUMBBELL), 0.001f)
    }

    @Test
    fun aSeriesRowOpensTheDisclaimerThatTurnsTheEstimateOff() {
        val run = AssistantRun()
        try {
            val exercise = run.activity.supportFragmentManager.fragments.filterIsInstance<CurrentExerciseFragment>().single()
            val rows: RecyclerView = exercise.binding!!.recyclerList
            rows.getChildAt(0).findViewById<android.view.View>(R.id.close_button).performClick(); run.idle()
            val disclaimer = (rows.adapter as SerieAdapter).fragmentManager.findFragmentByTag("DISCLAIMER_1RM_DIALOG") as Disclaimer1RmFragment
            val switch = disclaimer.requireView().findViewById<CompoundButton>(R.id.switchBtn)
            assertTrue(switch.isChecked)
            switch.performClick(); run.idle()
            assertFalse(run.app.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getBoolean("SHOW_1RM", true))
        } finally {
            run.close()
        }
    }
}
