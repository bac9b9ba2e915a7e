/*
 * Wraps the create_custom_plan layout's root and its loading view. inflate builds the view
 * unattached, adds it to the parent only on request, then passes it to bind, which finds the
 * loading view by id under that root.
 */
package onboardingbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout create_custom_plan. */
class CreateCustomPlanBinding(
    private val rootView: View,
    @JvmField val loadingView: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CreateCustomPlanBinding {
            val view = inflater.inflate(R.layout.create_custom_plan, parent, false)
            // With attachToParent true but a null parent, the view is returned unattached and no
            // error is raised.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): CreateCustomPlanBinding = CreateCustomPlanBinding(
            view,
            view.findViewById(R.id.loadingView),
        )
    }
}
