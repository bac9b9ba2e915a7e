/*
 * Binds the recover-email layout. The email field, the CTA button and the toolbar are found by id.
 * The loading and success parts are included layouts wrapped in their own bindings,
 * LayoutLoadingBinding and RecoverEmailSuccessBinding, so callers reach their inner views through
 * those objects.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText

/** View binding of layout activity_recover_email. */
class ActivityRecoverEmailBinding(
    private val rootView: View,
    @JvmField val emailInput: TextInputEditText,
    @JvmField val ctaButton: CompCtaButtonDefault,
    @JvmField val loadingLayout: LayoutLoadingBinding,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val successLayout: RecoverEmailSuccessBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityRecoverEmailBinding {
            val view = inflater.inflate(R.layout.activity_recover_email, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each nested binding is built from the view found under loadingLayout or successLayout.
         * If either id is missing, the nested bind receives null and throws before this binding
         * exists.
         */
        @JvmStatic
        fun bind(view: View): ActivityRecoverEmailBinding = ActivityRecoverEmailBinding(
            view,
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.ctaButton),
            LayoutLoadingBinding.bind(view.findViewById(R.id.loadingLayout)),
            view.findViewById(R.id.toolbar),
            RecoverEmailSuccessBinding.bind(view.findViewById(R.id.successLayout)),
        )
    }
}
