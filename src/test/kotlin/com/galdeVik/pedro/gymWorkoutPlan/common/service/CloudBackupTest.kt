package com.galdeVik.pedro.gymWorkoutPlan.common.service

import android.content.Intent
import android.os.Looper
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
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

// Job 4: the backup service sends a signed-in user's tables to user_data/{uid}/{table}, and the same
// service run on an empty install signed in with that account brings them back.
@RunWith(RobolectricTestRunner::class)
class CloudBackupTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun runBackup() {
        AppHelpers.saveBooleanPreference(app, "SINCRONIZACAO_REALIZADA", false)
        Robolectric.buildService(SyncBackupService::class.java, Intent(app, SyncBackupService::class.java)).create()
        var waited = 0
        while (!AppHelpers.getBooleanPreference(app, "SINCRONIZACAO_REALIZADA", false) && waited++ < 300) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(AppHelpers.getBooleanPreference(app, "SINCRONIZACAO_REALIZADA", false))
    }

    @Test
    fun tablesGoToTheCloudAndComeBackOnAFreshInstall() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ana@example.com", "secret1")
        val uid = auth.currentUser!!.uid
        DatabaseHelper(app).insertWorkoutPlans(arrayListOf(WorkoutPlan("p1", 1L, "Push pull", "", -1)))

        runBackup()
        val stored = FirebaseFirestore.getInstance().collection("user_data").document(uid)
            .collection("TABLE_WORKOUT_PLAN").document("p1").get().result
        assertEquals("Push pull", stored.getString("name"))

        // A fresh install: the local table is empty, and the user signs in with the same account.
        DatabaseHelper(app).writableDatabase.execSQL("DELETE FROM TABLE_WORKOUT_PLAN")
        auth.signOut()
        auth.signInWithEmailAndPassword("ana@example.com", "secret1")
        runBackup()
        assertEquals(listOf("Push pull"), DatabaseHelper(app).getWorkoutPlans().map { it.name })
    }
}
