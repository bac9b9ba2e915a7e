package app.exercise.ui

import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.ExerciseInfoRepository
import app.workout.ui.MenuOptionAdapter
import app.workout3.ItemFilter
import app.workout3.ItemKey
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dranenia.ExploreAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import java.time.Duration

// Job 17: a muscle tapped on the exercises tab opens the catalogue (ExerciseFilterActivity) with that
// muscle's exercises as rows; typed text and the equipment chip's sheet narrow them; free users get
// only the most popular exercises open.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ExerciseCatalogTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val infos by lazy { ExerciseInfoRepository.getListAllInternalExerciseInfo(app).associateBy { it.nome } }

    /** The rows the list shows: each card's title, once laid out with a size. */
    private fun ExerciseFilterActivity.rows(): List<MaterialCardView> = binding.recyclerViewExercisesFilter.children
        .map { it.findViewById<MaterialCardView>(R.id.screen_bg) }.filter { it.isShown && it.height > 0 }.toList()

    private fun MaterialCardView.title() = findViewById<TextView>(R.id.label).text.toString()

    @Test
    fun aTappedMuscleListsItsExercisesThatTextAndTheEquipmentSheetNarrow() {
        val screen = host.openExerciseCatalog()
        val muscle = screen.intent.getSerializableExtra("MUSCLE_TAG") as Int
        val rows = screen.rows().map { it.title() }
        assertTrue(rows.size > 1)
        assertTrue(rows.all { infos.getValue(it).stringGruposMusculares[muscle] != '0' })

        // The equipment chip opens its sheet; a checked entry is applied to the list.
        val chips = screen.binding.menuList
        val options = (chips.adapter as MenuOptionAdapter).options
        val equipmentChip = options.indexOfFirst { it.headerId == 2 }
        // Each chip reads what its sheet filters by, dark on its white card.
        fun word(chip: Int) = chips.getChildAt(chip).allViews.filterIsInstance<TextView>().first { it.isShown && it.text.isNotBlank() }
        assertEquals("Muscles", word(options.indexOfFirst { it.headerId == 1 }).text.toString())
        assertEquals("Equipment", word(equipmentChip).text.toString())
        assertNotEquals(Color.WHITE, word(equipmentChip).currentTextColor)
        host.tap(chips.getChildAt(equipmentChip))
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val entries = sheet.findViewById<RecyclerView>(R.id.recycler_view_5)!!
        val dumbbell = (entries.adapter as ExploreAdapter).items.indexOfFirst { it is ItemFilter && it.key == ItemKey.CA_HALTER }
        host.tap(entries.findViewHolderForAdapterPosition(dumbbell)!!.itemView)
        idle()
        assertTrue((entries.findViewHolderForAdapterPosition(dumbbell)!!.itemView as TextView).text.startsWith("\u2713"))
        host.tap(sheet.findViewById<MaterialCardView>(R.id.card)!!)
        idle()
        assertFalse(sheet.isShowing)
        val withDumbbells = screen.rows().map { it.title() }
        assertTrue(withDumbbells.isNotEmpty() && withDumbbells != rows)
        assertTrue(withDumbbells.all { infos.getValue(it).stringGruposMusculares[muscle] != '0' })

        // A typed name puts that exercise first; an unknown word leaves the "no results" line, and
        // the clear button brings the rows back.
        val last = withDumbbells.last()
        screen.binding.textInputEditTextSearchExercises.setText(last)
        idle()
        assertEquals(last, screen.rows().first().title())
        screen.binding.textInputEditTextSearchExercises.setText("zzqx")
        idle()
        assertTrue(screen.binding.noResultsView.isShown)
        host.tap(screen.binding.imageButtonMuscleFilter)
        idle()
        assertEquals("", screen.binding.textInputEditTextSearchExercises.text.toString())
        assertTrue(screen.rows().isNotEmpty())
    }

    @Test
    fun freeUsersGetOnlyTheMostPopularExercisesOpen() {
        // MainActivity reads the exercises' popularity counters from Firestore at start.
        listOf(10 to 5, 20 to 50, 30 to 20, 40 to 1).forEach { (tag, n) ->
            FirebaseFirestore.getInstance().collection("exercise_popularity").document("$tag").set(mapOf("counter" to n))
        }
        FirebaseRemoteConfig.setValueForTest("free_exercises_count_by_popularity", 2)
        FirebaseRemoteConfig.setValueForTest("exercises_list_block_version", "V2")
        val screen = host.openExerciseCatalog()
        // A blocked row's card takes no tap; only the two most popular exercises would open.
        val open = screen.rows().filter { it.hasOnClickListeners() }.map { infos.getValue(it.title()).tagExercise }
        assertTrue(open.all { it == 20 || it == 30 })
        assertTrue(screen.rows().any { !it.hasOnClickListeners() })
    }
}
