package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// Job 1: a new user goes from the splash through the onboarding intro and "let's start" to the
// questionnaire; the questionnaire's answers become a generated plan in the database.
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    private fun splash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    private fun next(from: Activity, expected: Class<*>): Intent {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first()
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    @Test
    fun introAndLetsStartLeadToTheQuestionnaire() {
        val splash = splash()
        val introIntent = next(splash, SplashOnboardingActivity::class.java)
        val intro = Robolectric.buildActivity(SplashOnboardingActivity::class.java, introIntent).setup().get()
        assertEquals(app.getString(R.string.getStart), intro.findViewById<TextView>(R.id.exitButton).text.toString())
        intro.findViewById<View>(R.id.exitButton).performClick()
        assertTrue(intro.isFinishing)
        shadowOf(splash).receiveResult(introIntent, shadowOf(intro).resultCode, shadowOf(intro).resultIntent)

        val letsStartIntent = next(splash, LetsStartActivity::class.java)
        val letsStart = Robolectric.buildActivity(LetsStartActivity::class.java, letsStartIntent).setup().get()
        letsStart.findViewById<View>(R.id.startButton).performClick()
        shadowOf(splash).receiveResult(letsStartIntent, shadowOf(letsStart).resultCode, null)

        val questionnaireIntent = next(splash, OnboardingActivityModule::class.java)
        val questionnaire = Robolectric.buildActivity(OnboardingActivityModule::class.java, questionnaireIntent).setup().get()
        idle()
        val step = questionnaire.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertNotNull(step)

        // The first step's answers are still empty: "next" is refused and the step stays.
        step!!.requireView().findViewById<CompCtaButtonDefault>(R.id.ctaButton).callback!!.onCtaClick()
        idle()
        assertEquals(R.string.select_option, questionnaire.viewModel.titleResIdLive.value)
        assertSame(step, questionnaire.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
    }

    @Test
    fun answersBecomeAGeneratedPlanInTheDatabase() {
        val db = DatabaseHelper(app)
        val profile = db.getUserProfile().apply {
            workoutExperience = "LOW"
            workoutGoal = "BUILD_MUSCLE"
            workoutPlace = "COMPLETE_GYM"
            targetMuscle = "BALANCED"
            unityType = "UNITY_METRICO"
            weightKg = 80f
            weightGoalKg = 75f
            bornDate = 631152000000L
            mapWorkoutWeekTime = hashMapOf("MONDAY" to 3_600_000L, "WEDNESDAY" to 3_600_000L, "FRIDAY" to 3_600_000L)
        }
        db.saveUserProfile(profile)

        // The questionnaire returns OK: the splash opens the plan creation screen.
        val splash = splash()
        splash.openOnboardingActivity()
        val questionnaireIntent = next(splash, OnboardingActivityModule::class.java)
        shadowOf(splash).receiveResult(questionnaireIntent, Activity.RESULT_OK, null)
        val createIntent = next(splash, CreateCustomPlanActivity::class.java)
        Robolectric.buildActivity(CreateCustomPlanActivity::class.java, createIntent).setup()

        // The generator writes the plan, then each phase with its days: wait until the days stop growing.
        fun planDays() = db.getEvroTixPlans().flatMap { db.getEvroTixPhasesByPlan(it.id) }.sumOf { db.getEvroTixDaysByPhase(it.id).size }
        var last = -1
        var stable = 0
        var waited = 0
        while (stable < 20 && waited++ < 600) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            val days = planDays()
            if (days > 0 && days == last) stable++ else stable = 0
            last = days
        }
        assertEquals(1, db.getEvroTixPlans().size)
        assertTrue(planDays() > 0)
    }
}
