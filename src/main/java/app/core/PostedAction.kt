/*
 * Runs one deferred UI step on target, chosen by action, with arg as its single number. That
 * number is a page index for the pagers, a sheet state, an item to select or a vertical scroll
 * position.
 */
package app.core

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import app.workout.assistant2.WorkoutSuperSerieFragment
import com.google.android.material.sidesheet.SideSheetBehavior
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import selection.SelectableAdapter

class PostedAction(
    private val target: Any,
    private val arg: Int,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            // For example, arg 0 gives page 1 and arg 2 gives page 0.
            0 -> {
                // Moves to the next of three pages, wrapping back to the first
                val nextPage = if (arg == 2) 0 else arg + 1
                (target as ViewPager2).setCurrentItem(nextPage, true)
            }
            1 -> {
                val behavior = target as SideSheetBehavior<*>
                // Settles the sheet to state arg through the behavior's public API.
                behavior.state = arg
            }
            2 -> (target as SelectableAdapter).select(arg)
            3 -> (target as WorkoutAssistant1RMActivity).binding.pager.setCurrentItem(arg, true)
            4 -> (target as NestedScrollView).smoothScrollTo(0, arg)
            else -> (target as WorkoutSuperSerieFragment).nestedScrollView?.smoothScrollTo(0, arg)
        }
    }
}
