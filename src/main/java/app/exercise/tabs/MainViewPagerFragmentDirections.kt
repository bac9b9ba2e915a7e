package app.exercise.tabs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The main pager's navigation actions, as the navigation tooling would generate them. */
object MainViewPagerFragmentDirections {
    /** To the bottom bar's dashboard tab. */
    @JvmStatic
    fun actionBottomNavDashboard(): NavDirections = ActionOnlyNavDirections(R.id.action_bottom_nav_dashboard)
}
