/*
 * Binds the create-account-with-email layout. inflate builds the tree; bind casts the root to
 * FrameLayout and looks up each child by id. The loading overlay is an included layout wrapped in
 * its own LayoutLoadingBinding, so callers reach its inner views through that nested object.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_create_account_with_email. */
class ActivityCreateAccountWithEmailBinding(
    private val rootView: FrameLayout,
    @JvmField val ctaCreateAccount: CompCtaButtonDefault,
    @JvmField val emailInput: TextInputLayout,
    @JvmField val nameInput: TextInputLayout,
    @JvmField val passwordInput: TextInputLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val linkButton: MaterialTextView,
    @JvmField val loadingOverlay: LayoutLoadingBinding,
) : ViewBinding {

    /**
     * Returns the root narrowed to FrameLayout, which is safe because bind already made that cast.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityCreateAccountWithEmailBinding {
            // The parent is used only for layout params here; the view is added to it on the next
            // line when asked.
            val view = inflater.inflate(R.layout.activity_create_account_with_email, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root cast throws ClassCastException if the layout's top element is not a
         * FrameLayout. The view found under loadingOverlay goes to LayoutLoadingBinding.bind, so
         * that include must keep this id.
         */
        @JvmStatic
        fun bind(view: View): ActivityCreateAccountWithEmailBinding = ActivityCreateAccountWithEmailBinding(
            view as FrameLayout,
            view.findViewById(R.id.ctaCreateAccount),
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.nameInput),
            view.findViewById(R.id.passwordInput),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.linkButton),
            LayoutLoadingBinding.bind(view.findViewById(R.id.loadingOverlay)),
        )
    }
}
