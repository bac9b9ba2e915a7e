/*
 * Resets one dialog image when a popup closes: kind 0 targets axisPanel and any other kind targets
 * summaryFour, both with the same resource.
 */
package app.editexercise

import android.widget.ImageView
import android.widget.PopupWindow

internal class DismissImageReset(private val dialog: EditExerciseHistoricDialog, private val kind: Int) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            0 -> dialog.binding.axisPanel.setImageResource(2131231202)
            else -> dialog.binding.summaryFour.setImageResource(2131231202)
        }
    }
}
