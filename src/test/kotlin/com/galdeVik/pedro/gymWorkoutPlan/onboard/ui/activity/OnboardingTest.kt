package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import start.AppHost
import java.time.Duration

// Job 1: a new user answers the questionnaire by clicks, from the launcher (splash -> intro "Get start"
// -> let's start -> the questionnaire's steps) to the plan the generator writes and the main screen;
// with the bifurcated flow on, the user names an own plan and its days instead.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class OnboardingTest {

    @get:Rule
    val host = AppHost()

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    private fun <T : Activity> build(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var splash: SplashActivity
    private lateinit var questionnaire: OnboardingActivityModule

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** What the user can tap: a view that has a size and shows a word or an icon. */
    private fun assertShown(v: View) {
        idle()
        assertTrue("$v is not on screen", v.isShown && v.width > 0 && v.height > 0)
        assertTrue("$v shows nothing", all(v).any { it is TextView && "${it.text}${it.hint ?: ""}".isNotBlank() || (it as? ImageView)?.drawable != null })
    }

    private fun tap(v: View) {
        assertShown(v)
        v.performClick()
        idle()
    }

    private fun cta(root: View, id: Int) = tap(root.findViewById<CompCtaButtonDefault>(id).buttonBinding.card)

    private fun step(): Fragment = questionnaire.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    /** Taps the list row that shows [text]. */
    private fun row(text: Int) {
        val list = all(step().requireView()).filterIsInstance<RecyclerView>().first { it.isShown }
        val label = all(list).filterIsInstance<TextView>().first { it.text.toString() == app.getString(text) }
        var target: View = label
        while (!target.hasOnClickListeners()) target = target.parent as View
        tap(target)
    }

    /** The screen the [from] screen started, opened from the Intent it sent. */
    private fun <T : Activity> open(from: Activity, type: Class<T>): Pair<Intent, T> {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component != null }
        assertEquals(type.name, intent.component!!.className)
        return intent to build(type, intent).also { idle() }
    }

    /** The screen [from] opened for a result hands its answer back. */
    private fun answer(from: Activity, intent: Intent, screen: Activity) =
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    /** Fresh install: the launcher's splash, the intro's "Get start" and "let's start" lead to the questionnaire. */
    private fun openQuestionnaire(): Intent {
        splash = build(SplashActivity::class.java)
        idle()
        val (introIntent, intro) = open(splash, SplashOnboardingActivity::class.java)
        tap(intro.findViewById(R.id.exitButton))
        answer(splash, introIntent, intro)
        val (letsStartIntent, letsStart) = open(splash, LetsStartActivity::class.java)
        tap(letsStart.findViewById(R.id.startButton))
        answer(splash, letsStartIntent, letsStart)
        val (intent, module) = open(splash, OnboardingActivityModule::class.java)
        questionnaire = module
        return intent
    }

    /** The body step: gender from its dropdown, birth date, and height, weight and goal weight from their pickers. */
    private fun answerBody(height: Int, weight: Int, goalWeight: Int) {
        val body = step()
        tap(body.requireView().findViewById(com.google.android.material.R.id.text_input_end_icon))
        val genders = all(shadowOf(app).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
        idle()
        val female = (0 until genders.childCount).first { (genders.getChildAt(it) as TextView).text == app.getString(R.string.gender_female) }
        assertShown(genders.getChildAt(female))
        genders.performItemClick(genders.getChildAt(female), female, female.toLong())
        tap(body.requireView().findViewById(R.id.heightInput))
        val date = body.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        tap((date.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        for ((field, value) in listOf(R.id.waistInput to height, R.id.weightInput to weight, R.id.ageInput to goalWeight)) {
            tap(body.requireView().findViewById(field))
            val picker = questionnaire.supportFragmentManager.findFragmentByTag("DoublePickerDialog") as DialogFragment
            all(picker.dialog!!.window!!.decorView).filterIsInstance<NumberPicker>().first().value = value
            tap((picker.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        }
        cta(body.requireView(), R.id.ctaButton)
    }

    /** The reminder step: a frequency, then "next", whose notification permission the system grants. */
    private fun answerReminders() {
        row(R.string.notification_tag_high)
        cta(step().requireView(), R.id.container)
        val request = shadowOf(questionnaire).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        questionnaire.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(questionnaire.isFinishing)
    }

    /** The sign-in screen the splash opens last: "continue without an account" leads to the main screen. */
    private fun skipSignInToMain() {
        val (loginIntent, login) = open(splash, com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity::class.java)
        tap(login.findViewById(R.id.textView_continue_without_account))
        answer(splash, loginIntent, login)
        val (_, main) = open(splash, MainActivity::class.java)
        assertTrue(main.getBottomNavigationView().isShown)
    }

    @Test
    fun answersBecomeTheGeneratedPlanAndTheMainScreen() {
        val questionnaireIntent = openQuestionnaire()

        // An empty "next" is refused with the step's message, and the step stays.
        cta(step().requireView(), R.id.ctaButton)
        assertEquals(app.getString(R.string.show_step_message_toast), ShadowToast.getTextOfLatestToast())
        assertEquals("BodyInfoFragment", step().javaClass.simpleName)
        answerBody(height = 178, weight = 82, goalWeight = 76)

        // The goal step opens the personalized-plan note, which the user closes.
        val (_, note) = open(questionnaire, PersonalizedWorkoutActivity::class.java)
        cta(note.window.decorView, R.id.ctaButton)
        assertTrue(note.isFinishing)
        row(R.string.build_lean_muscle)
        cta(step().requireView(), R.id.primary_cta)
        row(R.string.chest)
        cta(step().requireView(), R.id.button_fc_cta)
        row(R.string.i_m_familiar_with_exercises_and_how_to_do_them)
        cta(step().requireView(), R.id.ctaButton)
        row(R.string.freestyle_workout)
        cta(step().requireView(), R.id.cta_button_7)
        row(R.string.cardio_sometimes)
        cta(step().requireView(), R.id.ctaButton)
        row(R.string.monday)
        row(R.string.wednesday)
        row(R.string.friday)
        row(R.string.sunday)
        cta(step().requireView(), R.id.btn_next_step)
        all(step().requireView()).filterIsInstance<TimePicker>().single().apply { hour = 7; minute = 30 }
        cta(step().requireView(), R.id.cta_button_7)
        val (_, gym) = open(questionnaire, UseAppAtGymActivity::class.java)
        tap(gym.findViewById(R.id.closeButton))
        assertTrue(gym.isFinishing)
        answerReminders()

        val profile = DatabaseHelper(app).getUserProfile()
        assertEquals(
            listOf("FEMALE", 178, 82, "BUILD_MUSCLE", "CHEST", "MEDIUM", "COMPLETE_GYM", "CARDIO_SOMETIMES", "HIGH_NOTIFICATION"),
            listOf(profile.gender, profile.heightCm, profile.weightKg.toInt(), profile.workoutGoal, profile.targetMuscle,
                profile.workoutExperience, profile.workoutPlace, profile.frequencyCardio, profile.notificationFrequency),
        )
        // One time for the chosen days, and no other day.
        val picked = setOf("MONDAY", "WEDNESDAY", "FRIDAY", "SUNDAY")
        assertEquals(picked, profile.mapWorkoutWeekTime.keys)
        assertEquals(1, profile.mapWorkoutWeekTime.values.toSet().size)

        // The splash has the plan made: the loading screen closes once the generator wrote it.
        answer(splash, questionnaireIntent, questionnaire)
        val (createIntent, create) = open(splash, CreateCustomPlanActivity::class.java)
        var waited = 0
        while (!create.isFinishing && waited++ < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val db = DatabaseHelper(app)
        val plan = db.getEvroTixPlans().single()
        val days = db.getEvroTixPhasesByPlan(plan.id).flatMap { db.getEvroTixDaysByPhase(it.id) }
        // Each week of each phase has one workout on each picked day.
        assertTrue(days.groupBy { it.evroTixPhaseId to it.tagWeek }.values.all { week -> week.map { it.dayOfWeek }.sorted() == picked.sorted() })
        answer(splash, createIntent, create)

        // The plan's overview shows its name, the goal and the muscle picked; closing it leads to the sign-in screen, then the main screen.
        val (overviewIntent, overview) = open(splash, com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity::class.java)
        assertEquals(listOf(plan.name, "Build muscle", "Chest"),
            listOf(R.id.planTitle, R.id.planGoal, R.id.planTargetMuscle).map { overview.findViewById<TextView>(it).text.toString() })
        tap(overview.findViewById(R.id.closeButton))
        answer(splash, overviewIntent, overview)
        skipSignInToMain()
    }

    @Test
    fun ownNamedPlanIsWrittenAfterThePlansAndSignInScreens() {
        FirebaseRemoteConfig.setValueForTest("enable_onboarding_bifurcated_flow", true)
        val questionnaireIntent = openQuestionnaire()
        answerBody(height = 170, weight = 70, goalWeight = 65)
        row(R.string.register_user_workout)
        cta(step().requireView(), R.id.ctaContinuePlan)

        // The name step: the user's own plan gets the note's "settings applied" words.
        val (_, note) = open(questionnaire, PersonalizedWorkoutActivity::class.java)
        assertEquals(app.getString(R.string.user_setting_applied), note.findViewById<TextView>(R.id.titleText).text.toString())
        cta(note.window.decorView, R.id.ctaButton)
        val name = step().requireView().findViewById<EditText>(R.id.tietProfileName)
        name.setText("")
        cta(step().requireView(), R.id.btn_next_step)
        assertEquals(app.getString(R.string.show_step_message_toast_2), ShadowToast.getTextOfLatestToast())
        assertEquals("ProfileNameFragment", step().javaClass.simpleName)
        name.setText("Upper lower")
        cta(step().requireView(), R.id.btn_next_step)
        row(R.string.monday)
        row(R.string.thursday)
        cta(step().requireView(), R.id.btn_next_step)

        // The plan's days: the first one renamed through its edit icon.
        val daysStep = step()
        tap(all(daysStep.requireView()).first { it.id == R.id.edit_icon })
        val rename = daysStep.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        all(rename.dialog!!.window!!.decorView).filterIsInstance<EditText>().single().setText("Upper A")
        tap((rename.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("Upper A", all(daysStep.requireView()).filterIsInstance<TextView>().first { it.id == R.id.value_text_6 }.text.toString())
        cta(daysStep.requireView(), R.id.ctaButton)
        cta(step().requireView(), R.id.cta_button_7)
        answerReminders()

        // The splash keeps the plan through the plans and benefits screens, which the user closes,
        // and writes it once the sign-in screen is done.
        answer(splash, questionnaireIntent, questionnaire)
        val (plansIntent, plans) = open(splash, com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity::class.java)
        tap(plans.findViewById(R.id.imageViewClose))
        answer(splash, plansIntent, plans)
        val (benefitsIntent, benefits) = open(splash, com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PremiumBenefitsActivity::class.java)
        tap(benefits.findViewById(R.id.closeButton))
        answer(splash, benefitsIntent, benefits)
        skipSignInToMain()
        val db = DatabaseHelper(app)
        val plan = db.getWorkoutPlans().single()
        assertEquals("Upper lower", plan.name)
        assertEquals(2, db.getWorkoutDaysByPlan(plan.id).size)
        assertEquals("Upper A", db.getWorkoutDaysByPlan(plan.id).first { it.isMon }.name)
    }
}
