package app.chronometer.ui

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import app.catalog.CatalogProvider
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 12: the rest-timer settings, opened from More settings, are saved and read by the workout's timer.
@RunWith(RobolectricTestRunner::class)
class ChronometerConfigTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun savedSettingsDriveTheTimer() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        settings.findViewById<LinearLayout>(2131363225).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<ChronometerConfigFragment>().single()
        val binding = sheet.binding!!
        binding.prepTimeInput.setText(" 15 ")
        binding.continuousWorkoutSwitch.isChecked = false
        sheet.requireView().findViewById<android.view.View>(R.id.save_button_3).findViewById<android.view.View>(R.id.card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(15, CatalogProvider.getIntPref(app, "TIME_PREPARACAO_DEFAULT"))
        assertFalse(CatalogProvider.getFlag(app, "TREINO_CONTINUO"))

        val series = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 20f)))
        val day = HistoricWorkoutDay("h1", "A", 0, Gson().toJson(listOf(WorkoutExercise("e1", "h1", "", 42, 30, 0, "", 0, 0, series))))
        val timer = Robolectric.buildService(RealTimeWorkoutAssistantService::class.java,
            Intent(app, RealTimeWorkoutAssistantService::class.java).putExtra("workoutDay", day)).create().startCommand(0, 1)
        assertEquals(0, timer.get().currentStatus)
        assertEquals(15_000L, timer.get().currentStatusTime)
        timer.destroy()
    }
}
