/*
 * Gives typed references to the thirteen views of layout databinding_fragment_body_info, treated
 * as a plain view binding: no variables or expressions are bound here, only views found by id.
 * inflate builds the tree, and bind resolves every child once in the constructor's order.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout databinding_fragment_body_info. */
class FragmentBodyInfoBinding(
    private val rootView: View,
    @JvmField val name: EditText,
    @JvmField val details: EditText,
    @JvmField val ctaButtonNext: View,
    @JvmField val spinnerGender: MaterialTextView,
    @JvmField val txtBornDate: MaterialTextView,
    @JvmField val txtHeight: MaterialTextView,
    @JvmField val txtWeightGoal: MaterialTextView,
    @JvmField val txtWeight: MaterialTextView,
    @JvmField val txtKg: MaterialTextView,
    @JvmField val txtLb: MaterialTextView,
    @JvmField val txtMetric: MaterialTextView,
    @JvmField val txtImperial: MaterialTextView,
    @JvmField val txtUnity: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * These static overloads let Java callers omit parent and attachToParent, which default to
         * null and false.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentBodyInfoBinding {
            // When a parent is given, it supplies layout params. Attach stays false so the
            // inflater returns the new root instead of parent.
            val view = inflater.inflate(R.layout.databinding_fragment_body_info, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * spinnerGender is bound as a MaterialTextView, and name and details as EditText. A view
         * of another type under these ids would make bind fail with a cast error.
         */
        @JvmStatic
        fun bind(view: View): FragmentBodyInfoBinding = FragmentBodyInfoBinding(
            view,
            view.findViewById(R.id.name),
            view.findViewById(R.id.details),
            view.findViewById(R.id.ctaButtonNext),
            view.findViewById(R.id.spinnerGender),
            view.findViewById(R.id.txtBornDate),
            view.findViewById(R.id.txtHeight),
            view.findViewById(R.id.txtWeightGoal),
            view.findViewById(R.id.txtWeight),
            view.findViewById(R.id.txtKg),
            view.findViewById(R.id.txtLb),
            view.findViewById(R.id.txtMetric),
            view.findViewById(R.id.txtImperial),
            view.findViewById(R.id.txtUnity),
        )
    }
}
