/*
 * Opens the 1RM disclaimer dialog when the view it is attached to is clicked. The position given
 * at construction picks a branch in onClick, and every branch, the else branch included, shows a
 * new Disclaimer1RmFragment on the adapter's fragmentManager under the tag DISCLAIMER_1RM_DIALOG.
 */
package app.workout.ui4

import android.view.View
import app.ui.dialogs.Disclaimer1RmFragment

class DisclaimerClickListener(val adapter: SerieAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // A fresh fragment is built on each click, so repeated taps each call show with the same
        // tag.
        when (position) {
            0 -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )

            1 -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )

            2 -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )

            3 -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )

            4 -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )

            5 -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )

            6 -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )

            else -> Disclaimer1RmFragment().show(
                adapter.fragmentManager,
                "DISCLAIMER_1RM_DIALOG"
            )
        }
    }

}
