/*
 * Shows the onboarding weight step: a DoublePicker whose range and unit follow the chosen unit
 * system, a unit toggle group and a CTA. onCreateView checks the required views and keeps them in
 * a UnitBinding. onViewCreated then sizes the title from a remote flag, sets the listeners and
 * observes userProfileLive. The OnboardingViewModel comes from the host activity's store and
 * factory through WeightOwnerLambda, so other steps in that activity share it.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.e_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker
import app.billing2.AppHelpers
import app.dispatch4.ActionDispatcher
import androidx.lifecycle.ViewModelLazy
import app.onboarding.viewmodel.OnboardingViewModel
import app.photo.share.ShareCallbackLambda
import app.ui.actions.ObserverWrapper
import app.components.NumberType
import bindings.UnitBinding

class WeightUnitFragment : Fragment() {
    /**
     * The setter is renamed on the JVM because a property setter setUnitSystem(String) would clash
     * with the explicit setUnitSystem function. Assigning unitSystem directly only stores the
     * string and leaves the toggle and picker untouched.
     */
    @set:JvmName("assignUnitSystem")
    var unitSystem = ""
    /**
     * Stays -1.0 until something assigns a weight, and configurePicker hands it to the picker
     * as-is; weightLb below works the same way.
     */
    var weightKg = -1.0
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Producers are passed in ViewModelLazy's order of store, factory and extras, which is why the
     * indices read 0, 2, 1.
     */
    val viewModelLazy = ViewModelLazy(
        OnboardingViewModel::class,
        WeightOwnerLambda(this, 0) as () -> androidx.lifecycle.ViewModelStore,
        WeightOwnerLambda(this, 2) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        WeightOwnerLambda(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
    lateinit var binding: UnitBinding
    var weightLb = -1.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppHelpers.applyStatusBarColor(activity, R.color.brand_charcoal)
        // With no parent, the root's layout_ attributes are not resolved against a container.
        val binding = layoutInflater.inflate(R.layout.fragment_unit, null, false)
        // Each lookup sets missingId first, so the exception names the first required ID whose
        // result is null.
        var missingId = R.id.btnPrevStep
        val prevStepFragment = e_2.o(binding, R.id.btnPrevStep) as MaterialButton?
        if (prevStepFragment != null) {
            missingId = R.id.btn_imperial
            val btnImperial =
                e_2.o(binding, R.id.btn_imperial) as MaterialButton?
            if (btnImperial != null) {
                missingId = R.id.btn_next_step
                val btnSelectWeightInfo = e_2.o(binding, R.id.btn_next_step) as CompCtaButtonDefault?
                if (btnSelectWeightInfo != null) {
                    missingId = R.id.weightPicker
                    val picker = e_2.o(binding, R.id.weightPicker) as DoublePicker?
                    if (picker != null) {
                        missingId = R.id.title_fragment
                        val textView = e_2.o(binding, R.id.title_fragment) as MaterialTextView?
                        if (textView != null) {
                            missingId = R.id.weight_unity_toggle
                            val tabLayout = e_2.o(binding, R.id.weight_unity_toggle) as MaterialButtonToggleGroup?
                            if (tabLayout != null) {
                                this.binding = UnitBinding(
                                    binding as RelativeLayout,
                                    prevStepFragment,
                                    btnImperial,
                                    btnSelectWeightInfo,
                                    picker,
                                    textView,
                                    tabLayout,
                                    2
                                )
                                return this.binding.rootView
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                binding.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setTextSize(float) uses sp, so the flag chooses between 24sp and 16sp.
        val titleSize = if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) 24.0f else 16.0f
        binding.titleView.setTextSize(titleSize)
        binding.ctaButton.setOnCompCtaClickListener(ActionDispatcher(this, 15))
        binding.unitToggleGroup.a(UnitToggleListener(this, 2))
        // Observed with the view lifecycle as owner, so the callback ends with this fragment's view.
        viewModel.userProfileLive.observe(
            viewLifecycleOwner,
            ObserverWrapper(ShareCallbackLambda(this, 9), 0.toShort())
        )
        binding.doublePicker.setDialogBackgroundColor(
            this.resources.getColor(R.color.brand_charcoal)
        )
    }

    /**
     * Only "WEIGHT_KG" and "WEIGHT_LB" change the picker; any other unit, null included, leaves it
     * as it was. Kilograms use integers 5 to 200 with a fraction digit from 0 to 9 (FRACTION),
     * pounds use integers 66 to 440 (INTEGER), and each branch seeds the picker from its own
     * stored weight.
     */
    fun configurePicker(picker: DoublePicker, unit: String?) {
        if (unit == "WEIGHT_KG") {
            picker.setMaxFractionValue(9)
            picker.setMinFractionValue(0)
            picker.setMaxIntegerValue(200)
            picker.setMinIntegerValue(5)
            picker.setNumberType(NumberType.FRACTION)
            picker.setUnityText(R.string.weight_kp_unit)
            picker.setNumberValue(-1, weightKg)
            return
        }

        if (unit == "WEIGHT_LB") {
            picker.setMaxFractionValue(9)
            picker.setMinFractionValue(0)
            picker.setNumberType(NumberType.INTEGER)
            picker.setMaxIntegerValue(440)
            picker.setMinIntegerValue(66)
            picker.setUnityText(R.string.weight_lb_unit)
            picker.setNumberValue(-1, weightLb)
        }
    }

    val viewModel: OnboardingViewModel
        get() = this.viewModelLazy.value

    /**
     * The string is stored even when detached, but the toggle and picker change only while a
     * context exists, and binding must then be set or the lateinit access throws. "UNITY_METRICO"
     * selects the metric button and kilograms, "UNITY_IMPERIAL" the imperial button and pounds;
     * other values change nothing on screen.
     */
    fun setUnitSystem(unit: String) {
        unitSystem = unit
        if (context != null) {
            if (unitSystem == "UNITY_METRICO") {
                binding.unitToggleGroup.c(binding.metricButton.id, true)
                configurePicker(binding.doublePicker, "WEIGHT_KG")
            } else if (unitSystem == "UNITY_IMPERIAL") {
                binding.unitToggleGroup.c(binding.imperialButton.id, true)
                configurePicker(binding.doublePicker, "WEIGHT_LB")
            }
        }
    }

}
