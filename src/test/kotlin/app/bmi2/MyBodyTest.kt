package app.bmi2

import android.content.Context
import android.os.Looper
import androidx.core.view.allViews
import androidx.viewpager2.widget.ViewPager2
import app.db.DatabaseHelper
import app.historic.ui.HistoricFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.android.material.card.MaterialCardView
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
import ui.statistics.WorkoutTabsFragment

// Job 26: from the history page's menu, the body-record sheet saves a weight; an empty weight saves nothing.
@RunWith(RobolectricTestRunner::class)
class MyBodyTest {
    @get:Rule val host = AppHost()

    @Test
    fun bodySheetFromTheHistorySavesTheWeight() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_graphic
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.frameTelas) as WorkoutTabsFragment
        tabs.requireView().findViewById<ViewPager2>(R.id.extra).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val historic = tabs.childFragmentManager.fragments.filterIsInstance<HistoricFragment>().single()
        historic.binding.fabMenu.performClick()
        historic.binding.fabBodyInfo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = tabs.childFragmentManager.fragments.filterIsInstance<MyBodyEditFragment>().single()
        val save = sheet.binding.ctaButton.allViews.filterIsInstance<MaterialCardView>().first()
        val db = DatabaseHelper(app)
        val before = db.getMyBodyInfos().size

        sheet.binding.editTextWeight.setText("")
        save.performClick()
        assertEquals(before, db.getMyBodyInfos().size)

        sheet.binding.editTextWeight.setText("81.5")
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(db.getMyBodyInfos().any { it.currentWeight == 81.5f })
    }
}
