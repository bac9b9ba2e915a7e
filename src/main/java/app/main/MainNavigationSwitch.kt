/*
 * Answers tutorial callbacks by navigating from MainActivity. Finish, next and skip each start
 * another screen. Progress jumps the bottom navigation to the historic tab and clears the back
 * stack. Reset slides the bottom bar into view, and start hides banners before launching the
 * intent from c_2.f. Every callback except onReset switches on action, and the branch for 1 runs
 * the same steps as the else branch.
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

class MainNavigationSwitch(val activity: MainActivity, val action: Int) : TutorialCallbacks {
    /**
     * Both branches start ReminderActivity. The when is the expression body, so the function
     * yields the Unit that startActivity returns.
     */
    override fun onFinish() = when(action) {
        1 -> activity.startActivity(Intent(activity.applicationContext, ReminderActivity::class.java))
        else -> activity.startActivity(Intent(activity.applicationContext, ReminderActivity::class.java))
    }

    override fun onNext() = when(action) {
        1 -> activity.startActivity(Intent(activity.applicationContext, MuscleFatigueActivity::class.java))
        else -> activity.startActivity(Intent(activity.applicationContext, MuscleFatigueActivity::class.java))
    }

    /**
     * Neither branch reads id. Both set showHistoric before selecting the historic tab, then clear
     * the back stack.
     */
    override fun onProgress(id: Long) {
        when(action) {
            1 -> {
                activity.showHistoric = true
                activity.bottomNavigationView.setSelectedItemId(R.id.historic)
                activity.clearBackStack()
            }
            else -> {
                activity.showHistoric = true
                activity.bottomNavigationView.setSelectedItemId(R.id.historic)
                activity.clearBackStack()
            }
        }
    }

    override fun onReset() {
        val bottomNavigation: View = activity.binding.bottomNavigation
        val layout = activity.binding.coordinatorLayout
        // The guard keeps the casts below from running unless ViewUtils.matches accepts the bar
        // for ViewPredicate(layout, 7). A bar without CoordinatorLayout params or a
        // HideBottomViewOnScrollBehavior would throw ClassCastException.
        if(ViewUtils.matches(ViewPredicate(layout, 7), bottomNavigation)){
            val behavior = (bottomNavigation.layoutParams as e_2).behavior
            (behavior as HideBottomViewOnScrollBehavior<View>).slideUp(bottomNavigation)
        }
    }

    /**
     * Request code 31 identifies the more settings result when it returns to the activity.
     */
    override fun onSkip() = when(action) {
        1 -> activity.startActivityForResult(Intent(activity.applicationContext, MoreSettingsActivity::class.java), 31)
        else -> activity.startActivityForResult(Intent(activity.applicationContext, MoreSettingsActivity::class.java), 31)
    }

    /**
     * Each branch ends with startActivity, so the block's value, and the function's result, is
     * Unit.
     */
    override fun onStart() = when(action) {
        1 -> {
            activity.hideBanners()
            activity.startActivity(c_2.f(activity.applicationContext))
        }
        else -> {
            activity.hideBanners()
            activity.startActivity(c_2.f(activity.applicationContext))
        }
    }

}
