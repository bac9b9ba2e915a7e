/*
 * One function object whose action is fixed by switchIndex at construction. Index 0 forwards the
 * tag of a selected TagTitleImageModel to loadingEvent, index 1 forwards a Boolean to isBusy, and
 * any other index sets the CTA text from a Boolean.
 */
package app.onboarding

import app.workout.ui3.TagTitleImageModel
import com.galdeVik.pedro.gymWorkoutPlan.R

class HeightInputListener(
    val fragment: MuscleSelectionFragment,
    val switchIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (switchIndex) {
            0 -> {
                // A value of the wrong type makes these casts throw ClassCastException.
                val selectedStyle = value as TagTitleImageModel
                fragment.viewModel.loadingEvent.setValue(selectedStyle.tag)
            }

            1 -> {
                val busy = value as Boolean
                fragment.viewModel.isBusy.setValue(busy)
            }

            else -> {
                val enabled = value as Boolean
                val binding = fragment.binding
                binding.cta.setButtonText(if (enabled) R.string.next_button else R.string.text_fill_all_fields)
            }
        }
    }
}
