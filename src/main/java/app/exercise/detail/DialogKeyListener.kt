/*
 * Handles the back key for WorkoutNowDialogFragment: it either dismisses the sheet, or, while a
 * day list is shown, puts the two header entries back and animates the change.
 */
package app.exercise.detail

import D2.g_2
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogKeyListener(private val owner: WorkoutNowDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of back is consumed. The press and all other keys return false, so the
        // dialog handles them. Example: with animating false, the entries are restored and
        // animating becomes true, so a second back dismisses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (owner.animating) {
                owner.dismiss()
                return true
            }
            val rootLayout = (owner.dialog as? BottomSheetDialog)?.findViewById<ViewGroup>(R.id.coordinator_layout)
                ?: owner.binding!!.root as ViewGroup
            owner.binding!!.toolbar.navigationIcon = e_2.x(owner.requireContext(), R.drawable.ic_close)
            owner.binding!!.toolbar.setTitle(owner.getString(R.string.create_workout_type_hint))
            owner.initHeaderItems()
            owner.updateAdapter()
            owner.animating = true
            val transition: Transition = g_2()
            transition.setDuration(300L)
            TransitionManager.beginDelayedTransition(rootLayout, transition)
            return true
        }
        return false
    }
}
