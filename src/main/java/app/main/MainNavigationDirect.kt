/*
 * Turns each tutorial callback into one fixed MainActivity navigation step. Finish, next and skip
 * start the reminder, muscle fatigue and more settings screens. Progress moves to the historic
 * tab, and reset slides the bottom bar back into view. Start hides banners before launching the
 * intent returned by c_2.f for the application context.
 */
package app.main

import android.content.Intent
import android.view.View
import com.bumptech.glide.c_2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as e_2
import app.screens.TutorialCallbacks
import views.ViewPredicate
import views.ViewUtils

class MainNavigationDirect(val activity: MainActivity) : TutorialCallbacks {
    override fun onFinish() = activity.startActivity(Intent(activity.applicationContext, ReminderActivity::class.java))

    override fun onNext() = activity.startActivity(Intent(activity.applicationContext, MuscleFatigueActivity::class.java))

    /**
     * The id argument is not read, so every progress call lands on the historic tab with a cleared
     * back stack.
     */
    override fun onProgress(id: Long) {
        activity.showHistoric = true
        activity.bottomNavigationView.setSelectedItemId(R.id.historic)
        activity.clearBackStack()
    }

    override fun onReset() {
        val bottomNavigation: View = activity.binding.bottomNavigation
        val layout = activity.binding.coordinatorLayout
        // slideUp runs only when ViewUtils.matches accepts the bar for ViewPredicate(layout, 7).
        // The casts then assume CoordinatorLayout params holding a HideBottomViewOnScrollBehavior,
        // and they throw ClassCastException otherwise.
        if(ViewUtils.matches(ViewPredicate(layout, 7), bottomNavigation)){
            val behavior = (bottomNavigation.layoutParams as e_2).behavior
            (behavior as HideBottomViewOnScrollBehavior<View>).slideUp(bottomNavigation)
        }
    }

    /**
     * Request code 31 tags the settings screen's result when it comes back to the activity.
     */
    override fun onSkip() = activity.startActivityForResult(Intent(activity.applicationContext, MoreSettingsActivity::class.java), 31)

    override fun onStart() {
        activity.hideBanners()
        activity.startActivity(c_2.f(activity.applicationContext))
    }
}
