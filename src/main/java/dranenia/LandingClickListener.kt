/*
 * Handles a click on a landing-page element and picks the action from the position fixed at
 * construction.
 */
package dranenia

import android.view.View
import app.ui.dialogs.TipDialogFragment

/**
 * Click handling on the landing page: opens the plans or shows an info dialog.
 */
class LandingClickListener(
    private val presenter: LandingPlansAdapter,
    tag: Int,
    private val position: Int
) : View.OnClickListener {

    /**
     * Position 0 records the view-plans event with both loggers and then opens the plans; any
     * other position shows an info dialog. When the presenter has no activity, the click does
     * nothing.
     */
    override fun onClick(v: View?) {
        val activity = presenter.activity
        when (position) {
            0 -> {
                activity?.let {
                    it.purchaseLogger.registerSimpleEvent(
                        "cta_view_plans_landing_page_screen"
                    )
                    it.analyticsLogger.logEvent(
                        "cta_view_plans_landing_page_screen"
                    )
                    it.openPlans()
                }
            }
            else -> {
                activity?.let {
                    val title = it.getString(2132020621)
                    val message = it.getString(2132020620)
                    val supportFragmentManager = it.supportFragmentManager
                    val newFragment = TipDialogFragment()
                    newFragment.heading = title
                    newFragment.message = message
                    // The dialog is shown under the tag INFO_MESSAGE_DIALOG, which the fragment
                    // manager can later use to find it.
                    newFragment.show(supportFragmentManager, "INFO_MESSAGE_DIALOG")
                }

            }
        }
    }
}
