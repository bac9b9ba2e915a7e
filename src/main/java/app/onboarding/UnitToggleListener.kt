/*
 * Handles the metric/imperial toggle on three unit setup screens. For the checked unit it
 * reconfigures the screen's double picker, stores the unit system on the fragment and passes it to
 * the view model. The fragment is cast to the screen class matching the type number, so a
 * mismatched pair throws ClassCastException on the first check event. Each screen keeps the unit
 * in a differently named field.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import buttongroup.OnButtonCheckedListener as ButtonCheckedListener

// Switches the picker and unit system of the hosting fragment: 0 weight setup, 1 height, other weight unit.
class UnitToggleListener(val fragment: Fragment, val type: Int): ButtonCheckedListener {
    override fun onButtonChecked(checkedId: Int, isChecked: Boolean) {
        // Uncheck events are ignored, so nothing runs when a button is merely turned off.
        if (isChecked) {
            when(type){
                0-> {
                    val fragment = fragment as UnitSetupFragment
                    // Ids are compared against the binding's buttons at call time. An id matching
                    // neither button leaves the picker, the field and the view model unchanged.
                    when (checkedId) {
                        fragment.binding.metricButton.id -> {
                            fragment.configurePicker(fragment.binding.doublePicker, "WEIGHT_KG")
                            fragment.unitType = "UNITY_METRICO"
                            fragment.viewModel.setUnitType("UNITY_METRICO")
                        }
                        fragment.binding.imperialButton.id -> {
                            fragment.configurePicker(fragment.binding.doublePicker, "WEIGHT_LB")
                            fragment.unitType = "UNITY_IMPERIAL"
                            fragment.viewModel.setUnitType("UNITY_IMPERIAL")
                        }
                    }
                }
                1->{
                    val fragment = fragment as HeightInputFragment
                    when (checkedId) {
                        fragment.binding.metricButton.id -> {
                            fragment.configurePicker(fragment.binding.doublePicker, "HEIGHT_CM")
                            fragment.selectedUnit = "UNITY_METRICO"
                            fragment.viewModel.setUnitType("UNITY_METRICO")
                        }
                        fragment.binding.imperialButton.id -> {
                            // Imperial height uses a feet/inch picker key, while metric height
                            // uses a single centimetre key.
                            fragment.configurePicker(fragment.binding.doublePicker,"MEASURE_FT_IN")
                            fragment.selectedUnit = "UNITY_IMPERIAL"
                            fragment.viewModel.setUnitType("UNITY_IMPERIAL")
                        }
                    }
                }
                else ->{
                    // Any type other than 0 or 1 lands here, so such a listener must be paired
                    // with a WeightUnitFragment.
                    val fragment = fragment as WeightUnitFragment
                    when (checkedId) {
                        fragment.binding.metricButton.id -> {
                            fragment.configurePicker(fragment.binding.doublePicker,"WEIGHT_KG")
                            fragment.unitSystem = "UNITY_METRICO"
                            fragment.viewModel.setUnitType("UNITY_METRICO")
                        }
                        fragment.binding.imperialButton.id -> {
                            fragment.configurePicker(fragment.binding.doublePicker,"WEIGHT_LB")
                            fragment.unitSystem = "UNITY_IMPERIAL"
                            fragment.viewModel.setUnitType("UNITY_IMPERIAL")
                        }
                    }
                }
            }
        }
    }
}
