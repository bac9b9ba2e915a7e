/*
 * Hosts a two-page ViewPager2 with tabs: page 0 is EvroTixFragment and page 1 is
 * WorkoutDayListFragment, with titles from string resources linked through a TabLayoutMediator.
 * The three fields are set only by newInstance, and this class does not read them itself. They are
 * plain fields, so a fragment the system recreates from saved state has them as null.
 */
package workoutplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.evrotix.fragment.EvroTixFragment
import app.screens.WorkoutDayListFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The main screen's default "workouts" tab: the personal plan and the user's own workouts, as two
 * pages. The promotion models are the banners the main screen chose; listenShowPromoPremium is
 * the main screen's callback for opening the premium offer.
 */
class PlanWorkoutFragment : Fragment() {
    var bannerPromotionModel: PromotionModel? = null
    var bannerFloatingModel: PromotionModel? = null
    var listenShowPromoPremium: (() -> Unit)? = null

    companion object {
        /**
         * Builds the fragment through the no-argument constructor and then assigns the fields, so
         * the values live only on this instance and not in its arguments bundle.
         */
        fun newInstance(bannerPromotionModel: PromotionModel?, bannerFloatingModel: PromotionModel?, listener: () -> Unit): PlanWorkoutFragment {
            val fragment = PlanWorkoutFragment()
            fragment.bannerPromotionModel = bannerPromotionModel
            fragment.bannerFloatingModel = bannerFloatingModel
            fragment.listenShowPromoPremium = listener
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_plan_workout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.planWorkoutPager)
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle. createFragment must return a new instance on each call, which both branches
        // do.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) EvroTixFragment() else WorkoutDayListFragment()
        }
        // Titles are indexed by tab position, so their order must match createFragment: index 0 is
        // the plan and index 1 the workouts list. The item count of 2 keeps positions within the
        // array.
        val titles = arrayOf(getString(R.string.plan_workout_menu), getString(R.string.workouts))
        // attach() links the tabs to the pager; without it the tab layout shows no tabs and does
        // not follow swipes.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.planWorkoutTabs), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
