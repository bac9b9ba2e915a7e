/*
 * Binds layout databinding_unit: a title, a double picker, a CTA button, and a toggle group with
 * metric and imperial buttons. inflate builds the view and passes it to bind, which resolves every
 * child by id once so callers hold direct references.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout databinding_unit. */
class UnitBinding(
    private val rootView: View,
    @JvmField val titleView: MaterialTextView,
    @JvmField val doublePicker: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker,
    @JvmField val ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault,
    @JvmField val toggleGroup: com.google.android.material.button.MaterialButtonToggleGroup,
    @JvmField val metricButton: View,
    @JvmField val imperialButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): UnitBinding {
            // attachToRoot stays false because with true, inflate would return the parent, and
            // bind would then search the parent as if it were the root.
            val view = inflater.inflate(R.layout.databinding_unit, parent, false)
            // If attachToParent is true but the parent is null, nothing is added.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): UnitBinding = UnitBinding(
            view,
            view.findViewById(R.id.titleView),
            view.findViewById(R.id.doublePicker),
            view.findViewById(R.id.ctaButton),
            view.findViewById(R.id.toggleGroup),
            view.findViewById(R.id.metricButton),
            view.findViewById(R.id.imperialButton),
        )
    }
}
