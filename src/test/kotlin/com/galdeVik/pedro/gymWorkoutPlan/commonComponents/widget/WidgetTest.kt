/*
 * Drives the home-screen widget end to end under Robolectric, through the shadow
 * AppWidgetManager's instance of WidgetProvider, clicks on its views, and the Intents those clicks
 * record. finishWorkout writes the records the widget counts. waitFor polls the widget's text
 * while idling the main looper, because the title switch and the worker's redraw do not land at
 * once. The tap is followed by hand: the splash activity is built from the recorded Intent, and
 * the main activity from the last Intent the splash started. After the main activity is paused and
 * stopped, the test finds WidgetUpdateWorker's request by tag and runs its doWork itself.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// Job 30: the home-screen widget shows this week's finished workouts, its button switches to the month,
// the main screen's worker redraws it when it stops, and a tap opens the app with the widget flow
// (splash -> main screen on its activities tab).
@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Saves one finished day dated a second before now, so each call raises the shown count by
     * one: the first check expects "1" and the last expects "2".
     */
    private fun finishWorkout() =
        DatabaseHelper(app).saveBraraVikDay(BraraVikDay().apply { id = ""; name = "A"; date = System.currentTimeMillis() - 1000 })

    /**
     * Tries up to 100 times, idling the main looper and sleeping 100 ms between reads, which gives
     * about ten seconds. If the text never matches, the final assertEquals fails with the expected
     * and actual text.
     */
    private fun waitFor(view: () -> View, id: Int, text: String) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view().findViewById<TextView>(id).text.toString() == text) return
            Thread.sleep(100)
        }
        assertEquals(text, view().findViewById<TextView>(id).text.toString())
    }

    @Test
    fun theWidgetCountsSwitchesIsRedrawnByItsWorkerAndOpensTheActivitiesTab() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        finishWorkout()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_workouts)
        // The lambda re-reads the widget's view on each use, so every check sees what the widget
        // shows at that moment.
        val view = { widgets.getViewFor(id) }
        assertEquals("1", view().findViewById<TextView>(R.id.widgetCount).text.toString())
        assertEquals(app.getString(R.string.widget_this_week), view().findViewById<TextView>(R.id.widgetTitle).text.toString())

        view().findViewById<View>(R.id.widgetChange).performClick()
        waitFor(view, R.id.widgetTitle, app.getString(R.string.widget_this_month))

        view().findViewById<View>(R.id.widgetRoot).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals("startActivitiesScreen", open.getStringExtra("WIDGET_FLOW"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, open).setup().get()
        // Ten seconds of looper time let the splash's delayed steps run before its started Intents
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Drains every Intent the splash started and keeps the last one naming MainActivity. last
        // throws if no such Intent exists.
        val toMain = generateSequence { shadowOf(splash).nextStartedActivity }.last { it.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_item_graphic, main.get().getBottomNavigationView().selectedItemId)

        // The second workout is saved before the stop, so the worker that runs afterwards has two
        // to count.
        finishWorkout()
        main.pause().stop()
        // Robolectric's process runs no WorkManager scheduler: the enqueued request's worker is run here.
        val wm = WorkManagerImpl.getInstance(app)
        // first throws if no request carries the worker's class name as a tag.
        val work = wm.getWorkInfosByTag(WidgetUpdateWorker::class.java.name).get().first()
        // Builds the worker's parameters by hand from WorkManagerImpl's own executors, database
        // and processor, with empty input data, the request's id and tags, and zero counters.
        val params = WorkerParameters(work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // doWork runs synchronously on the test thread.
        assertEquals(ListenableWorker.Result.success(), WidgetUpdateWorker(app, params).doWork())
        waitFor(view, R.id.widgetCount, "2")
    }
}
