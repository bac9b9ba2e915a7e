/*
 * Handles the taps on the exercise filter screen, with the action code given at construction
 * choosing what a tap does. Code 0 clears the search field, 1 finishes the activity, and 2 or 3
 * open the create-exercise dialog. Any other code switches between grid and list display. The
 * switch saves the new type in the view model, fades out the icon and the list with listeners that
 * restore them, and then asks the adapter to update its layout.
 */
package app.exercise.listeners

import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity

class ExerciseFilterClickListener(
    val activity : ExerciseFilterActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.binding.textInputEditTextSearchExercises.text?.clear()
            }
            2, 3 -> activity.showCreateExerciseDialog()
            1 -> activity.finish()
            else -> {
                // The type is read before the new one is saved, so the branch follows the current
                // value. A null or any value other than "GRID" takes the else path.
                activity.typeVisualization = activity.viewModel.visualizationType
                when (activity.typeVisualization) {
                    "GRID" -> {
                        // Going from GRID saves LIST and fades the icon back in as vector_grid.
                        // The other path saves GRID and shows vector_list.
                        activity.viewModel.saveVisualizationType("LIST")
                        YoYo.with(Techniques.FadeOut)
                            .duration(250)
                            .withListener(FilterIconAnimatorListener(activity, R.drawable.vector_grid))
                            .playOn(activity.binding.imageViewTypeVisualizationExercisesFilter)


                        YoYo.with(Techniques.FadeOut)
                            .duration(250)
                            .withListener(OpenClickListener(activity, activity.defaultLayoutType))
                            .playOn(activity.binding.recyclerViewExercisesFilter)
                    }
                    else -> {
                        activity.viewModel.saveVisualizationType("GRID")
                        YoYo.with(Techniques.FadeOut)
                            .duration(250)
                            .withListener(FilterIconAnimatorListener(activity, R.drawable.vector_list))
                            .playOn(activity.binding.imageViewTypeVisualizationExercisesFilter)

                        YoYo.with(Techniques.FadeOut)
                            .duration(250)
                            .withListener(OpenClickListener(activity, 0))
                            .playOn(activity.binding.recyclerViewExercisesFilter)
                    }
                }
                // This runs right after both fade-outs are started, not after they finish, because
                // YoYo plays its animations asynchronously.
                activity.exerciseAdapter.updateLayout()
            }
        }
    }
}
