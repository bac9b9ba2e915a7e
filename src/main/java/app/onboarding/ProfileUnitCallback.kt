/*
 * Works as a one-argument callback for a HeightInputFragment, with the behaviour picked by mode.
 * Mode 0 takes a UserProfile, copies its stored height into the fragment and then reports the
 * profile's unit. Any other mode takes a Boolean and picks one of two CTA labels.
 */
package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile

// Mode 0 applies a loaded user profile, any other mode updates the CTA text from a flag
class ProfileUnitCallback(
    private val fragment: HeightInputFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null value throws here. The height copy below is skipped when the fragment has
                // no context, but the unit is still reported.
                val userProfile = (value as UserProfile?)!!
                if (fragment.context != null) {
                    // Only a unit of exactly "UNITY_IMPERIAL" with positive feet copies the
                    // imperial fields. Metric or empty units use centimetres when they are above
                    // 0.
                    if (userProfile.unityType != "UNITY_METRICO" && userProfile.unityType != "") {
                        if (userProfile.unityType == "UNITY_IMPERIAL" && userProfile.heightFt > 0) {
                            fragment.feetHeight = userProfile.heightFt
                            fragment.inchesHeight = userProfile.heightIn.toDouble()
                        }
                    } else if (userProfile.heightCm > 0) {
                        fragment.centimeterHeight = userProfile.heightCm.toDouble()
                    }
                }
                // An empty unit falls back to metric.
                if (userProfile.unityType == "") {
                    fragment.onUnitChanged("UNITY_METRICO")
                } else {
                    fragment.onUnitChanged(userProfile.unityType)
                }
            }
            else -> {
                val isActive = value as Boolean
                if (isActive) {
                    fragment.binding.ctaButton.setCtaText(2132018476)
                } else {
                    fragment.binding.ctaButton.setCtaText(2132018475)
                }
            }
        }
    }
}
