package com.galdeVik.pedro.gymWorkoutPlan.common.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

// Job 4: SyncBackupService backs up a signed-in user's tables; on a fresh
// install the user signs in from the intro's sign-in button, the restore brings the profile and the
// plans back, and the intro opens the main screen instead of the questionnaire.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CloudBackupTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun <T : Activity> open(from: Activity, type: Class<T>): Pair<Intent, T> {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component != null }
        assertEquals(type.name, intent.component!!.className)
        return intent to Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** A tap on a view that has a size and shows a word. */
    private fun tap(v: View) {
        idle()
        assertTrue("$v is not on screen", v.isShown && v.width > 0 && v.height > 0)
        assertTrue("$v shows nothing", all(v).any { it is TextView && it.text.isNotBlank() })
        v.performClick()
        idle()
    }

    /** The sync service the app started runs; the test waits until [done]. */
    private fun runSync(started: Intent, done: () -> Boolean) {
        assertEquals(SyncBackupService::class.java.name, started.component!!.className)
        Robolectric.buildService(SyncBackupService::class.java, started).create()
        var waited = 0
        while (!done() && waited++ < 200) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun signingInOnAFreshInstallBringsTheProfileAndPlansBackAndOpensTheMainScreen() {
        // The phones are online.
        host.goOnline()
        // The first install: a profile and a plan, then an account; the next start's splash runs the backup.
        val db = DatabaseHelper(app)
        db.saveUserProfile(db.getUserProfile().apply { gender = "FEMALE"; workoutGoal = "BUILD_MUSCLE"; weightKg = 82.5f })
        db.changeData(WorkoutPlan("", 1L, "Push pull", "", -1))
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ana@example.com", "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        runSync(generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SyncBackupService::class.java.name }) {
            AppHelpers.getBooleanPreference(app, "SINCRONIZACAO_REALIZADA", false)
        }
        assertTrue(AppHelpers.getBooleanPreference(app, "SINCRONIZACAO_REALIZADA", false))
        generateSequence { shadowOf(app).nextStartedActivity }.count() // that phone's screens

        // A fresh install on another phone.
        auth.signOut()
        app.deleteDatabase("DataBase")
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val (_, intro) = open(splash, SplashOnboardingActivity::class.java)
        tap(intro.findViewById(R.id.loginButton))
        val (loginIntent, login) = open(intro, MainIntroLoginActivity::class.java)
        tap(login.findViewById(R.id.view_login_email))
        val (emailIntent, email) = open(login, LoginEmailActivity::class.java)
        email.binding.emailEditText.setText("ana@example.com")
        tap(email.binding.ctaButton.buttonBinding.card)
        assertFalse(email.isFinishing)
        email.binding.passwordEditText.setText("secret1")
        tap(email.binding.ctaButton.buttonBinding.card)
        shadowOf(login).receiveResult(emailIntent, shadowOf(email).resultCode, shadowOf(email).resultIntent)
        idle()

        // The restore runs; the account has a profile, so the intro goes to the main screen.
        runSync(shadowOf(app).nextStartedService) { login.isFinishing }
        assertEquals("LOGIN_SUCCESS_WITH_ACCOUNT", shadowOf(login).resultIntent.getStringExtra("STATUS"))
        shadowOf(intro).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        open(intro, MainActivity::class.java)
        val restored = DatabaseHelper(app)
        assertEquals(listOf("FEMALE", "BUILD_MUSCLE", 82.5f), restored.getUserProfile().let { listOf(it.gender, it.workoutGoal, it.weightKg) })
        assertEquals(listOf("Push pull"), restored.getWorkoutPlans().map { it.name })
    }
}
