/*
 * Fills the body-info onboarding form of a BodyInfoFragment from one callback value, with the
 * constructor's type choosing the work. Type 0 takes a UserProfile. For gender, birth date,
 * weight, weight goal and height it either writes the stored value into the matching binding view
 * or clears the view and shows a hint. It also copies shown numbers into the fragment's own
 * fields, then passes the unit system to applyUnitSystem. Any other type takes a Boolean and only
 * relabels the CTA button; both paths cast p1 unchecked, so a value of the wrong class throws
 * ClassCastException.
 */
package app.onboarding

import app.billing2.AppHelpers as NumberUtils
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements Function1 so an instance can be handed over wherever an (Any?) -> Unit callback is
 * expected; type is fixed per instance and decides how p1 is read.
 */
class BodyInfoCallback(
    private val fragment: BodyInfoFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val profile = p1 as UserProfile

                // Each view section runs only when fragment.context is non-null, but
                // applyUnitSystem at the end runs even when it is null. Only the three stored
                // gender strings map to labels; any other value leaves the text as is and sets a
                // hint. Passing false to setText keeps the auto-complete from filtering its
                // dropdown.
                fragment.context?.let { context ->
                    when (profile.gender) {
                        "FEMALE" -> (fragment.binding.gender as MaterialAutoCompleteTextView).setText(context.getString(
                            R.string.female), false)
                        "MALE" -> (fragment.binding.gender as MaterialAutoCompleteTextView).setText(context.getString(
                            R.string.male), false)
                        "NOT_DECLARED" -> (fragment.binding.gender as MaterialAutoCompleteTextView).setText(context.getString(
                            R.string.prefer_not_to_say), false)
                        else -> (fragment.binding.gender as MaterialAutoCompleteTextView).hint =
                            fragment.getString(R.string.string_genero)
                    }
                }

                fragment.context?.let {
                    // -1L marks an unknown birth date; any other value is read as epoch
                    // milliseconds and shown in the default locale's MEDIUM date style.
                    if (profile.bornDate != -1L) {
                        val sdf = DateFormat.getDateInstance(
                            DateFormat.MEDIUM,
                            Locale.getDefault()
                        )
                        val formattedDate = sdf.format(Date(profile.bornDate))
                        (fragment.binding.birthDate as TextInputEditText).setText(formattedDate)
                    } else (fragment.binding.birthDate as TextInputEditText).setHint(R.string.string_birth)
                }

                fragment.context?.let {
                    // An empty unityType is treated as metric here and in the two blocks below,
                    // matching the fallback before applyUnitSystem; any other unknown string
                    // matches no branch and leaves the field untouched.
                    when (profile.unityType) {
                        "UNITY_METRICO", "" -> {
                            // A negative stored weight means unset: the text is cleared so the
                            // hint shows. A metric weight is shown with Float.toString, so 72.5f
                            // appears as "72.5", and the fragment keeps the roundToTenthDouble
                            // result.
                            if (profile.weightKg < 0f) {
                                (fragment.binding.weight as TextInputEditText).text = null
                                (fragment.binding.weight as TextInputEditText).setHint(R.string.string_weight)
                            } else {
                                (fragment.binding.weight as TextInputEditText).setText(
                                    profile.weightKg.toString())
                                fragment.weightKg = NumberUtils.roundToTenthDouble(profile.weightKg)
                            }
                        }

                        "UNITY_IMPERIAL" -> {
                            // Imperial weight is shown truncated by toInt, so 160.7f appears as
                            // "160", while weightLbs is computed from the full float rather than
                            // from the shown text.
                            if (profile.weightLbs < 0f) {
                                (fragment.binding.weight as TextInputEditText).text = null
                                (fragment.binding.weight as TextInputEditText).setHint(R.string.string_weight)
                            } else {
                                (fragment.binding.weight as TextInputEditText).setText(
                                    profile.weightLbs.toInt().toString())
                                fragment.weightLbs = NumberUtils.roundToTenthDouble(profile.weightLbs)
                            }
                        }
                    }
                }

                fragment.context?.let {
                    when (profile.unityType) {
                        "UNITY_METRICO", "" -> {
                            // The weight goal follows the weight rules: negative means unset,
                            // metric is shown as stored, imperial is truncated to whole pounds.
                            if (profile.weightGoalKg < 0f) {
                                (fragment.binding.weightGoal as TextInputEditText).text = null
                                (fragment.binding.weightGoal as TextInputEditText).setHint(R.string.string_weight_goal)
                            } else {
                                (fragment.binding.weightGoal as TextInputEditText).setText(
                                    profile.weightGoalKg.toString())
                                fragment.weightGoalKg =
                                    NumberUtils.roundToTenthDouble(profile.weightGoalKg)
                            }
                        }

                        "UNITY_IMPERIAL" -> {
                            if (profile.weightGoalLbs < 0f) {
                                (fragment.binding.weightGoal as TextInputEditText).text = null
                                (fragment.binding.weightGoal as TextInputEditText).setHint(R.string.string_weight_goal)
                            } else {
                                (fragment.binding.weightGoal as TextInputEditText).setText(
                                    profile.weightGoalLbs.toInt().toString())
                                fragment.weightGoalLbs =
                                    NumberUtils.roundToTenthDouble(profile.weightGoalLbs)
                            }
                        }
                    }
                }

                fragment.context?.let {
                    when (profile.unityType) {
                        "UNITY_METRICO", "" -> {
                            if (profile.heightCm < 0) {
                                (fragment.binding.height as TextInputEditText).text = null
                                (fragment.binding.height as TextInputEditText).setHint(R.string.string_height)
                            } else {
                                (fragment.binding.height as TextInputEditText).setText(
                                    profile.heightCm.toString())
                                fragment.chestCm = profile.heightCm.toDouble()
                            }
                        }

                        "UNITY_IMPERIAL" -> {
                            // Only heightFt is checked for the unset case; heightIn goes into the
                            // string_height_format resource after the feet and is copied to the
                            // fragment unchecked.
                            if (profile.heightFt < 0) {
                                (fragment.binding.height as TextInputEditText).text = null
                                (fragment.binding.height as TextInputEditText).setHint(R.string.string_height)
                            } else {
                                (fragment.binding.height as TextInputEditText).setText(fragment.getString(
                                    R.string.string_height_format,
                                    profile.heightFt,
                                    profile.heightIn
                                ))
                                fragment.heightFt = profile.heightFt
                                fragment.heightIn = profile.heightIn
                            }
                        }
                    }
                }

                // An empty unityType is passed on as UNITY_METRICO, the same default the view
                // blocks above use.
                if (profile.unityType != "") fragment.applyUnitSystem(profile.unityType) else fragment.applyUnitSystem(
                    "UNITY_METRICO"
                )
            }

            else -> {
                // true labels the CTA as metric selected, false as imperial selected.
                val isMetric = p1 as Boolean
                if (isMetric) (fragment.binding.cta as CompCtaButtonDefault)
                    .setButtonText(R.string.selected_metric)
                else (fragment.binding.cta as CompCtaButtonDefault)
                    .setButtonText(R.string.selected_imperial)
            }
        }
    }
}
