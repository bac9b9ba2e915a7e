/*
 * Holds the views of an already inflated recover_email_success view. There is no inflate, so
 * callers pass the root to bind, which finds the toolbar, description, CTA button and resend link
 * by id once.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout recover_email_success (the sent-email part of activity_recover_email). */
class RecoverEmailSuccessBinding(
    private val rootView: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val description: TextView,
    @JvmField val ctaButton: CompCtaButtonDefault,
    @JvmField val resendLink: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * A missing child makes findViewById return null, which the constructor's non-null
         * parameters reject at once instead of at first use.
         */
        @JvmStatic
        fun bind(view: View): RecoverEmailSuccessBinding = RecoverEmailSuccessBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.description),
            view.findViewById(R.id.ctaButton),
            view.findViewById(R.id.resendLink),
        )
    }
}
