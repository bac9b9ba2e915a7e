package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.ExerciseInfoRepository
import app.db.DatabaseHelper
import app.editexercise.EditWorkoutExerciseDialog
import app.editexercise.cardAddSeries
import app.editexercise.cardRestTime
import app.editexercise.recyclerViewSeries
import app.equipment.EquipmentPickerDialog
import app.equipment.HeaderWorkoutFragment
import app.exercise.ui.TimePickerDialog
import app.exercisesource.EvroTixExerciseSource
import app.freestyle.FreestyleWorkoutRepository
import app.freestyle.ui.FreestyleWorkoutFragment
import app.musclegroup.MuscleGroupBottomSheetDialog
import app.workout5.SettingsCodes
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.AppHost
import start.assertShows
import start.tap
import start.tapCta
import workouttags.EquipmentTag

// Job 10: the freestyle workout, generated from the user's profile in the main screen's freestyle tab, changed
// by its duration, equipment and muscle-focus choices and the set editor, and started.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FreestyleWorkoutTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var mainScreen: ActivityController<MainActivity>

    private fun settle() = repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    /** A returning user from the launcher: the main screen the splash opens, whose floating bar's third slot opens the freestyle tab. */
    private fun openFreestyleTab(gender: String = "MALE"): Pair<MainActivity, FreestyleWorkoutFragment> {
        FirebaseRemoteConfig.setValueForTest("show_workout_floating_bar", "V1")
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val db = DatabaseHelper(app)
        db.saveUserProfile(db.getUserProfile().apply { this.gender = gender }) // as the onboarding stores it
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val main = mainScreen.get()
        host.tap(main.findViewById(R.id.thirdFrame))
        settle()
        return main to main.supportFragmentManager.findFragmentById(R.id.frameTelas) as FreestyleWorkoutFragment
    }

    /** The shown rows of [list], laid out as on a phone. */
    private fun rows(list: RecyclerView): List<View> {
        host.layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }
    }

    /** The tab's exercise rows, by the names they show. */
    private fun exercises(tab: FreestyleWorkoutFragment) =
        rows(tab.binding!!.headerBar).map { (tab.binding!!.headerBar.getChildViewHolder(it) as SettingsCodes).binding.recyclerList.text.toString() }

    /** The shown row of [list] whose text starts with [word]. */
    private fun row(list: RecyclerView, word: String) = rows(list).single { (it as TextView).text.startsWith(word) }

    /** A finger put down and lifted on the middle of [view] (a word or an icon that shows), through its window. */
    private fun touch(view: View) {
        host.layOut(view)
        assertShows(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : DialogFragment> sheet(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    /** The start button, a few seconds later: the started workout's day, its exercises as stored, in their order. */
    private fun start(main: MainActivity, tab: FreestyleWorkoutFragment): List<WorkoutExercise> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        host.layOut(tab.binding!!.summaryCard)
        tapCta(tab.binding!!.summaryCard)
        settle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, started.component!!.className)
        val day = started.getSerializableExtra("workoutDay") as FreestyleWorkoutDay
        return DatabaseHelper(app).getWorkoutExercises(day.id).sortedBy { it.position }
    }

    // The duration chip opens its sheet; "60 min" and Done give a longer session, which is stored as shown when started.
    @Test
    fun aLongerSessionIsStartedAsShown() {
        val (main, tab) = openFreestyleTab()
        val thirtyMinutes = exercises(tab)
        assertTrue(thirtyMinutes.isNotEmpty())

        host.tap(row(tab.binding!!.avatarImage, app.getString(R.string.localized_string_12)))
        settle()
        val durations = sheet<HeaderWorkoutFragment>(main)
        host.tap(row(durations.findViewById(R.id.recyclerView), "60 min"))
        tapCta(durations.findViewById(R.id.ctaButton))
        settle()

        val sixtyMinutes = exercises(tab)
        assertTrue(sixtyMinutes.size > thirtyMinutes.size)
        assertEquals(sixtyMinutes.size, start(main, tab).size)
    }

    // The equipment chip opens its sheet: with every row unpicked its button is off; the machine picked again turns it
    // on, and a finger on the button's word applies it: the chip counts 1. Opened again, emptied and left by the back
    // key, the sheet changes nothing: only machine exercises are started.
    @Test
    fun pickedEquipmentNarrowsTheStartedSession() {
        val (main, tab) = openFreestyleTab()
        val chip = app.getString(R.string.localized_string_13)
        fun open(): View { host.tap(row(tab.binding!!.avatarImage, chip)); settle(); return sheet<EquipmentPickerDialog>(main) }
        var equipment = open()
        val list = equipment.findViewById<RecyclerView>(R.id.secondaryIcons)
        val unpicked = listOf("Bodyweight / Ankle weights", "Machine / Smith machine", "Dumbbell / Barbell", "Cable")
        unpicked.forEach { host.tap(row(list, "\u2713 $it")) }
        val apply = equipment.findViewById<View>(R.id.primaryIcons)
        assertFalse(apply.findViewById<View>(R.id.card).isEnabled)
        host.tap(row(list, "Machine"))
        assertEquals(unpicked.map { if (it.startsWith("Machine")) "\u2713 $it" else it }, rows(list).map { (it as TextView).text.toString() })
        assertTrue(apply.findViewById<View>(R.id.card).isEnabled)
        touch(apply.findViewById<TextView>(R.id.label).also { assertEquals("Apply", it.text.toString()) })
        settle()
        assertEquals("$chip (1)", (row(tab.binding!!.avatarImage, chip) as TextView).text.toString())
        val session = exercises(tab)

        equipment = open()
        host.tap(row(equipment.findViewById(R.id.secondaryIcons), "\u2713 Machine"))
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { equipment.rootView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
        assertTrue(main.supportFragmentManager.fragments.none { it is EquipmentPickerDialog })
        assertEquals("$chip (1)", (row(tab.binding!!.avatarImage, chip) as TextView).text.toString())
        assertEquals(session, exercises(tab))
        val machine = EvroTixExerciseSource.getAll(app).filter { it.containsEquipmentTag(EquipmentTag.MACHINE) || it.containsEquipmentTag(EquipmentTag.SMITH) }.map { it.exerciseTag }
        val stored = start(main, tab)
        assertTrue(stored.isNotEmpty() && stored.all { it.tag_app_exercise in machine })
    }

    // A tap on an exercise opens the set editor; of two sets added there one is deleted from its long-press menu, and
    // the saved sets are in the started day.
    @Test
    fun aSetAddedInTheEditorIsInTheStartedDay() {
        val (main, tab) = openFreestyleTab()
        val first = rows(tab.binding!!.headerBar).first()
        host.tap((tab.binding!!.headerBar.getChildViewHolder(first) as SettingsCodes).binding.cardView)
        settle()
        val editor = main.supportFragmentManager.fragments.filterIsInstance<EditWorkoutExerciseDialog>().single()
        val sets = rows(editor.binding.recyclerViewSeries).size
        repeat(2) { host.tap(editor.binding.cardAddSeries); settle() }
        assertEquals(sets + 2, rows(editor.binding.recyclerViewSeries).size)
        val last = rows(editor.binding.recyclerViewSeries).last()
        assertShows(last)
        last.performLongClick()
        host.choose { it.title == "Delete set" }
        settle()
        assertEquals(sets + 1, rows(editor.binding.recyclerViewSeries).size)
        tapCta(editor.binding.ctaButton)
        settle()

        assertEquals(sets + 1, WorkoutExerciseSerie.getListSeries(start(main, tab).first().list_series).size)
    }

    // The set editor's rest card opens the time picker; the device turns while it shows: the screen is rebuilt, no crash.
    @Test
    fun theDeviceTurnsWhileTheRestTimePickerShows() {
        val (main, tab) = openFreestyleTab()
        host.tap((tab.binding!!.headerBar.getChildViewHolder(rows(tab.binding!!.headerBar).first()) as SettingsCodes).binding.cardView)
        settle()
        val editor = main.supportFragmentManager.fragments.filterIsInstance<EditWorkoutExerciseDialog>().single()
        host.tap(editor.binding.cardRestTime)
        settle()
        assertTrue((editor.childFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog).dialog!!.isShowing)
        mainScreen.recreate()
        settle()
        assertShows(mainScreen.get().findViewById(R.id.thirdFrame))
    }

    /** Opens the tab's muscle-focus sheet and unchooses each chosen muscle; gives the sheet and its shown cells. */
    private fun openFocusSheetWithNothingChosen(main: MainActivity, tab: FreestyleWorkoutFragment): Pair<View, () -> List<View>> {
        tap(tab.binding!!.viewTutorialMusclesFlow)
        settle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<MuscleGroupBottomSheetDialog>().single().requireView()
        val grid = sheet.findViewById<RecyclerView>(R.id.second_list)
        val cells = { (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.isShown } }
        while (cells().any { it.isSelected }) { tap(cells().first { it.isSelected }); settle() }
        return sheet to cells
    }

    // The tab's muscle focus opens the muscle-focus sheet: the current focus unchosen, chest and triceps chosen
    // (back tapped twice: chosen, then not), Save; the session is generated from them and the started day stores it.
    @Test
    fun aChosenMuscleFocusNarrowsTheStartedSession() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val (main, tab) = openFreestyleTab()
        val (sheet, cells) = openFocusSheetWithNothingChosen(main, tab)
        listOf("Chest", "Triceps", "Back", "Back").forEach { name -> tap(cells().single { it.findViewById<TextView>(R.id.muscleFocusName).text == name }); settle() }
        tapCta(sheet.findViewById(R.id.cta_button_6))
        settle()

        tapCta(tab.binding!!.summaryCard)
        settle()
        val day = shadowOf(main).nextStartedActivity.getSerializableExtra("workoutDay") as FreestyleWorkoutDay
        // The muscle code of each stored exercise: position 1 is the chest, 10 the triceps ('2' or '3' worked).
        val codes = ExerciseInfoRepository.getExerciseInfoList(app).associate { it.tagExercise to it.stringGruposMusculares }
        val worked = DatabaseHelper(app).getWorkoutExercises(day.id).map { e -> listOf(1, 10).filter { codes[e.tag_app_exercise]!![it] in "23" } }
        assertTrue(worked.isNotEmpty() && worked.all { it.isNotEmpty() })
        assertEquals(setOf(1, 10), worked.flatten().toSet())
    }

    // A woman unchooses every muscle in the muscle-focus sheet and saves: the tab answers with the empty-session
    // panel and no muscle icons are left from the earlier focus.
    @Test
    fun aWomanWithNoMuscleFocusGetsTheEmptySession() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val (main, tab) = openFreestyleTab("FEMALE")
        assertTrue(tab.binding!!.iconImage.isShown)
        val (sheet) = openFocusSheetWithNothingChosen(main, tab)
        tapCta(sheet.findViewById(R.id.cta_button_6))
        settle()

        assertTrue(tab.binding!!.constraintLayoutEmptyList.isShown)
        assertFalse(tab.binding!!.iconImage.isShown)
        assertFalse(tab.binding!!.sectionOne.isShown)
    }

    // The floating bar's third slot opens the freestyle tab; its start button counts a free user's starts.
    @Test
    fun freeUserPastTheFreeStartLimitGetsTheOffer() {
        FirebaseRemoteConfig.setValueForTest("times_user_can_start_freestyle_free", 1)
        val (main, tab) = openFreestyleTab()
        assertTrue(exercises(tab).isNotEmpty())
        val start = tab.binding!!.summaryCard

        tapCta(start)
        settle()
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tapCta(start)
        settle()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        tapCta(start)
        settle()
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    // The focus rule returns for a lower back alone (the back group, five times) and for an empty selection.
    @Test
    fun aLowerBackOnlyOrEmptyFocusIsPicked() {
        var picks: List<List<Pair<MuscleFocusTag, Int>>>? = null
        val rule = Thread { picks = listOf(arrayListOf(MuscleFocusTag.LOMBAR), arrayListOf()).map { FreestyleWorkoutRepository.selectMuscleFocus(it) } }
            .apply { isDaemon = true; start(); join(10_000) }
        assertFalse(rule.isAlive)
        assertEquals(listOf(listOf(MuscleFocusTag.BACK to 5), emptyList()), picks)
    }
}
