package ui.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The "activities" page of the statistics tab: it hosts the statistics dashboard
 * (StatisticsFragment). Argument workoutsFragmentFlow is passed on to it.
 */
class ActivitiesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_activities, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (childFragmentManager.findFragmentById(R.id.activitiesContainer) == null) {
            val statistics = StatisticsFragment()
            statistics.arguments = arguments
            childFragmentManager.beginTransaction().replace(R.id.activitiesContainer, statistics).commit()
        }
    }
}
