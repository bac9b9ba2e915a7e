/*
 * Points the left chevron (kind 0) or the right one (any other kind) down again whenever its popup
 * is dismissed.
 */
package app.workout.ui2

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.widget.PopupWindow

class PopupDismissListener(private val fragment: EditWorkoutExerciseFragment, private val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            0 -> fragment.binding.imageLeft.setImageResource(R.drawable.ic_chevron_down)
            else -> fragment.binding.imageRight.setImageResource(R.drawable.ic_chevron_down)
        }
    }
}
