package app.bmi2

import androidx.core.view.allViews
import app.db.DatabaseHelper
import app.exercise.tabs.MyBodyFragment
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppHost

// Job 26: from the history page's menu, the body screen's add button opens the record sheet, which
// saves the typed weight and the value of the chosen measure; an empty weight saves nothing.
@RunWith(RobolectricTestRunner::class)
class MyBodyTest {
    @get:Rule val host = AppHost()

    @Test
    fun bodyScreenFromTheHistoryAddsARecordWithAMeasure() {
        val db = DatabaseHelper(RuntimeEnvironment.getApplication())
        val body = host.openBodyScreen()
        val screen = body.supportFragmentManager.fragments.filterIsInstance<MyBodyFragment>().single()
        host.tap(screen.binding.addActionButton)
        val sheet = body.supportFragmentManager.fragments.filterIsInstance<MyBodyEditFragment>().single()
        val save = sheet.binding.ctaButton.allViews.filterIsInstance<MaterialCardView>().first()

        host.tap(save)
        assertNotNull(sheet.binding.editTextWeight.error)
        assertEquals(0, db.getMyBodyInfos().size)

        sheet.binding.editTextWeight.setText("81.5")
        host.layOut(sheet.binding.recyclerMeasurement)
        val waist = sheet.binding.recyclerMeasurement.findViewHolderForAdapterPosition(6)!!.itemView
        host.tap(waist)
        assertEquals("Waist", sheet.binding.textViewTitle.text.toString())
        sheet.binding.layoutInputA.editText!!.setText("80")
        host.tap(save)
        val saved = db.getMyBodyInfos().single()
        assertEquals(81.5f, saved.currentWeight)
        assertEquals(80f, saved.waist)
        assertTrue(body.isFinishing)
    }
}
