package app.workout.ui4

import android.view.View
import app.binding2.ExerciseDetailBinding

/**
 * A tap on a detail row's field while the row is collapsed (kind 0 the input, 2 the value field)
 * goes to the row's panel, which expands it; kind 1, the panel of an expanded row, saves it.
 */
class FocusClickListener(val binding: ExerciseDetailBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) binding.saveButton.performClick() else binding.leftPanel.performClick()
    }
}
