package com.galdeVik.pedro.gymWorkoutPlan.service

import android.content.Intent
import android.os.Looper
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.workout.db.WorkoutDbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 5: the upgrade screen MainActivity opens after an update from a version-1 database starts the
// conversion service, which copies the old tables into the version-2 ones and reports back.
@RunWith(RobolectricTestRunner::class)
class UpdateDataBaseTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun versionOneTablesAreConvertedIntoVersionTwo() {
        val app = RuntimeEnvironment.getApplication()
        WorkoutDbHelper(app).writableDatabase.execSQL(
            "INSERT INTO PlanoTreino (id, nome, descricao, objetivo, nivel, id_planoTreino_salvo) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7, "Old plan", "legacy", 1, 1, -1)
        )

        val screen = Robolectric.buildActivity(UpdateDataBaseActivity::class.java, Intent(app, UpdateDataBaseActivity::class.java)).setup().get()
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(ServiceConvertDataBase::class.java.name, serviceIntent.component!!.className)
        Robolectric.buildService(ServiceConvertDataBase::class.java, serviceIntent).create()

        var waited = 0
        // The service reports back once every table is copied.
        while (!screen.returnToMain && waited++ < 200) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppHelpers.getBooleanPreference(app, "DB_CONVERTIDO", false))
        assertEquals(listOf("7" to "Old plan"), DatabaseHelper(app).getWorkoutPlans().map { it.id to it.name })
        assertTrue(screen.returnToMain)
    }
}
