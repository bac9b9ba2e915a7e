/*
 * Reads the stored muscle fatigue list off the main thread, then on completion fills two fatigue
 * views in the statistics fragment and starts a countdown timer built from the fragment. The
 * fragment must still be attached throughout, because the background step calls requireContext and
 * the completion step reads its binding and context.
 */
package ui.statistics

import android.content.ContextWrapper
import android.os.AsyncTask
import android.widget.FrameLayout
import app.db.DatabaseHelper
import app.ui.timer.CountdownTimer
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue as FatigueStructure
import download.WorkoutUiUtils

class ChartLoadTask(private val fragment: StatisticsFragment) : AsyncTask<Any?, Any?, Any?>() {
    override fun doInBackground(vararg params: Any?): Any? {
        // A fresh DatabaseHelper is built on each run from the fragment's context.
        return DatabaseHelper(fragment.requireContext()).getMuscleFatigues()
    }

    override fun onPostExecute(result: Any?) {
        // The same list is passed to both fatigue views.
        val collection = result as ArrayList<*>?
        super.onPostExecute(collection)

        WorkoutUiUtils.fillMuscleFatigueViews(
            fragment.getContext() as ContextWrapper,
            fragment.binding.sectionG as FrameLayout,
            collection as ArrayList<FatigueStructure>
        )

        WorkoutUiUtils.fillMuscleFatigueViewsAlt(
            fragment.getContext() as ContextWrapper,
            fragment.binding.frameHolder,
            collection
        )

        // The timer is started with its own millisInFuture, so the duration comes from
        // CountdownTimer rather than from this task.
        val timer = CountdownTimer(fragment)
        synchronized(timer) {
            timer.startTimer(timer.millisInFuture)
        }
    }
}
