package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.view.View
import android.widget.LinearLayout
import app.pickers.SingleDatePickerDialog
import app.workout.ui.EditExerciseHistoryFragment
import app.workout.ui.WorkoutViewHolder
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.ExerciseHelper
import app.db.DatabaseHelper
import app.editexercise.EditExerciseHistoricDialog
import app.editexercise.recyclerViewSeries
import app.exercise.ui.ExerciseDetailsFragment
import app.exercise.ui.StatisticsFragment
import app.ui.dialogs.TranslateHelpDialogFragment
import app.workout.ui.BoundItemViewHolder
import app.workout.ui.SeriesViewHolder
import app.workout.ui2.HistoricExercisesFragment
import app.workout.ui2.PersonalRecordsFragment
import app.workout.ui2.lineChart
import app.workout.ui2.recyclerViewOptions
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.card.MaterialCardView
import org.robolectric.annotation.Config
import java.time.Duration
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

// Job 18: an exercise's row tapped in the catalogue opens ExerciseInfoActivity with its name, its history,
// records and records chart computed from the logged workouts; a history entry is edited from its
// tab. The 3D details screen offers the translation-help mail and charts each day's volume. A day's exercise opens
// the details screen from its menu, whose history entry opens the edit sheet (sets capped at five for a free user).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ExerciseDetailsTest {
    @get:Rule
    val host = AppHost()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val app get() = RuntimeEnvironment.getApplication()

    /** A logged workout's sets of exercise 3 (reps, kg; or, of type 3, the load alone). */
    private fun log(date: Long, vararg sets: WorkoutExerciseSerie, type: Int = 0) = DatabaseHelper(app).saveFinishedExercise(
        FinishedExercise("", "w$date", "", 3, date, WorkoutExerciseSerie.getJsonStringSeries(sets.toList()), type, "", 0))

    /** A logged workout, then the exercise's row tapped in the catalogue (its name typed in the search). */
    private fun logAndOpen(vararg sets: WorkoutExerciseSerie, type: Int = 0): ExerciseInfoActivity {
        log(1000L, *sets, type = type)
        val catalog = host.openExerciseCatalog()
        catalog.binding.textInputEditTextSearchExercises.setText(ExerciseHelper.getExerciseInfo(3, app).nome)
        idle()
        val row = catalog.binding.recyclerViewExercisesFilter.getChildAt(0).findViewById<MaterialCardView>(R.id.screen_bg)
        assertEquals(ExerciseHelper.getExerciseInfo(3, app).nome, row.findViewById<TextView>(R.id.label).text.toString())
        host.tap(row)
        val screen = Robolectric.buildActivity(ExerciseInfoActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        idle()
        return screen
    }

    /** A premium user: the history tab's record card shows its values (a free user's card hides them). */
    private fun premium() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()

    /** The history tab, its button tapped: the words each of its rows shows, top to bottom. */
    private fun historyRows(screen: ExerciseInfoActivity): List<List<String>> {
        host.tap(screen.binding.buttonHistoric)
        idle()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<HistoricExercisesFragment>().single().binding.list as RecyclerView
        host.layOut(list)
        return (0 until list.adapter!!.itemCount).map { position ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        }
    }

    @Test
    fun anExerciseFromTheCatalogShowsItsHistoryAndBestSet() {
        premium()
        val screen = logAndOpen(WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f))
        assertEquals(ExerciseHelper.getExerciseInfo(3, app).nome, screen.binding.tvExerciseName.text.toString())
        // A shoulder exercise: its catalogue data names the shoulders as its main muscle.
        assertEquals("Main muscle: Shoulders", (screen.binding.textMainMuscles as TextView).text.toString())
        // Its picture shows (Glide loads it on its own threads).
        repeat(40) { if (screen.binding.ivExercicio.drawable == null) { Thread.sleep(50); idle() } }
        host.layOut(screen.binding.ivExercicio)
        start.assertShows(screen.binding.ivExercicio)
        val rows = historyRows(screen)
        assertEquals(2, screen.binding.viewpagerMenu.currentItem)
        // The record card, the session's date, then each set: its number, load and reps.
        assertEquals(listOf("Best set", "60 kg"), rows[0])
        assertEquals(listOf(listOf("1", "50", "kg", "Reps", "10"), listOf("2", "60", "kg", "Reps", "8")), rows.drop(2))
    }

    /** The history tab's logged entry tapped: its editor. */
    private fun openEntry(screen: ExerciseInfoActivity): EditExerciseHistoricDialog {
        host.tap(screen.binding.buttonHistoric)
        idle()
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<HistoricExercisesFragment>().single()
        val list = tab.binding.list as RecyclerView
        host.tap((list.findViewHolderForAdapterPosition(1) as BoundItemViewHolder).binding.secondary)
        idle()
        return screen.supportFragmentManager.findFragmentByTag("DialogEditarHostoricoExercicio") as EditExerciseHistoricDialog
    }

    /** The editor's first set row, once its list is shown (the list's diff is worked out off the main thread). */
    private fun firstSet(dialog: EditExerciseHistoricDialog): SeriesViewHolder {
        host.awaitMain { dialog.binding.recyclerViewSeries.findViewHolderForAdapterPosition(0) != null }
        return dialog.binding.recyclerViewSeries.findViewHolderForAdapterPosition(0) as SeriesViewHolder
    }

    @Test
    fun aHistoryEntryEditedFromTheHistoryTabRewritesItsRow() {
        val screen = logAndOpen(WorkoutExerciseSerie(10f, 50f))
        val dialog = openEntry(screen)
        val row = firstSet(dialog)
        row.binding.repsEditText.apply { requestFocus(); setText("12") }
        row.binding.loadsEditText.apply { requestFocus(); setText("55") }
        idle()
        val saved = DatabaseHelper(app).getFinishedExercisesByTag(3).single()
        assertEquals(listOf(12f to 55f), WorkoutExerciseSerie.getListSeries(saved.list_series).map { it.value1 to it.value2 })
        // Nothing tells the open screen of the save: the history shows it when the exercise is opened again.
        val again = Robolectric.buildActivity(ExerciseInfoActivity::class.java, screen.intent).setup().get()
        idle()
        assertEquals(listOf("1", "55", "kg", "Reps", "12"), historyRows(again).last())
    }

    // A load-only entry: its weight typed with a decimal comma is saved as the number.
    @Test
    fun aLoadOnlyEntryTypedWithADecimalCommaIsSaved() {
        val row = firstSet(openEntry(logAndOpen(WorkoutExerciseSerie(20f, 0f), type = 3)))
        row.binding.valueWeightEditText.apply { requestFocus(); setText("12,5") }
        idle()
        val saved = DatabaseHelper(app).getFinishedExercisesByTag(3).single()
        assertEquals(12.5f, WorkoutExerciseSerie.getListSeries(saved.list_series)[0].value1, 0f)
    }

    // The entry editor's menu deletes the entry; the toolbar's options add a record, which its editor stores as typed.
    @Test
    fun aRecordIsAddedFromTheToolbarAndAnEntryDeletedFromItsEditor() {
        val db = DatabaseHelper(app)
        val screen = logAndOpen(WorkoutExerciseSerie(10f, 50f))
        host.chooseFromOverflow(openEntry(screen).binding.toolbarView, "Delete from history")
        assertTrue(db.getFinishedExercisesByTag(3).isEmpty())

        host.tap(screen.binding.appBar.findViewById(R.id.exercise_info_menu_handler_3))
        host.choose { it.itemId == R.id.on_menu_item_click_1 }
        idle()
        val added = screen.supportFragmentManager.findFragmentByTag("DialogEditarHostoricoExercicio") as EditExerciseHistoricDialog
        val row = firstSet(added)
        row.binding.repsEditText.apply { requestFocus(); setText("8") }
        row.binding.loadsEditText.apply { requestFocus(); setText("70") }
        idle()
        // A new record opens with three empty sets; the first holds the typed one.
        val stored = WorkoutExerciseSerie.getListSeries(db.getFinishedExercisesByTag(3).single().list_series)
        assertEquals(8f to 70f, stored[0].value1 to stored[0].value2)
    }

    /** A day holding exercise 3, its row's menu -> Statistics: the details screen, from the Intent the day list sent. */
    private fun openStatistics(): ExerciseDetailsActivity {
        val db = DatabaseHelper(app)
        val plan = WorkoutPlan("", 0L, "Plan", "", -1).apply { id = db.saveWorkoutPlan(this) }
        val day = WorkoutDay("", plan.id, "Day A", 0, -1L, 0L, 0, false, false, false, false, false, false, false).apply { id = db.saveWorkoutDay(this) }
        db.saveWorkoutExercise(WorkoutExercise("", day.id, "", 3, 60L, 0, "", 0, 0, ""))
        val list = host.openFirstPlanDay().get()
        host.tap(list.binding.recyclerViewExercises.getChildAt(0).findViewById(R.id.exerciseRowMenu))
        host.choose { it.itemId == R.id.item_estatisticas }
        val details = Robolectric.buildActivity(ExerciseDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        return details
    }

    /** The details screen's first history row tapped: the entry's edit sheet. */
    private fun openSheet(details: ExerciseDetailsActivity): EditExerciseHistoryFragment {
        val history = details.findViewById<RecyclerView>(R.id.exercise_history_list)
        host.layOut(history)
        host.tap((history.findViewHolderForAdapterPosition(0) as WorkoutViewHolder).itemContainer)
        return details.supportFragmentManager.findFragmentByTag("DialogEditarHostoricoExercicio") as EditExerciseHistoryFragment
    }

    /**
     * A free user's day: the exercise row's menu -> Statistics opens the details screen on its history, whose entry
     * opens the entry's edit sheet. Its plus adds sets up to five; a sixth opens the offer and the count stays at five.
     * The date opens the date picker.
     */
    @Test
    fun aFreeUserEditingALoggedEntryKeepsFiveSetsAndTheDateOpensItsPicker() {
        log(1000L, WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f), WorkoutExerciseSerie(6f, 70f))
        val details = openStatistics()
        val edit = openSheet(details)
        val sheet = edit.requireView()
        repeat(3) { host.tap(sheet.findViewById<View>(R.id.series_plus_button)) }
        val started = generateSequence { shadowOf(details).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(1, started.count { it == LandingPageActivity::class.java.name })
        assertEquals("5", sheet.findViewById<TextView>(R.id.series_count_label).text.toString())
        assertEquals(5, sheet.findViewById<LinearLayout>(R.id.multi_holder_1).childCount)
        host.tap(sheet.findViewById<View>(R.id.edit_text_6))
        assertTrue(edit.childFragmentManager.fragments.filterIsInstance<SingleDatePickerDialog>().single().dialog!!.isShowing)
    }

    /**
     * The statistics screen's tabs, tapped by their words, show either the instructions or the history with its daily
     * totals' line chart. A premium user's entry grows to twelve sets, more than the sheet holds at this screen's
     * height, with Save still on screen; Save stores the edit.
     */
    @Test
    fun theTabsSwapDetailsAndChartsAndSaveKeepsATwelveSetEdit() {
        premium()
        log(1000L, WorkoutExerciseSerie(10f, 50f))
        val details = openStatistics()
        val detailsPart = details.findViewById<View>(R.id.layout_exercise_details)
        val historyPart = details.findViewById<View>(R.id.exercise_details_layout_container_history)
        fun tapTab(id: Int, word: Int) = details.findViewById<TextView>(id).let { assertEquals(app.getString(word), it.text.toString()); host.tap(it) }
        tapTab(R.id.button_tab_details, R.string.details)
        host.awaitMain { detailsPart.isShown && !historyPart.isShown }
        start.assertShows(details.findViewById(R.id.exercise_instructions_text))
        tapTab(R.id.button_tab_history, R.string.historic_tab)
        host.awaitMain { historyPart.isShown && !detailsPart.isShown && historyPart.alpha == 1f }
        host.tap(details.findViewById(R.id.container_chart_toggle))
        val chart = details.findViewById<LineChart>(R.id.exercise_chart)
        host.layOut(chart)
        assertTrue(chart.isShown && chart.height > 0 && chart.data.entryCount > 0)

        val sheet = openSheet(details).requireView()
        repeat(11) { host.tap(sheet.findViewById<View>(R.id.series_plus_button)) }
        val rows = sheet.findViewById<LinearLayout>(R.id.multi_holder_1)
        assertEquals(12, rows.childCount)
        rows.getChildAt(0).findViewById<EditText>(R.id.edit_text_3).setText("12")
        val save = sheet.findViewById<View>(R.id.comp_cta_button_default)
        assertEquals(app.getString(R.string.save), save.findViewById<TextView>(R.id.label).text.toString())
        host.layOut(save)
        val onScreen = Rect()
        assertTrue(save.getGlobalVisibleRect(onScreen) && onScreen.height() == save.height)
        start.tapCta(save)
        idle()
        val stored = WorkoutExerciseSerie.getListSeries(DatabaseHelper(app).getFinishedExercisesByTag(3).single().list_series)
        assertEquals(12, stored.size)
        assertEquals(12f to 50f, stored[0].value1 to stored[0].value2)
    }

    /**
     * The Intent the 3D screen's one opener builds: the exercise menu's statistics entry of the workout assistant
     * that show_1rm_workout_assistant=false opens (WorkoutAssistantDialogCallbacks, with IS_ANIM_3D_ACTIVE). That
     * assistant's layout (activity_workout_assistant) holds none of the views its onCreate looks up, so it cannot
     * open and the test cannot reach the 3D screen through it.
     */
    private fun open3D(): ExerciseDetails3DActivity {
        val intent = Intent(app, ExerciseDetails3DActivity::class.java).putExtra("exercicio", ExerciseHelper.getExerciseInfo(3, app)).putExtra("indice", 1)
        val screen = Robolectric.buildActivity(ExerciseDetails3DActivity::class.java, intent).setup().get()
        idle()
        return screen
    }

    @Test
    fun theTranslationHelpOfABuiltInExerciseComposesAFeedbackMail() {
        val exercise = ExerciseHelper.getExerciseInfo(3, app)
        val screen = open3D()
        val details = screen.supportFragmentManager.fragments.filterIsInstance<ExerciseDetailsFragment>().single()
        host.tap(details.binding.auxView as TextView)
        idle()
        val help = details.childFragmentManager.findFragmentByTag("dialog_traducao") as TranslateHelpDialogFragment
        host.tap((help.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        val uri = mail.data!!.toString()
        assertTrue(uri.startsWith("mailto:" + app.getString(R.string.mail_feedback_click_listener_2) + "?subject="))
        assertTrue(Uri.decode(uri).contains(exercise.nome))
    }

    @Test
    fun theRecordsTabChartsEachSessionByTheChosenRecord() {
        premium()
        log(500L, WorkoutExerciseSerie(10f, 40f))
        val screen = logAndOpen(WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f))
        host.tap(screen.binding.buttonStatistics)
        idle()
        val records = screen.supportFragmentManager.fragments.filterIsInstance<PersonalRecordsFragment>().single()
        fun points() = records.binding.lineChart.data.getDataSetByIndex(0).m.map { it.y }
        // Heaviest set of each session, oldest first; then the one-rep max estimated from reps and load.
        assertEquals(listOf(40f, 60f), points())
        host.tap(records.binding.recyclerViewOptions.findViewHolderForAdapterPosition(1)!!.itemView)
        idle()
        assertEquals(listOf(40f * (1 + 10 / 30f), 60f * (1 + 8 / 30f)), points())
        assertEquals(listOf("Best set", "60 kg"), historyRows(screen)[0])
    }

    @Test
    fun theProgressTabOfThe3DScreenChartsEachDaysLoggedVolume() {
        val now = System.currentTimeMillis()
        log(now - 86_400_000L, WorkoutExerciseSerie(10f, 40f))
        log(now, WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f))
        val progress = open3D().supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single()
        val volume = (progress.binding.lineChart as LineChart).data.getDataSetByIndex(0).m.map { it.y }
        assertEquals(listOf(40f, 110f), volume)
    }
}
