package app.editexercise

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.db.DatabaseHelper
import app.ui.layout.LayoutHolder
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.allViews
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.workout.ui.MenuOptionAdapter
import app.workout3.ItemFilter
import com.google.android.material.bottomsheet.BottomSheetDialog
import dranenia.ExploreAdapter
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.google.android.material.card.MaterialCardView
import start.AppHost
import start.tapCta
import java.time.Duration

// Job 19: the catalog's create button opens CreateExerciseFragment; a named exercise with its
// primary muscle is stored and the catalogue's search finds it under that muscle at once and when opened again; picking
// muscles is locked for free users; a renamed exercise is listed under its new name only when the back arrow returns.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CustomExerciseTest {
    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openSheet(pro: Boolean): Pair<ExerciseFilterActivity, CreateExerciseFragment> {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", pro).commit()
        val catalog = host.openExerciseCatalog()
        host.tap(catalog.binding.buttonApplyFilters)
        idle()
        return catalog to catalog.supportFragmentManager.fragments.filterIsInstance<CreateExerciseFragment>().single()
    }

    /** The titles of the catalogue's rows after [text] is typed in its search field. */
    private fun ExerciseFilterActivity.search(text: String): List<String> {
        binding.textInputEditTextSearchExercises.setText(text)
        idle()
        return binding.recyclerViewExercisesFilter.children.map { it.findViewById<TextView>(R.id.label).text.toString() }.toList()
    }

    /** The catalogue's muscle chip tapped: the sheet it opens. */
    private fun ExerciseFilterActivity.openMuscleSheet(): BottomSheetDialog {
        host.tap(binding.menuList.getChildAt((binding.menuList.adapter as MenuOptionAdapter).options.indexOfFirst { it.headerId == 1 }))
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun CreateExerciseFragment.save() = (binding!!.label as CompCtaButtonDefault).let { this@CustomExerciseTest.host.layOut(it); tapCta(it) }

    @Test
    fun aNamedExerciseWithItsMuscleIsSavedAndFoundByTheCatalogSearch() {
        val (catalog, sheet) = openSheet(pro = true)
        val holder = sheet.binding!!.extra as LayoutHolder
        holder.nameInput.setText("Zercher lunge")
        host.tap(holder.primaryCard)
        idle()
        val muscles = ShadowDialog.getLatestDialog() as AlertDialog
        listOf("Biceps", "Triceps").forEach { name -> host.tap(muscles.window!!.decorView.allViews.filterIsInstance<CheckBox>().single { it.text.toString() == name }) }
        host.tap(muscles.getButton(AlertDialog.BUTTON_POSITIVE))
        idle()
        // The card names the muscles picked.
        assertEquals("Biceps - Triceps", holder.primaryEmptyText.text.toString())
        sheet.save()
        idle()
        val saved = DatabaseHelper(app).getUserExercises().single { it.name == "Zercher lunge" }
        assertEquals('3', saved.muscle_list[2])
        // The catalogue opened on Shoulders lists it once Biceps is ticked in its muscle sheet (under "Arms"),
        // and so does a catalogue opened again from the tab's Biceps label.
        assertTrue("Zercher lunge" !in catalog.search("zercher"))
        val filter = catalog.openMuscleSheet()
        val entries = filter.findViewById<RecyclerView>(R.id.recycler_view_5)!!
        val items = (entries.adapter as ExploreAdapter).items
        assertTrue(items.indexOf("Arms") in 0 until items.indexOfFirst { it is ItemFilter && it.title == "Biceps" })
        host.tap(entries.findViewHolderForAdapterPosition(items.indexOfFirst { it is ItemFilter && it.title == "Biceps" })!!.itemView)
        host.tap(filter.findViewById<MaterialCardView>(R.id.card)!!)
        idle()
        assertTrue("Zercher lunge" in catalog.search("zercher"))
        assertTrue("Zercher lunge" in host.openExerciseCatalog(1).search("zercher"))
    }

    @Test
    fun theTabsMuscleLabelsNameTheMuscleTheirCatalogueOpensOn() {
        // The tab's Shoulders, Chest and Abs labels: the catalogue each opens has that muscle ticked in its muscle sheet.
        for (label in listOf(0, 5, 7)) {
            val entries = host.openExerciseCatalog(label).openMuscleSheet().findViewById<RecyclerView>(R.id.recycler_view_5)!!
            val ticked = entries.allViews.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.startsWith("\u2713") }
            assertEquals(listOf("\u2713 " + host.tappedLabel), ticked.toList())
        }
    }

    @Test
    fun anEmptyNameIsRefusedAndFreeUsersMeetTheLockOnMuscles() {
        val (catalog, sheet) = openSheet(pro = false)
        sheet.save()
        idle()
        assertTrue(DatabaseHelper(app).getUserExercises().isEmpty())
        (sheet.binding!!.extra as LayoutHolder).nameInput.setText("Band pull")
        sheet.save()
        idle()
        assertTrue(DatabaseHelper(app).getUserExercises().isEmpty())
        assertEquals(LandingPageActivity::class.java.name, shadowOf(catalog).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCustomExerciseIsRenamedFromItsInfoScreensMenu() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        DatabaseHelper(app).saveUserExercise(UserExercise("", "", "Zottman curl", "30000000000000000", false, ""))
        val controller = host.openExerciseCatalogController()
        val catalog = controller.get()
        assertEquals(listOf("Zottman curl"), catalog.search("zottman"))
        // The search cleared by its button, the exercise is tapped in the muscle's list.
        host.tap(catalog.binding.imageButtonMuscleFilter)
        idle()
        host.tap(catalog.binding.recyclerViewExercisesFilter.children.first { it.findViewById<TextView>(R.id.label).text.toString() == "Zottman curl" }.findViewById<MaterialCardView>(R.id.screen_bg))
        controller.pause().stop()
        val screen = Robolectric.buildActivity(ExerciseInfoActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        idle()
        // The toolbar's options icon, then the popup's edit entry.
        host.tap(screen.findViewById<View>(R.id.on_menu_item_click_else))
        host.choose { it.title == app.getString(R.string.edit_exercise) }
        idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<CreateExerciseFragment>().single()
        val name = (sheet.binding!!.extra as LayoutHolder).nameInput
        assertEquals("Zottman curl", name.text.toString())
        assertEquals("Shoulders", (sheet.binding!!.extra as LayoutHolder).primaryEmptyText.text.toString())
        name.setText(" ")
        sheet.save()
        idle()
        assertEquals("Zottman curl", DatabaseHelper(app).getUserExercises().single().name)
        name.setText("Banded pull-apart")
        sheet.save()
        idle()
        assertEquals("Banded pull-apart", DatabaseHelper(app).getUserExercises().single().name)
        assertEquals("Banded pull-apart", screen.binding.tvExerciseName.text.toString())
        // Its back arrow returns to the catalogue, which lists the new name only.
        host.tap(screen.binding.appBar.allViews.filterIsInstance<ImageButton>().first())
        assertTrue(screen.isFinishing)
        controller.restart().start().resume()
        idle()
        val titles = catalog.binding.recyclerViewExercisesFilter.children.map { it.findViewById<TextView>(R.id.label).text.toString() }.toList()
        assertTrue("Banded pull-apart" in titles && "Zottman curl" !in titles)
    }
}
