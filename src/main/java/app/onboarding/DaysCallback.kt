/*
 * Applies a LiveData value to WorkoutDaysFragment, with index fixed at construction choosing the
 * branch. Index 0 casts the value to UserProfile and makes the adapter's listener list hold
 * exactly the profile's day keys. Any other index casts it to Boolean and sets the CTA text: true
 * gives the disabled label and false the enabled one.
 */
package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import app.statistics.StatisticsAdapter

class DaysCallback(
    val fragment: WorkoutDaysFragment,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (this.index) {
            0 -> {
                // Mirror the profile's selected days into the adapter
                val userProfile = obj as UserProfile
                val arrayList = ArrayList<String>()
                for (entrySet in userProfile.mapWorkoutWeekTime.entries) {
                    arrayList.add(entrySet.key)
                }
                val statisticsAdapter: StatisticsAdapter = this.fragment.adapter
                val list: ArrayList<String?> = statisticsAdapter.listener as ArrayList<String?>
                // Clearing first drops days that are no longer in the map.
                list.clear()
                list.addAll(arrayList)
                statisticsAdapter.notifyTagsChanged()
            }
            else -> {
                if ((obj as Boolean))
                    this.fragment.binding.ctaButton.setCtaText(R.string.onboarding_btn_disabled)
                else
                    this.fragment.binding.ctaButton.setCtaText(R.string.onboarding_btn_enabled)
            }
        }
    }
}
