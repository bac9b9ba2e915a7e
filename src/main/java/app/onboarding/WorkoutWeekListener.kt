package app.onboarding

import app.workout.ui3.TagTitleDescModel
import com.galdeVik.pedro.gymWorkoutPlan.R

class WorkoutWeekListener(
    private val owner: WorkoutWeekFragment,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?,): Unit {
        // type picks the behaviour. p1 is cast to TagTitleDescModel, String or Boolean to match
        // it, and a mismatched type throws.
        when (type) {
            0 -> {
                val item = p1 as TagTitleDescModel
                owner.viewModel.apply {
                    // Set now (a click runs on the main thread), so the validity read next sees the choice.
                    creationTypeSelection.value = item.tag
                    updateStepValidity()
                }
            }

            // Moves the adapter's selection to the tag the view model reports.
            1 -> {
                val tag = p1 as String
                owner.adapter.selectTag(tag)
            }

            2 -> {
                val isValid = p1 as Boolean
                if (isValid) {
                    owner.binding.ctaContinuePlan.setButtonText(R.string.cta_continue_enabled)
                } else {
                    owner.binding.ctaContinuePlan.setButtonText(R.string.cta_continue_disabled)
                }
            }

            // Same as 0 but also sets flowStarted, which lets the next validity emission load the
            // steps.
            3 -> {
                val item = p1 as TagTitleDescModel
                owner.viewModel.apply {
                    // Set now (a click runs on the main thread), so the validity read next sees the choice.
                    creationTypeSelection.value = item.tag
                    updateStepValidity()
                    flowStarted = true
                }
            }

            else -> {
                val isValid = p1 as Boolean
                owner.viewModel.apply {
                    // Steps load once per selection because flowStarted is cleared right after.
                    if (flowStarted) loadSteps()
                    flowStarted = false
                }

            }
        }
    }
}
