package app.onboarding

import app.workout.ui3.TagTitleImageModel

/**
 * The muscle view options' callbacks (StatisticsAdapter kind 3): kind 0 keeps the chosen option's
 * tag as the view to fetch, kind 1 receives true once an option is chosen.
 */
class MuscleSelectionCallback(private val fragment: MuscleSelectionFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.viewModel.loadingEvent.value = (value as TagTitleImageModel).tag
            else -> fragment.viewModel.isBusy.value = value as Boolean
        }
    }
}
