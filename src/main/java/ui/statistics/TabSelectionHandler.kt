/*
 * Sends a tab selection to one of three targets according to kind, casting the untyped target to
 * the type that kind expects. For kind 0 it writes the selected position back into
 * WorkoutTabsFragment.tabPosition and logs a screen event through both of that fragment's
 * trackers. It then adjusts the bottom navigation bar of a hosting MainActivity. The other kinds
 * only pass the position on to a pager.
 */
package ui.statistics

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import views.ViewPredicate
import views.ViewUtils
import app.analytics2.EventTracker
import ui.tabs.OnTabSelectedCallback
import ui.tabs.TabSelectedEvent

/**
 * Tab selection callback shared by several tab setups, chosen by [kind]:
 *
 *  0 = [WorkoutTabsFragment]: stores the selected tab, logs the matching screen event
 *      (activities or historic) and hands the bottom navigation bar to its
 *      [HideBottomViewOnScrollBehavior] when it sits inside the coordinator layout.
 *  1 = selects the same page on a [ViewPager].
 *  2 = moves a [ViewPager2] to the selected page.
 */
class TabSelectionHandler(private val target: Any, private val kind: Int) : OnTabSelectedCallback {
    override fun onTabSelected(tabSelectedEvent: TabSelectedEvent?) {
        when (kind) {
            0 -> {
                // A target of another type throws ClassCastException here, and the casts in the
                // other branches behave the same way.
                val context = target as WorkoutTabsFragment
                // A null event skips the position bookkeeping and logging, but it still reaches
                // the bottom-bar step below.
                if (tabSelectedEvent != null) {
                    val position = tabSelectedEvent.position
                    context.tabPosition = position
                    // Position 1 is the historic page. Every other position, 0 included, logs the
                    // activities screen, so a selection at position 2 would also be logged as
                    // activities.
                    if (position == 1) {
                        (context.firebaseEvents as EventTracker).registerSimpleEvent(key = "historic_screen")
                        context.metaEvents.logScreenEvent("historic_screen")
                    } else {
                        (context.firebaseEvents as EventTracker).registerSimpleEvent(key = "activities_screen")
                        context.metaEvents.logScreenEvent("activities_screen")
                    }
                }
                val fragmentActivity = context.getActivity()
                // When the host is not a MainActivity, or getActivity() is null after detach, the
                // bottom-bar step is skipped.
                if (fragmentActivity is MainActivity) {
                    // The bar must exist in the activity layout, or the !! throws
                    // NullPointerException.
                    val bottomNavigationView = (context.getActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                    val coordinatorLayout = (context.getActivity() as MainActivity).findViewById<View>(R.id.coordinatorLayout) as CoordinatorLayout

                    if (ViewUtils.hasMatchingParent(ViewPredicate(coordinatorLayout, 7), bottomNavigationView)) {
                        val layoutParams = bottomNavigationView.layoutParams
                        // The bar's layout params must be CoordinatorLayout.LayoutParams and its
                        // behavior a HideBottomViewOnScrollBehavior, otherwise the casts throw.
                        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
                        (behavior as HideBottomViewOnScrollBehavior<View>).t(bottomNavigationView)
                    }
                }
            }
            // Kinds 1 and 2 dereference the event with !!, so a null event throws. Any kind other
            // than 0 or 1 takes the ViewPager2 branch.
            1 -> {
                (target as ViewPager).setCurrentItem(tabSelectedEvent!!.position)
            }
            else -> {
                (target as ViewPager2).c(tabSelectedEvent!!.position, true)
            }
        }
    }
}
