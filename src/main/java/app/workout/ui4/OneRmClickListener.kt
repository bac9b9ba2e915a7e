/*
 * Handles a click on a serie row's one-rep-max suggestion controls and finishes by refreshing that
 * row with the "PAYLOAD_ONLY_UPDATE_1RM" payload and hiding the keyboard. With num 0 it animates
 * the row, calls the adapter's addExtraSerie, and marks the item at position as having its
 * suggestion card dismissed. With any other value it swaps the suggestion views for the response
 * and difficulty views.
 */
package app.workout.ui4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.binding2.ExerciseDetailBinding
import androidx.transition.Transition as TransitionData
import androidx.transition.TransitionManager

class OneRmClickListener(
    val binding: ExerciseDetailBinding,
    val dialogData: TransitionData,
    val fragment: SerieAdapter,
    val position: Int,
    val num: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (num == 0) {
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, dialogData)
            fragment.addExtraSerie.invoke()
            fragment.series[position].dismissedSuggestionCard = true
            fragment.notifyItemWithPayload(position, "PAYLOAD_ONLY_UPDATE_1RM")
            val inputMethodManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        } else {
            // These two views are hidden before beginDelayedTransition captures the starting
            // scene, so they vanish at once. The views made visible after that call are the ones
            // that animate.
            binding.userFeelingLayout.visibility = View.GONE
            binding.smartSuggestionApplyView.visibility = View.GONE
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, dialogData)
            binding.userResponseLayout.visibility = View.VISIBLE
            binding.smartSuggestionDifficultyLevelView.visibility = View.VISIBLE
            fragment.notifyItemWithPayload(position, "PAYLOAD_ONLY_UPDATE_1RM")
            val inputMethodManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

}
