/*
 * Drives a running workout through AssistantRun. It opens the rest-timer sheet from buttonSix,
 * types a preparation time, flips the continuous-workout switch and saves. It then checks the
 * stored preferences and what the workout shows once a rest has passed. The run is closed in
 * finally, so a failing assertion still releases it.
 */
package app.chronometer.ui

import android.widget.EditText
import app.catalog.CatalogProvider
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

// Job 12: the rest-timer settings, opened from the running workout's timer button, are saved and drive the
// workout: with continuous workout off, the next set waits for the user when the rest is over.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ChronometerConfigTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun savedSettingsDriveTheRunningWorkout() {
        val run = AssistantRun(host)
        try {
            run.start()
            run.tap(run.activity.binding.buttonSix)
            val sheet = run.activity.supportFragmentManager.fragments.filterIsInstance<ChronometerConfigFragment>().single()
            // The input is looked up again through requireView by the binding's id. The assertion
            // below expects the padded " 15 " to be stored as 15.
            sheet.requireView().findViewById<EditText>(sheet.binding!!.prepTimeInput.id).setText(" 15 ")
            // One tap toggles the switch, and the saved flag is expected to be false afterwards,
            // so the sheet opens with it on.
            run.tap(sheet.binding!!.continuousWorkoutSwitch)
            run.tap(sheet.requireView().findViewById<android.view.View>(R.id.save_button_3).findViewById(R.id.card))
            assertEquals(15, CatalogProvider.getIntPref(run.app, "TIME_PREPARACAO_DEFAULT"))
            assertFalse(CatalogProvider.getFlag(run.app, "TREINO_CONTINUO"))

            // The main button puts the workout into its rest, whose title reads Rest.
            run.tap(run.cta)
            assertEquals("Rest", run.activity.binding.titleText.text.toString())
            // Advances the clock past the rest. With continuous workout off, the subtitle then
            // shows the waiting text instead of the next set starting.
            run.pass(61)
            assertEquals(run.app.getString(R.string.update_workout_ui_11), run.activity.binding.subtitleText.text.toString())
        } finally {
            run.close()
        }
    }
}
