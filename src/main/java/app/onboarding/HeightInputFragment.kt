/*
 * Runs the onboarding step where the user picks a height, either in centimetres or in feet and
 * inches, on a two-part DoublePicker. The unit arrives from the activity-scoped
 * OnboardingViewModel through a profile observer and from the toggle group, and both routes go
 * through onUnitChanged. That method stores selectedUnit, checks the matching toggle button and
 * resets the picker's ranges and value through configurePicker. stepValidityLive enables the
 * call-to-action button. A click on it writes the picked height into the view model in the chosen
 * unit and then calls loadSteps.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.billing2.AppHelpers
import app.onboarding.viewmodel.OnboardingViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker
import databinding.UnitBinding
import app.components.NumberType

class HeightInputFragment : Fragment() {
    lateinit var binding: UnitBinding

    /**
     * activityViewModels scopes the view model to the host activity, so other onboarding fragments
     * of that activity share this instance.
     */
    val viewModel by activityViewModels<OnboardingViewModel>()
    /**
     * Stays empty until a unit is delivered; the CTA treats any value other than "UNITY_IMPERIAL"
     * as metric, so an empty value saves centimetres.
     */
    var selectedUnit = ""
    /**
     * -1.0 marks an unset height; onViewCreated replaces it with a default before the picker reads
     * it.
     */
    var centimeterHeight: Double = -1.0
    var inchesHeight: Double = -1.0
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    var feetHeight: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppHelpers.applyStatusBarColor(activity, R.color.color_level_2_default)

        binding = UnitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.setTextSize(
            if (firebaseRemoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
                24f
            } else {
                16f
            }
        )

        binding.doublePicker.setDialogBackgroundColor(resources.getColor(R.color.color_level_2_default))

        // The defaults come to 5 ft 4 in for imperial and 170 cm for metric. feetHeight is only
        // set inside the centimetre check, so it gets its default only while centimeterHeight is
        // still unset.
        if(inchesHeight.equals(-1.0)){
            inchesHeight = 4.0
        }
        if(centimeterHeight.equals(-1.0)){
            centimeterHeight = 170.0
            feetHeight = 5
        }

        val observerUnitType = Observer<String>{unit->
            onUnitChanged(unit)
        }
        // The view is the lifecycle owner. The latest unit is delivered once the view starts, which
        // selects the toggle and configures the picker.
        viewModel.userProfileLive.observe(viewLifecycleOwner, ObserverAdapter(ProfileUnitCallback(this, 0)))

        val observerStepValidity = Observer<Boolean>{isStepValid->
            binding.ctaButton.isEnabled = isStepValid
            // When the step is invalid, the button is disabled and its text asks the user to fill
            // all fields.
            if (isStepValid) {
                binding.ctaButton.setButtonText(R.string.next_button)
            } else {
                binding.ctaButton.setButtonText(R.string.text_fill_all_fields)
            }
        }

        viewModel.stepValidityLive.observe(
            viewLifecycleOwner,observerStepValidity
        )

        binding.ctaButton.setOnCompCtaClickListener {
            // The picked height is stored in the chosen unit before moving on
            val picker = binding.doublePicker
            // Imperial passes the integer picker (feet) and the fraction picker (inches) to
            // setHeight. Metric writes the integer picker into heightCm and reassigns the same
            // object so that LiveData notifies its observers. With a null profile, the ?. skips
            // the write.
            if (selectedUnit == "UNITY_IMPERIAL") {
                viewModel.setHeight(picker.integerPicker.value, picker.fractionPicker.value)
            } else {
                viewModel.userProfile.value?.heightCm = picker.integerPicker.value
                viewModel.userProfile.value = viewModel.userProfile.value
            }
            // loadSteps runs only after the height has been stored.
            viewModel.loadSteps()
        }

        // The lambda maps the checked button id to a unit string; any other id leaves the unit
        // unchanged.
        binding.toggleGroup.a { group, checkedId, isChecked ->
            when(checkedId){
                binding.metricButton.id ->{
                    onUnitChanged("UNITY_METRICO")
                }
                binding.imperialButton.id ->{
                    onUnitChanged("UNITY_IMPERIAL")
                }
            }
        }
    }

    /**
     * selectedUnit is updated even while the fragment is detached, so the CTA still sees the
     * latest unit. A unit string other than the two known ones changes neither the toggle nor the
     * picker.
     */
    fun onUnitChanged(unit: String){
        selectedUnit = unit
        // Bindings are touched only when attached.
        if(context != null){
            if(unit == "UNITY_METRICO"){
                binding.toggleGroup.c(binding.metricButton.id, true)
                configurePicker(binding.doublePicker, "HEIGHT_CM")
            } else if(unit == "UNITY_IMPERIAL") {
                binding.toggleGroup.c(binding.imperialButton.id, true)
                configurePicker(binding.doublePicker, "MEASURE_FT_IN")
            }
        }
    }

    /**
     * Metric uses whole centimetres from 1 to 200 and sets the value with -1 in the first slot, so
     * the default shows 170. Imperial uses feet from 0 to 8 and inches from 0 to 11, with the
     * second integer part enabled, so the defaults show 5 and 4.
     */
    fun configurePicker(doublePickerWeight: DoublePicker, tipoUnidade: String){
        if(tipoUnidade == "HEIGHT_CM"){
            doublePickerWeight.setMaxFractionValue(9) //1 casa decimal 1 -> 0.1
            doublePickerWeight.setMinFractionValue(0)
            doublePickerWeight.setMaxIntegerValue(200)
            doublePickerWeight.setMinIntegerValue(1)
            doublePickerWeight.setNumberType(NumberType.INTEGER)

            doublePickerWeight.setUnityText(R.string.unity_cm)
            doublePickerWeight.setNumberValue(-1,centimeterHeight)
        } else if (tipoUnidade == "MEASURE_FT_IN"){
            doublePickerWeight.setMaxFractionValue(11)
            doublePickerWeight.setMinFractionValue(0)
            doublePickerWeight.setMaxIntegerValue(8)
            doublePickerWeight.setMinIntegerValue(0)
            doublePickerWeight.setNumberType(NumberType.FRACTION)

            doublePickerWeight.setUnityText(R.string.unity_in)
            doublePickerWeight.enableSecondIntegerPart()
            doublePickerWeight.setNumberValue(feetHeight, inchesHeight)
        }
    }
}
