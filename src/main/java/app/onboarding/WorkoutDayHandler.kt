/*
 * Handles one of three ProfileFragment callbacks, chosen by its type code. Type 0 refills the
 * adapter from an OnboardingUserWorkout and shows the plan name. Type 1 renames the workout unless
 * the new name is blank. Any other code opens an edit dialog for one day's name.
 */
package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.R
import download.WorkoutUiUtils
import onboarding2.OnboardingUserWorkout

class WorkoutDayHandler(
    private val owner: ProfileFragment,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?,): Unit {
        when (type) {
            0 -> {
                val data = p1 as OnboardingUserWorkout
                val adapter = owner.adapter.value

                @Suppress("UNCHECKED_CAST")
                val list = data.workouts.toList() as List<Pair<Int, CharSequence>>
                // Clearing and then adding replaces the whole list, and notifyDataSetChanged
                // redraws every row because no per-item diff is made.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()

                owner.binding.tvWorkoutName.text = data.workoutPlanName
            }

            1 -> {
                val newName = p1 as String
                if (newName.isNotBlank()) {
                    owner.viewModel.value.setWorkoutName(newName)
                }
            }

            else -> {
                val (index, day) = p1 as Pair<Int, String>
                // The dialog result goes to a WorkoutDayNameSaver built with this index, so the
                // edited name is stored under the same day key.
                WorkoutUiUtils.showEditTextDialog(
                    fragmentManager = owner.childFragmentManager,
                    title = owner.getString(R.string.edit_screen_day_title),
                    text = day,
                    editTextHint = owner.getString(R.string.suggestion_title),
                    event = "edit_user_onboarding_workout_day_name_screen",
                    callback = WorkoutDayNameSaver(owner, index)
                )
            }
        }
    }
}
