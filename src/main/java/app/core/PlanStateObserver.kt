/*
 * Handles a value passed to invoke for the create-plan screen, and type picks how that value is
 * read. With type 0 the value is a Boolean: true shows the progress indicator, and false sets
 * RESULT_OK and finishes the activity. Any other type reads the value as a nullable Int. For 1000,
 * 2000, 3000 or 4000 it passes the matching check card and its text view to launchFromView, card
 * first.
 */
package app.core

import android.app.Activity
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CreateCustomPlanActivity

class PlanStateObserver(
    val activity: CreateCustomPlanActivity,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null or non-Boolean value throws on this cast.
                if (value as Boolean) {
                    activity.binding.progressIndicator.visibility =
                        View.VISIBLE
                } else {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            else -> {
                // Null, or any number outside the four codes (such as 1500), falls through every
                // branch and does nothing.
                val value = value as Int?

                if (value != null && value == 1000) {
                    activity.launchFromView(
                        activity.binding.cardViewCheck1
                    )
                    activity.launchFromView(
                        activity.binding.textViewCheck1
                    )
                } else if (value != null && value == 2000) {
                    activity.launchFromView(
                        activity.binding.cardViewCheck2
                    )
                    activity.launchFromView(
                        activity.binding.textViewCheck2
                    )
                } else if (value != null && value == 3000) {
                    activity.launchFromView(
                        activity.binding.cardViewCheck3
                    )
                    activity.launchFromView(
                        activity.binding.textViewCheck3
                    )
                } else if (value != null && value == 4000) {
                    activity.launchFromView(
                        activity.binding.cardViewCheck4
                    )
                    activity.launchFromView(
                        activity.binding.textViewCheck4
                    )
                }
            }
        }
    }
}
