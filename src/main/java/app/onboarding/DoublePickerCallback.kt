package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment

/**
 * Takes what a body-info number picker hands back (the whole part and the second wheel) for the
 * value its kind names: 0 height in feet and inches, 1 height in cm, 2 weight in lb, 3 weight in
 * kg, 4 goal weight in lb, 5 goal weight in kg. The value goes to the fragment field the picker
 * started from (so it opens there next time) and to the profile, which is posted again so the form
 * shows it.
 */
class DoublePickerCallback(val fragment: BodyInfoFragment, val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(integer: Int, fraction: Int) {
        val userProfile = fragment.viewModel.userProfile
        val profile = userProfile.value ?: return
        // One decimal digit: 72 and 5 give 72.5.
        val decimal = integer + fraction / 10.0
        when (kind) {
            0 -> {
                fragment.armCm = integer.toDouble()
                fragment.ageYears = fraction
                profile.heightFt = integer
                profile.heightIn = fraction
            }
            1 -> {
                fragment.chestCm = integer.toDouble()
                profile.heightCm = integer
            }
            2 -> {
                fragment.heightCm = decimal
                profile.weightLbs = decimal.toFloat()
            }
            3 -> {
                fragment.weightKg = decimal
                profile.weightKg = decimal.toFloat()
            }
            4 -> {
                fragment.hipCm = decimal
                profile.weightGoalLbs = decimal.toFloat()
            }
            else -> {
                fragment.waistCm = decimal
                profile.weightGoalKg = decimal.toFloat()
            }
        }
        userProfile.value = profile
    }
}
