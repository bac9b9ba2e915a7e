/*
 * Holds the views of the add/edit body measurement sheet so callers reach them as typed fields
 * instead of by id. The companion's bind looks each child up from an already inflated root and
 * passes them all to the constructor, and getRoot hands back that same root.
 */
package app.bmi2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.cachapa.expandablelayout.ExpandableLayout

/** View binding of layout my_body_edit_sheet, the add/edit body measurement sheet. */
class MyBodyEditBinding(
    private val rootView: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val textViewTitle: TextView,
    @JvmField val editTextDate: TextInputEditText,
    @JvmField val cardView: MaterialCardView,
    @JvmField val textUnitMeasurement: TextView,
    @JvmField val imageViewArrowUpAndDownMeasurement: ImageView,
    @JvmField val constraintTop: ConstraintLayout,
    @JvmField val editTextWeight: TextInputEditText,
    @JvmField val layoutInputA: TextInputLayout,
    @JvmField val measurementLayout: ExpandableLayout,
    @JvmField val recyclerMeasurement: RecyclerView,
    @JvmField val constraintMiddle: ConstraintLayout,
    @JvmField val imageViewHint: ImageView,
    @JvmField val imageViewArrowUpAndDownAdvanced: ImageView,
    @JvmField val advancedLayout: ExpandableLayout,
    @JvmField val recyclerAdvanced: RecyclerView,
    @JvmField val constraintBottom: ConstraintLayout,
    @JvmField val ctaButton: CompCtaButtonDefault,
) : ViewBinding {

    /**
     * Returns the view that was passed to bind, not one of its children, so whoever shows the
     * sheet gets the top of the whole layout.
     */
    override fun getRoot(): View = rootView

    /**
     * No inflate helper is offered, so the caller must inflate the sheet's layout itself and hand
     * the resulting view to bind.
     */
    companion object {
        /**
         * Arguments are positional, so their order must match the constructor's parameters. A
         * missing id passes null into a non-null parameter and throws at once, and a view of the
         * wrong class fails its cast.
         */
        @JvmStatic
        fun bind(view: View): MyBodyEditBinding = MyBodyEditBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.textViewTitle),
            view.findViewById(R.id.editTextDate),
            view.findViewById(R.id.cardView),
            view.findViewById(R.id.textUnitMeasurement),
            view.findViewById(R.id.imageViewArrowUpAndDownMeasurement),
            view.findViewById(R.id.constraintTop),
            view.findViewById(R.id.editTextWeight),
            view.findViewById(R.id.layoutInputA),
            view.findViewById(R.id.measurementLayout),
            view.findViewById(R.id.recyclerMeasurement),
            view.findViewById(R.id.constraintMiddle),
            view.findViewById(R.id.imageViewHint),
            view.findViewById(R.id.imageViewArrowUpAndDownAdvanced),
            view.findViewById(R.id.advancedLayout),
            view.findViewById(R.id.recyclerAdvanced),
            view.findViewById(R.id.constraintBottom),
            view.findViewById(R.id.ctaButton),
        )
    }
}
