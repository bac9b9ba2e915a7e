/*
 * Handles both buttons of LoadingDialogFragment. Type 0, set on the cancel text, only dismisses.
 * Other types, set on the confirm button, show the progress bar, run onConfirm when it is set and
 * then dismiss.
 */
package app.settings.ui

import android.view.View
import android.widget.ProgressBar

class LoadingDialogClickListener(dialog: LoadingDialogFragment, type: Int) : View.OnClickListener {
    val dialog: LoadingDialogFragment
    val type: Int

    init {
        this.dialog = dialog
        this.type = type
    }

    override fun onClick(v: View?) {
        when (this.type) {
            0 ->
                this.dialog.dismiss()
            else -> {
                val binding = this.dialog.binding!!
                (binding.progressBar as ProgressBar).setVisibility(View.VISIBLE)
                // The progress bar becomes visible before onConfirm runs, and dismiss happens only
                // after onConfirm returns.
                if (this.dialog.onConfirm != null) this.dialog.onConfirm!!.invoke()
                this.dialog.dismiss()
            }
        }
    }
}
