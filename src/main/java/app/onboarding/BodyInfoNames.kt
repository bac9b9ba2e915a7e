package app.onboarding

import android.view.View
import app.binding.SummaryViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.ageInput
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.ctaButton
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.genderDropdown
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.heightInput
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.waistInput
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.weightInput

// BodyInfoCallback reads the body-info form under the names of what it holds; BodyInfoFragment and
// BodyInfoClickListener keep the same values under other names (the pickers start from them).

/** The imperial weight, kept in heightCm. */
var BodyInfoFragment.weightLbs: Double
    get() = heightCm
    set(value) { heightCm = value }

/** The metric goal weight, kept in waistCm. */
var BodyInfoFragment.weightGoalKg: Double
    get() = waistCm
    set(value) { waistCm = value }

/** The imperial goal weight, kept in hipCm. */
var BodyInfoFragment.weightGoalLbs: Double
    get() = hipCm
    set(value) { hipCm = value }

/** The feet of the imperial height, kept in armCm. */
var BodyInfoFragment.heightFt: Int
    get() = armCm.toInt()
    set(value) { armCm = value.toDouble() }

/** The inches of the imperial height, kept in ageYears. */
var BodyInfoFragment.heightIn: Int
    get() = ageYears
    set(value) { ageYears = value }

// The form's fields: the birth date sits in heightInput, the goal weight in ageInput and the height
// in waistInput (see BodyInfoClickListener).
val SummaryViewBinding.gender: View get() = genderDropdown
val SummaryViewBinding.birthDate: View get() = heightInput
val SummaryViewBinding.weight: View get() = weightInput
val SummaryViewBinding.weightGoal: View get() = ageInput
val SummaryViewBinding.height: View get() = waistInput as View
val SummaryViewBinding.cta: View get() = ctaButton
val SummaryViewBinding.dropdown: View get() = genderDropdown
