package app.bmi2

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.bmi.FatBmiGoalWeight
import app.bodyinfo.BodyInfoViewModel
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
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

// Job 27: the BMI sheet shows BMI, body fat and the goal-weight range it is given and marks the BMI's
// category; a result with an unknown (-1) field leaves the texts alone and marks the first category.
@RunWith(RobolectricTestRunner::class)
class BmiCalculatorTest {
    @get:Rule val host = AppHost()

    private fun show(main: MainActivity, result: FatBmiGoalWeight): CalculateBmiFragment {
        val sheet = CalculateBmiFragment(0).apply { bmiResult = result }
        sheet.show(main.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun marked(sheet: CalculateBmiFragment) = listOf(sheet.arrowUnderweight, sheet.arrowNormal, sheet.arrowOverweight,
        sheet.arrowObeseI, sheet.arrowObeseII, sheet.arrowObeseIII).indexOfFirst { it!!.text == "▼" } + 1

    @Test
    fun sheetShowsTheFiguresAndCategory() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = show(main, FatBmiGoalWeight(27.2f, 21.5f, 59.9f, 80.7f))
        assertEquals("21.5%", sheet.percentText!!.text.toString())
        assertTrue(sheet.weightText!!.text.startsWith("59.9 "))
        assertTrue(sheet.heightText!!.text.startsWith("80.7 "))
        assertEquals(3, marked(sheet))
        sheet.dismiss()

        assertEquals(2, marked(show(main, FatBmiGoalWeight(18.5f, 10f, 50f, 70f))))
        assertEquals(6, marked(show(main, FatBmiGoalWeight(40f, 30f, 50f, 70f))))
        val unknown = show(main, FatBmiGoalWeight(31f, -1f, 50f, 70f))
        assertEquals(0f, unknown.bmiValue)
        assertEquals(1, marked(unknown))
        assertTrue(unknown.view!!.findViewById<TextView>(2131364078).text.toString() != "-1.0%")
    }

    @Test
    fun bmiAndGoalRangeComeFromHeightAndWeight() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val db = DatabaseHelper(app)
        db.saveUserProfile(db.getUserProfile().apply { heightCm = 180; unityType = "UNITY_METRICO" })
        val body = ViewModelProvider(main.viewModelStore,
            android.support.v4.media.session.a_2.m(main, main.defaultViewModelProviderFactory))[BodyInfoViewModel::class.java]

        body.updateBodyStats(MyBodyInfo().apply { currentWeight = 81f; fatRate = 18f })
        shadowOf(Looper.getMainLooper()).idle()
        val stats = body.bodyStatsLive.value!!
        assertEquals(25.0f, stats.bmi)
        assertEquals(18f, stats.fat)
        assertEquals(59.94f, stats.goalWeightMin, 0.01f)
        assertEquals(80.68f, stats.goalWeightMax, 0.01f)

        body.updateBodyStats(MyBodyInfo().apply { currentWeight = 0f })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0f, body.bodyStatsLive.value!!.bmi)
    }
}
