/*
 * When one of the dialog's popups is dismissed, this sets the matching arrow back to the
 * down-arrow drawable: kind 0 resets imageLeft and any other kind resets imageRight.
 */
package app.editexercise

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.widget.PopupWindow

class PopupDismissListener(
    val fragment: EditWorkoutExerciseDialog,
    val kind: Int
): PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (val kind = kind) {
            0 -> {
                fragment.binding.imageLeft.setImageResource(R.drawable.ic_arrow_down)
            }

            else -> {
                fragment.binding.imageRight.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }
}
