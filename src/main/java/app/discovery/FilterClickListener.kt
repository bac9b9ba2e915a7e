/*
 * Handles taps on the discovery screen's filter and settings controls. Kinds 0, 1 and 2 build a
 * ShowBottomSheetFilterTraining event for days per week, goal and level and pass it to k on the
 * view model's lock. Any other kind opens the settings screen.
 */
package app.discovery

import android.content.Intent
import android.view.View
import app.exercise.FilterType
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import training.model.ShowBottomSheetFilterTraining

// Kinds 0..2 open the filter sheet for one filter type; any other kind opens the settings screen.
class FilterClickListener(private val fragment: DiscoveryFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.lock.k(ShowBottomSheetFilterTraining(FilterType.DAYS_WEEK))
            1 -> fragment.viewModel.lock.k(ShowBottomSheetFilterTraining(FilterType.GOAL))
            2 -> fragment.viewModel.lock.k(ShowBottomSheetFilterTraining(FilterType.LEVEL))
            else -> {
                // When progressHolder is null the tap does nothing. Otherwise its activity starts
                // settings for a result, so the reply comes back with request code 31.
                fragment.progressHolder?.apply {
                    activity.startActivityForResult(
                        Intent(
                            activity.applicationContext,
                            MoreSettingsActivity::class.java
                        ), 31
                    )
                }
            }
        }
    }
}
