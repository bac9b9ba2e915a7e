/*
 * Ties the email-login screen's layout to typed view fields: the companion's inflate builds the
 * layout and passes its root to bind, which looks up each child by id and wraps the included
 * loading layout in its own LayoutLoadingBinding.
 */
package al

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import databinding.LayoutLoadingBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_login_email. */
class ActivityLoginEmailBinding(
    private val rootView: View,
    @JvmField val passwordEditText: TextInputEditText,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val textViewRecoverPassword: MaterialTextView,
    @JvmField val textViewCreateAccount: MaterialTextView,
    @JvmField val emailEditText: TextInputEditText,
    @JvmField val ctaButton: CompCtaButtonDefault,
    @JvmField val emailLayout: TextInputLayout,
    @JvmField val passwordLayout: TextInputLayout,
    @JvmField val loadingLayout: LayoutLoadingBinding,
) : ViewBinding {

    /**
     * The view given to bind, which after inflate is the layout's own root rather than the parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityLoginEmailBinding {
            // Passing false makes the inflater return the new layout's root instead of the parent,
            // so bind searches the right view; attaching is done on the next line.
            val view = inflater.inflate(R.layout.activity_login_email, parent, false)
            // With attachToParent true but no parent, the view stays unattached and is still
            // bound.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Every id is searched for under the view passed in, so it should be the layout's root or
         * a view that holds these children.
         */
        @JvmStatic
        fun bind(view: View): ActivityLoginEmailBinding = ActivityLoginEmailBinding(
            view,
            view.findViewById(R.id.passwordEditText),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.textViewRecoverPassword),
            view.findViewById(R.id.textViewCreateAccount),
            view.findViewById(R.id.emailEditText),
            view.findViewById(R.id.ctaButton),
            view.findViewById(R.id.emailLayout),
            view.findViewById(R.id.passwordLayout),
            LayoutLoadingBinding.bind(view.findViewById(R.id.loadingLayout)),
        )
    }
}
