/*
 * Collects a goal weight during onboarding in kilograms or pounds and hands it to the
 * activity-scoped OnboardingViewModel. onCreateView binds the views, and onViewCreated wires the
 * CTA, the unit toggle and a profile observer. unitType, weightKg and weightLb are state shared by
 * the toggle listener, the observer and the CTA handler. The observer loads the profile's weights
 * first and then calls applyUnitType, which checks a toggle button and reconfigures the picker
 * with the stored weight. Remote config sets the title size and may replace the title text.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.billing2.AppHelpers
import app.databinding.UnitBinding
import app.onboarding.viewmodel.OnboardingViewModel
import app.components.NumberType
import com.bumptech.glide.e_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker

class UnitSetupFragment : Fragment() {

    lateinit var binding: UnitBinding
    /**
     * Scoped to the hosting activity, so other fragments under the same activity share this
     * instance.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * Stays empty until a unit is applied or toggled. The CTA treats any value other than
     * "UNITY_IMPERIAL" as metric.
     */
    var unitType = ""

    /** unitType under the name the CTA handler (app.dispatch4.ActionDispatcher) reads. */
    val unitSystem: String get() = unitType
    /**
     * -1.0 marks a weight that is not yet known. The picker receives it unchanged.
     */
    var weightKg = -1.0
    var weightLb = -1.0
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Stores the unit even when the fragment is detached, but touches the views only while a
     * context exists. Unit strings it does not recognise change nothing on screen.
     */
    fun applyUnitType(unit: String) {
        unitType = unit
        if (context != null) {
            when (unit) {
                "UNITY_METRICO" -> {
                    binding.unitToggleGroup.c(binding.metricButton.id, true)
                    configurePicker(binding.doublePicker, "WEIGHT_KG")
                }
                "UNITY_IMPERIAL" -> {
                    binding.unitToggleGroup.c(binding.imperialButton.id, true)
                    configurePicker(binding.doublePicker, "WEIGHT_LB")
                }
            }
        }
    }

    /**
     * Sets bounds and number type before the stored weight. Kilograms allow 5–200 with one
     * fraction digit, for example 72.5. Pounds are whole numbers from 66 to 440. An unknown unit
     * leaves the picker as it is.
     */
    fun configurePicker(picker: DoublePicker, unit: String) {
        when (unit) {
            "WEIGHT_KG" -> {
                picker.setMaxFractionValue(9)
                picker.setMinFractionValue(0)
                picker.setMaxIntegerValue(200)
                picker.setMinIntegerValue(5)
                picker.setNumberType(NumberType.FRACTION)
                picker.setUnityText(R.string.unity_label_fat_kg)

                // Restores the last kg weight, or -1.0 when none has been loaded.
                picker.setNumberValue(-1, weightKg)
            }
            "WEIGHT_LB" -> {
                picker.setMaxFractionValue(9)
                picker.setMinFractionValue(0)
                picker.setNumberType(NumberType.INTEGER)
                picker.setMaxIntegerValue(440)
                picker.setMinIntegerValue(66)
                picker.setUnityText(R.string.unity_label_lean_lb)

                picker.setNumberValue(-1, weightLb)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppHelpers.applyStatusBarColor(activity, R.color.background)
        val view = layoutInflater.inflate(2131558650, null, false)

        // Resolve every required child view; the id of the first missing one is reported
        var missingId = 2131362005
        // Each lookup moves missingId to its own id first, so a null result leaves missingId
        // naming that view.
        val metricButton = e_2.o(view, 2131362005) as MaterialButton?
        if (metricButton != null) {
            missingId = 2131362006
            val imperialButton = e_2.o(view, 2131362006) as MaterialButton?
            if (imperialButton != null) {
                missingId = 2131362506
                val ctaButton = e_2.o(view, 2131362506) as CompCtaButtonDefault?
                if (ctaButton != null) {
                    missingId = 2131362606
                    val doublePicker = e_2.o(view, 2131362606) as DoublePicker?
                    if (doublePicker != null) {
                        missingId = 2131364359
                        val titleText = e_2.o(view, 2131364359) as MaterialTextView?
                        if (titleText != null) {
                            missingId = 2131364596
                            val unitToggleGroup = e_2.o(view, 2131364596) as MaterialButtonToggleGroup?
                            if (unitToggleGroup != null) {
                                // The binding is built only when all six views were found.
                                binding = UnitBinding(
                                    view as RelativeLayout, metricButton, imperialButton, ctaButton,
                                    doublePicker, titleText, unitToggleGroup, 0
                                )

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored numeric id into a readable name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to 16 and switches to 24 when the remote flag is true.
        var textSize = 16f
        if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
            textSize = 24f
        }

        binding.titleText.textSize = textSize

        binding.doublePicker.setDialogBackgroundColor(getResources().getColor(R.color.background))

        binding.ctaButton.setOnCompCtaClickListener {
            // This branch follows the unit last checked on the toggle or passed to
            // applyUnitType.
            if (unitType == "UNITY_IMPERIAL") {
                val weightValue = binding.doublePicker.getNumberValue()
                // A reading of 0.0 keeps the previous weight. For example, with weightLb at 150, a
                // 0.0 reading still sends 150.
                if (weightValue != 0.0) {
                    weightLb = weightValue
                }
                // May send -1.0 if no profile was loaded and the picker reads 0.0.
                viewModel.nextActivity("WEIGHT_LB", weightLb)
            } else {
                val weightValue = binding.doublePicker.getNumberValue()
                if (weightValue != 0.0) {
                    weightKg = weightValue
                }
                viewModel.nextActivity("WEIGHT_KG", weightKg)
            }
        }

        // Fires on both check and uncheck. Only the checked event acts, so a switch reconfigures
        // the picker once, and ids other than the two buttons are ignored.
        binding.unitToggleGroup.a { group, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == binding.metricButton.id) {
                    unitType = "UNITY_METRICO"
                    configurePicker(binding.doublePicker, "WEIGHT_KG")
                } else if (checkedId == binding.imperialButton.id) {
                    unitType = "UNITY_IMPERIAL"
                    configurePicker(binding.doublePicker, "WEIGHT_LB")
                }
            }
        }

        // A null profile selects metric and leaves both weights at -1.0.
        viewModel.userProfileLive.observe(viewLifecycleOwner) { profile ->
            if (profile == null) {
                applyUnitType("UNITY_METRICO")
            }
            profile?.let { userProfile ->
                weightKg = userProfile.weightGoalKg.toDouble()
                weightLb = userProfile.weightGoalLbs.toDouble()
                // Runs after the weights are set so the picker shows the loaded goal.
                applyUnitType(userProfile.unityType)

                // Copies only the two known units into viewModel.userProfile. Any other unit,
                // including "", leaves that value unchanged.
                when (userProfile.unityType) {
                    "UNITY_METRICO" -> {
                        viewModel.userProfile.value?.unityType = "UNITY_METRICO"
                    }
                    "UNITY_IMPERIAL" -> {
                        viewModel.userProfile.value?.unityType = "UNITY_IMPERIAL"
                    }
                }
            }
        }

        // Only "V1" replaces the title. Other values keep the layout's text.
        when (remoteConfig.getString("inactivity_flow_version")) {
            "V1" -> {
                binding.titleText.setText(getString(R.string.onboarding_unit_setup_title_ab_test))
            }
        }
    }
}
