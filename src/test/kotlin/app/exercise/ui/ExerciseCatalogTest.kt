package app.exercise.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.ImageView
import app.catalog2.ExerciseInfoRepository
import app.workout3.ExerciseModel
import app.workout3.ItemFilter
import app.workout3.ItemKey
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popularity.ExercisePopularity
import popularity.GsonHolder
import start.AppHost
import java.io.Serializable
import java.time.Duration

// Job 17: the exercises tab's muscle picker opens the catalog (ExerciseFilterActivity) that text,
// muscle and equipment filters narrow; free users get only the most popular exercises open.
@RunWith(RobolectricTestRunner::class)
class ExerciseCatalogTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The Intent the picker sends for a tapped muscle (e_2.onMuscleTagSelected), or the plain search. */
    private fun openCatalog(muscleTag: Int? = null): ExerciseFilterActivity {
        val intent = Intent(app, ExerciseFilterActivity::class.java)
        if (muscleTag != null) intent.putExtra("MUSCLE_TAG", muscleTag as Serializable)
        return Robolectric.buildActivity(ExerciseFilterActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun ExerciseFilterActivity.shown(): List<ExerciseModel> = viewModel.filteredExercisesLiveData.value!!.toList()

    @Test
    fun exercisesTabOpensTheMusclePicker() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_exercises
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentById(R.id.frameTelas)
        assertTrue(tab is SearchExerciseFragment)
        assertNotNull(tab!!.requireView().findViewById<ImageView>(R.id.image_5))
    }

    @Test
    fun typedTextNarrowsTheCatalogAndClearingRestoresIt() {
        val screen = openCatalog()
        val all = screen.shown()
        assertTrue(all.size > 100)
        screen.binding.textInputEditTextSearchExercises.setText("11")
        idle()
        val found = screen.shown()
        assertTrue(found.isNotEmpty() && found.size < all.size)
        assertTrue(found.all { "11" in it.title })
        assertEquals(found.size, screen.exerciseAdapter.itemCount)
        screen.binding.textInputEditTextSearchExercises.text!!.clear()
        idle()
        assertEquals(all.size, screen.shown().size)
    }

    @Test
    fun aMuscleOrEquipmentFilterNarrowsTheCatalog() {
        val all = openCatalog().shown().size
        val screen = openCatalog(1)
        val chest = screen.shown()
        val infos = ExerciseInfoRepository.getListAllInternalExerciseInfo(app)
        assertTrue(chest.isNotEmpty() && chest.size < all)
        assertTrue(chest.all { m -> infos.first { it.tagExercise == m.tag }.stringGruposMusculares[1] != '0' })
        // The equipment sheet's apply (ApplyFilterCallback) checks the item and refreshes.
        screen.viewModel.equipmentFilters.filterIsInstance<ItemFilter>().first { it.key == ItemKey.CA_HALTER }.checked = true
        screen.viewModel.refresh()
        idle()
        val chestWithDumbbells = screen.shown()
        assertTrue(chestWithDumbbells.isNotEmpty() && chestWithDumbbells.size < chest.size)
    }

    @Test
    fun freeUsersGetOnlyTheMostPopularExercisesOpen() {
        // MainActivity keeps the Firestore popularity counters under this key (DispatchFunction kind 21).
        val counters = listOf(10 to 5, 20 to 50, 30 to 20, 40 to 1).map { (tag, n) -> ExercisePopularity().apply { exerciseId = tag; count = n } }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("OBJECT_POPULARITY_KEY", GsonHolder.gson.toJson(counters)).commit()
        FirebaseRemoteConfig.setValueForTest("free_exercises_count_by_popularity", 2)
        val screen = openCatalog()
        assertEquals(listOf(20, 30), screen.viewModel.popularTagIds)
        assertEquals(listOf(20, 30), screen.shown().filter { !it.shouldBeBlock }.map { it.tag }.sorted())
    }
}
