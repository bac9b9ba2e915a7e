/*
 * Click handler for an EvroTixFragment whose action is fixed by kind: kind 0 builds a K0_2 on the
 * clicked view, inflates R.menu.menu_settings into it, assigns TaggedListener(fragment, 6) to its
 * f and calls u(); any other kind starts MoreSettingsActivity for a result.
 */
package app.evrotix.fragment

import android.content.Intent
import android.view.View
import app.workout.listeners.TaggedListener
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import app.holder3.K0_2

class OptionsClickListener(
    private val fragment: EvroTixFragment,
    private val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null view; a null view throws here.
                val anchor = view!!
                val f = fragment
                val context = f.requireContext()
                // Settings popup anchored to the clicked view
                val popup = K0_2(context, anchor, 0)
                popup.p().inflate(R.menu.menu_settings, popup.d)
                popup.f = TaggedListener(f, 6)
                popup.u()
            }
            else -> {
                // If viewModelFactory is null, the click does nothing.
                fragment.viewModelFactory?.let {
                    val activity = it.activity
                    activity.startActivityForResult(
                        Intent(activity.applicationContext, MoreSettingsActivity::class.java),
                        31
                    )
                }
            }
        }
    }
}
