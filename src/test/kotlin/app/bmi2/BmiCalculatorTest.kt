package app.bmi2

import android.view.ViewGroup
import android.widget.TextView
import app.db.DatabaseHelper
import app.lanvonia.WeightFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppHost

// Job 27: the body screen's weight page opens the BMI sheet, which shows BMI, body fat and the
// goal-weight range from the profile's height and the latest record, and marks the BMI's category by its name;
// without a height they are unknown: the texts stay empty and the first category is marked.
@RunWith(RobolectricTestRunner::class)
class BmiCalculatorTest {
    @get:Rule val host = AppHost()

    private fun openSheet(heightCm: Int): CalculateBmiFragment {
        val db = DatabaseHelper(RuntimeEnvironment.getApplication())
        db.saveUserProfile(db.getUserProfile().apply { this.heightCm = heightCm; unityType = "UNITY_METRICO" })
        db.saveMyBodyInfo(MyBodyInfo().defaultMyBody().apply { date = System.currentTimeMillis() - 86_400_000; currentWeight = 90f })
        db.saveMyBodyInfo(MyBodyInfo().defaultMyBody().apply { date = System.currentTimeMillis(); currentWeight = 81f; fatRate = 18f })
        val body = host.openBodyScreen()
        val weight = body.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WeightFragment>().single()
        host.tap(weight.binding.headerCard.auxView)
        return body.supportFragmentManager.fragments.filterIsInstance<CalculateBmiFragment>().single()
    }

    /** The category word beside the marked arrow. */
    private fun marked(sheet: CalculateBmiFragment) = listOf(sheet.arrowUnderweight, sheet.arrowNormal, sheet.arrowOverweight,
        sheet.arrowObeseI, sheet.arrowObeseII, sheet.arrowObeseIII).single { it!!.text == "▼" }!!
        .let { ((it.parent as ViewGroup).getChildAt(1) as TextView).text.toString() }

    @Test
    fun weightPageOpensTheBmiOfTheLatestRecord() {
        val sheet = openSheet(180)
        assertTrue(sheet.bmiValueText!!.text.startsWith("25.0 "))
        assertEquals("18.0%", sheet.percentText!!.text.toString())
        assertTrue(sheet.weightText!!.text.startsWith("59.9"))
        assertTrue(sheet.heightText!!.text.startsWith("80.6"))
        assertEquals("Overweight (25 to 29.9)", marked(sheet))
    }

    @Test
    fun withoutAHeightTheFiguresAreUnknown() {
        val sheet = openSheet(0)
        assertEquals("", sheet.bmiValueText!!.text.toString())
        assertEquals("Underweight (below 18.5)", marked(sheet))
    }
}
