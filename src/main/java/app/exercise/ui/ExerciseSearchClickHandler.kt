/*
 * Handles taps on the search screen according to kind, which is fixed at construction. Kind 0
 * switches the results between grid and list, kind 1 clears the search text, and kind 2 or any
 * other value opens exercise creation.
 */
package app.exercise.ui

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R

class ExerciseSearchClickHandler(
    val fragment: ExerciseSearchFragment,
    val kind: Int
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // fragment.typeVisualization keeps the type that was in effect before this tap.
                val visualizationType = fragment.viewModel.visualizationType
                fragment.typeVisualization = visualizationType
                // Any value other than GRID, including LIST, switches to GRID and uses layout
                // position 0.
                if (visualizationType == "GRID") {
                    fragment.viewModel.saveVisualizationType("LIST")
                    fragment.fadeOutImage(R.drawable.ic_quantity)
                    fragment.fadeOutList(fragment.defaultLayoutType)
                } else {
                    fragment.viewModel.saveVisualizationType("GRID")
                    fragment.fadeOutImage(R.drawable.ic_menu)
                    fragment.fadeOutList(0)
                }
            }
            1 -> {
                fragment.binding.searchInput.getText()?.clear()
            }
            2 -> {
                fragment.openCreateExercise()
            }
            else -> {
                fragment.openCreateExercise()
            }
        }
    }
}
