package ui.statistics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import app.activity.DownloadPDF
import app.db.DatabaseHelper
import app.history.DayStats
import app.dialogs.DownloadSheetFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.io.FileOutputStream
import java.time.Duration

// Job 23: the export button of the statistics dashboard is premium: a free user gets the landing page,
// a PRO user with history gets the download sheet; picking a period writes the report as a PDF (to
// MediaStore's Downloads) and the snackbar's action opens it with a view Intent.
@RunWith(RobolectricTestRunner::class)
class StatisticsExportTest {
    @get:Rule val host = AppHost()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun exportIsLockedForFreeUsersAndWritesThePdfForPro() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        // Today's workout rested 65 minutes.
        DatabaseHelper(app).saveBraraVikDay(BraraVikDay("", "d1", "p1", "Pull", System.currentTimeMillis(), 1_000_000, 3_900_000, 0, "", 100, 0))
        val tenDaysAgo = System.currentTimeMillis() - 10 * 86_400_000L
        DatabaseHelper(app).saveBraraVikDay(BraraVikDay("", "d2", "p1", "Legs", tenDaysAgo, 1_000_000, 0, 0, "", 100, 0))

        val stats = tapExportAsFreeUser()
        val main = stats.requireActivity()

        prefs.edit().putBoolean("isPRO", true).commit()
        host.tap(stats.binding.sectionE)
        idle()
        val sheet = stats.parentFragmentManager.fragments.filterIsInstance<DownloadSheetFragment>().single()

        // MediaStore's row for the PDF is the next insert of the screen's resolver; its stream goes to a file.
        val pdf = folder.newFile("report.pdf")
        val resolver = stats.requireContext().contentResolver
        shadowOf(resolver).setNextDatabaseIdForInserts(0)
        val uri = Uri.parse("content://media/external/file/1")
        shadowOf(resolver).registerOutputStream(uri, FileOutputStream(pdf))

        val sheetRoot = (sheet.requireView() as ViewGroup).getChildAt(0) as RootForTest
        fun click(text: String) = sheetRoot.semanticsOwner.getAllSemanticsNodes(true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click(app.getString(R.string.language_english))
        idle()
        click(app.getString(R.string.label_download))
        // The report's cards are laid out under the screen for 200 ms before their capture; the
        // rest-time card counts the hour too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val texts = main.window.decorView.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertEquals(listOf("65 minutes of rest"), texts.filter { it.endsWith(" of rest") })
        idle()

        val bytes = pdf.readBytes()
        val text = String(bytes, Charsets.ISO_8859_1)
        assertEquals("%PDF", String(bytes, 0, 4))
        assertTrue(Regex("/Type\\s*/Page\\b").containsMatchIn(text))
        // The report's captured cards are drawn into the pages.
        assertTrue(Regex("/Subtype\\s*/Image").findAll(text).count() >= 8)

        host.tap(find(main.window.decorView, app.getString(R.string.pdf_open))!!)
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(uri, view.data)
        assertEquals("application/pdf", view.type)
    }

    // With the mini-calendar flow on, the export button still shows its label and offers the plans.
    @Test
    fun exportShowsInTheMiniCalendarFlow() {
        FirebaseRemoteConfig.setValueForTest("show_flow_mini_calendar_historic", true)
        tapExportAsFreeUser()
    }

    @After fun clear() = FirebaseRemoteConfig.clearValuesForTest()

    // Opens the statistics tab and taps export: a free user is sent to the landing page.
    private fun tapExportAsFreeUser(): StatisticsFragment {
        val tabs = host.openStatisticsTab()
        val main = tabs.requireActivity()
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        host.tap(stats.binding.sectionE)
        assertEquals(LandingPageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        return stats
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
