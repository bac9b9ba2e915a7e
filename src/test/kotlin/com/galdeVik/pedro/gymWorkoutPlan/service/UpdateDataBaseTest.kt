package com.galdeVik.pedro.gymWorkoutPlan.service

import android.os.Looper
import android.view.View
import android.widget.Button
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.workout.db.WorkoutDbHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import start.assertShows

// Job 5: an update from a version-1 database: the main screen opens the upgrade screen, which starts
// the conversion service and shows its notice and buttons; a tapped button waits behind the waiting
// view until the service has copied the old tables into the version-2 ones, then goes on to the main
// screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class UpdateDataBaseTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun versionOneTablesAreConvertedBehindTheUpgradeScreen() {
        val app = RuntimeEnvironment.getApplication()
        WorkoutDbHelper(app).writableDatabase.execSQL(
            "INSERT INTO PlanoTreino (id, nome, descricao, objetivo, nivel, id_planoTreino_salvo) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7, "Old plan", "legacy", 1, 1, -1)
        )
        // A user of version 1 (pref versao_antiga, as the app sets it) opens the updated app.
        val main = host.openMain()
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == UpdateDataBaseActivity::class.java.name }
        val screen = Robolectric.buildActivity(UpdateDataBaseActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(ServiceConvertDataBase::class.java.name, serviceIntent.component!!.className)

        // The notice shows its three buttons; one is tapped while the data is still converted.
        val buttons = listOf(R.id.btnWorkoutFolder, R.id.btnTransferData, R.id.btnRestoreData).map { screen.findViewById<Button>(it) }
        buttons.forEach { host.layOut(it); assertShows(it) }
        host.tap(buttons[1])
        assertEquals(View.VISIBLE, screen.contentView.visibility)
        assertEquals(View.GONE, screen.loadingView.visibility)

        Robolectric.buildService(ServiceConvertDataBase::class.java, serviceIntent).create()
        var waited = 0
        while (!screen.isFinishing && waited++ < 200) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(AppHelpers.getBooleanPreference(app, "DB_CONVERTIDO", false))
        assertEquals(listOf("7" to "Old plan"), DatabaseHelper(app).getWorkoutPlans().map { it.id to it.name })
    }
}
