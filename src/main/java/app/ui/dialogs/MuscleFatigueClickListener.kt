/*
 * Handles both button clicks of EditMuscleFatigueFragment by reaching into its binding,
 * muscleFatigue, bfragment and trackers. Saving copies the bar's progress into level_fatigue,
 * passes the model to bfragment, logs edit_muscle_fatigue to both trackers and dismisses.
 */
package app.ui.dialogs

import android.view.View

// kind 0 closes the dialog, any other kind saves the chosen fatigue level first
class MuscleFatigueClickListener(
    private val dialog: EditMuscleFatigueFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> this.dialog.dismiss()
            else -> {
                dialog.muscleFatigue.level_fatigue = dialog.binding!!.fatigueProgress.progress.toFloat()
                dialog.bfragment?.invoke(dialog.muscleFatigue)

                dialog.registerFirebaseEvents.registerSimpleEvent("edit_muscle_fatigue")
                dialog.registerMetaEvents.logSimpleEvent("edit_muscle_fatigue")
                dialog.dismiss()
            }
        }
    }
}
