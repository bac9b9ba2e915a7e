package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui

import android.content.Intent
import android.os.Looper
import android.content.Context
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.DurationWorkout
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import android.view.View
import app.freestyle.ui.FreestyleWorkoutFragment
import app.editexercise.EditWorkoutExerciseDialog
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import app.workout5.SettingsCodes
import app.equipment.EquipmentPickerDialog
import app.exercisesource.EvroTixExerciseSource
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.Equipment
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout
import workouttags.EquipmentTag
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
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
import start.AppHost
import start.tap
import start.tapCta
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.ExerciseInfoRepository
import app.musclegroup.MuscleGroupBottomSheetDialog
import org.robolectric.annotation.Config

// Job 10: the freestyle workout, generated from the user's profile and started from the screen.
@RunWith(RobolectricTestRunner::class)
class FreestyleWorkoutTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    private fun open(): FreestyleWorkoutActivity {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup() // sets the Remote Config defaults
        val db = DatabaseHelper(app)
        db.saveUserProfile(db.getUserProfile().apply { gender = "MALE" }) // as the onboarding stores it
        val screen = Robolectric.buildActivity(FreestyleWorkoutActivity::class.java, Intent(app, FreestyleWorkoutActivity::class.java)).setup().get()
        settle()
        return screen
    }

    @Test
    fun generatedWorkoutIsSavedAndStarted() {
        val screen = open()
        val db = DatabaseHelper(app)
        val exercises = screen.viewModel.workoutState.value!!.exerciseList
        assertTrue(exercises.isNotEmpty())

        screen.binding.subtitleView.performClick()
        settle()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, started.component!!.className)
        val day = started.getSerializableExtra("workoutDay") as FreestyleWorkoutDay
        assertEquals(exercises.size, db.getWorkoutExercises(day.id).size)
    }

    // Only cable equipment picked in the equipment sheet gives only cable exercises; the row's options
    // menu (three dots) then deletes one, and the started day stores the others.
    @Test
    fun pickedEquipmentNarrowsTheSessionAndARemovedExerciseIsNotStarted() {
        val screen = open()
        screen.viewModel.onHeaderClicked(screen.viewModel.workoutState.value!!.workoutFreestyleHeaderList.first { it.tag == HeaderWorkout.EQUIPMENT_WORKOUT })
        settle()
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<EquipmentPickerDialog>().single()
        picker.viewModel.uiState.value!!.equipmentList.filter { it.tag != Equipment.PULLEY }.forEach { picker.viewModel.itemClicked(it) }
        picker.requireView().findViewById<View>(R.id.primaryIcons).findViewById<View>(R.id.card).performClick()
        settle()
        val cable = EvroTixExerciseSource.getAll(app).filter { it.containsEquipmentTag(EquipmentTag.CABLE) }.map { it.exerciseTag }
        val exercises = screen.viewModel.workoutState.value!!.exerciseList.toList()
        assertTrue(exercises.isNotEmpty() && exercises.all { it.exerciseTag in cable })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // lets the list lay out its rows
        val row = screen.binding.titleView.findViewHolderForAdapterPosition(0) as SettingsCodes
        row.binding.logoImage.performClick()
        screen.popupMenu!!.menu.performIdentifierAction(R.id.switch_dispatcher_3, 0)
        settle()

        screen.binding.subtitleView.performClick()
        settle()
        val day = shadowOf(screen).nextStartedActivity.getSerializableExtra("workoutDay") as FreestyleWorkoutDay
        val stored = DatabaseHelper(app).getWorkoutExercises(day.id)
        assertEquals(exercises.drop(1).map { it.exerciseTag }, stored.sortedBy { it.position }.map { it.tag_app_exercise })
    }

    // The row menu's "edit" opens the set editor on the exercise; a set added there and saved is in the started day.
    @Test
    fun aSetAddedInTheEditorIsInTheStartedDay() {
        val screen = open()
        val first = screen.viewModel.workoutState.value!!.exerciseList.first()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (screen.binding.titleView.findViewHolderForAdapterPosition(0) as SettingsCodes).binding.logoImage.performClick()
        screen.popupMenu!!.menu.performIdentifierAction(R.id.switch_dispatcher_4, 0)
        settle()
        val editor = screen.supportFragmentManager.fragments.filterIsInstance<EditWorkoutExerciseDialog>().single()
        val sets = editor.viewModel.seriesListData.value!!.seriesList.size
        editor.viewModel.addSeries()
        editor.binding.ctaButton.findViewById<View>(R.id.card).performClick()
        settle()

        screen.binding.subtitleView.performClick()
        settle()
        val day = shadowOf(screen).nextStartedActivity.getSerializableExtra("workoutDay") as FreestyleWorkoutDay
        val stored = DatabaseHelper(app).getWorkoutExercises(day.id).first { it.tag_app_exercise == first.exerciseTag }
        assertEquals(sets + 1, WorkoutExerciseSerie.getListSeries(stored.list_series).size)
    }

    @Test
    fun aLongerSessionGetsMoreExercises() {
        val screen = open()
        val thirtyMinutes = screen.viewModel.workoutState.value!!.exerciseList.size
        screen.viewModel.durationWorkout = DurationWorkout.SIXTY_MINUTES
        screen.viewModel.generateWorkout(screen)
        settle()
        assertTrue(screen.viewModel.workoutState.value!!.exerciseList.size > thirtyMinutes)
    }

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    /** A returning user's main screen with the floating bar, whose third slot opens the freestyle tab. */
    private fun openFreestyleTab(): Pair<MainActivity, FreestyleWorkoutFragment> {
        FirebaseRemoteConfig.setValueForTest("show_workout_floating_bar", "V1")
        host.openAsReturningUser()
        val db = DatabaseHelper(app)
        db.saveUserProfile(db.getUserProfile().apply { gender = "MALE" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.thirdFrame).performClick()
        settle()
        return main to main.supportFragmentManager.findFragmentById(R.id.frameTelas) as FreestyleWorkoutFragment
    }

    // The tab's muscle focus opens the muscle-focus sheet: the current focus unchosen, chest and triceps chosen
    // (back tapped twice: chosen, then not), Save; the session is generated from them and the started day stores it.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aChosenMuscleFocusNarrowsTheStartedSession() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val (main, tab) = openFreestyleTab()
        tap(tab.binding!!.viewTutorialMusclesFlow)
        settle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<MuscleGroupBottomSheetDialog>().single().requireView()
        val grid = sheet.findViewById<RecyclerView>(R.id.second_list)
        fun cells() = (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.isShown }
        while (cells().any { it.isSelected }) { tap(cells().first { it.isSelected }); settle() }
        listOf("CHEST", "TRICEPS", "BACK", "BACK").forEach { name -> tap(cells().single { it.findViewById<TextView>(R.id.muscleFocusName).text == name }); settle() }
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

    // The floating bar's third slot opens the freestyle tab; its start button counts a free user's starts.
    @Test
    fun freeUserPastTheFreeStartLimitGetsTheOffer() {
        FirebaseRemoteConfig.setValueForTest("times_user_can_start_freestyle_free", 1)
        val (main, tab) = openFreestyleTab()
        assertTrue(tab.viewModel.workoutState.value!!.exerciseList.isNotEmpty())
        val start = tab.binding!!.summaryCard.findViewById<View>(R.id.card)

        start.performClick()
        settle()
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        start.performClick()
        settle()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        start.performClick()
        settle()
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}

