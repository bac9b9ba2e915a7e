package ui.statistics

import android.widget.FrameLayout
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import download.WorkoutUiUtils

/**
 * Background work of a screen, run on its own thread. Kind 1 (the muscle fatigue screen, on its
 * MuscleFatigueEvent): reads the saved fatigue levels again and redraws the body maps on the main
 * thread, as the screen does when it shows.
 */
class ActivityRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val activity = target as MuscleFatigueActivity
        val fatigues = activity.database.getMuscleFatigues()
        activity.runOnUiThread {
            activity.muscleFatigues = fatigues
            WorkoutUiUtils.fillMuscleFatigueViews(activity, activity.findViewById<FrameLayout>(R.id.front), fatigues)
            WorkoutUiUtils.fillMuscleFatigueViewsAlt(activity, activity.findViewById<FrameLayout>(R.id.back), fatigues)
        }
    }
}
