/*
 * Gives one series row typed access to its inputs, buttons, labels and indicators. bind looks up
 * ten views for the constructor. The card, groups, labels and indicators are looked up from
 * rootView while the object is built, and a set of getters exposes the same edit texts under
 * second names. Every reference is resolved once and never changes, so one binding serves the row
 * for its whole life.
 */
package com.galdeVik.pedro.gymWorkoutPlan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/** View binding of layout databinding_item_view_exercicio_serie2. */
class ItemViewExercicioSerie2Binding(
    private val rootView: View,
    @JvmField val divider: View,
    @JvmField val seriesNumberLabel: MaterialTextView,
    @JvmField val repsEditText: TextInputEditText,
    @JvmField val loadsEditText: TextInputEditText,
    @JvmField val loadsMinusButton: View,
    @JvmField val loadsPlusButton: View,
    @JvmField val valueEditText: TextInputEditText,
    @JvmField val valueWeightEditText: TextInputEditText,
    @JvmField val typeLabel: MaterialTextView,
    @JvmField val unitButton: View,
) : ViewBinding {

    /**
     * Returns the view passed to bind, which is also the root every later field is looked up from.
     */
    override fun getRoot(): View = rootView

    // The series row's card, groups, labels and focus indicators (SeriesAdapter, SeriesViewHolder).
    @JvmField val cardView: MaterialCardView = rootView.findViewById(R.id.cardView)
    /**
     * Property initializers run in declaration order during construction, after the constructor
     * parameters are set, so rootView is already available here.
     */
    @JvmField val cardLayout: View = rootView.findViewById(R.id.cardLayout)
    @JvmField val footerLayout: View = rootView.findViewById(R.id.footerLayout)
    @JvmField val repsGroup: View = rootView.findViewById(R.id.repsGroup)
    @JvmField val valueGroup: View = rootView.findViewById(R.id.valueGroup)
    @JvmField val loadsLabel: MaterialTextView = rootView.findViewById(R.id.loadsLabel)
    @JvmField val unitLabel: MaterialTextView = rootView.findViewById(R.id.unitLabel)
    @JvmField val seriesLabel: MaterialTextView = rootView.findViewById(R.id.seriesLabel)
    @JvmField val repsIndicator: View = rootView.findViewById(R.id.repsIndicator)
    @JvmField val loadsIndicator: View = rootView.findViewById(R.id.loadsIndicator)
    @JvmField val valueIndicator: View = rootView.findViewById(R.id.valueIndicator)

    // Names the series holder and its listeners use for the same fields: type 0 edits reps and
    // loads, type 3 the weight field, the other types the value field.
    val repsInput: TextInputEditText get() = repsEditText
    val loadsInput: TextInputEditText get() = loadsEditText
    val valueInput: TextInputEditText get() = valueEditText
    val loadUnitInput: TextInputEditText get() = valueWeightEditText
    /**
     * weightEditText and valueInput both return valueEditText, not valueWeightEditText, which is
     * reached only through loadUnitInput.
     */
    val weightEditText: TextInputEditText get() = valueEditText
    /**
     * mainCard is the same object as cardView.
     */
    val mainCard: MaterialCardView get() = cardView
    // Where Next from the reps field goes: the loads field of the same row.
    val valueEdit: TextInputEditText get() = loadsEditText

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemViewExercicioSerie2Binding {
            val view = inflater.inflate(R.layout.databinding_item_view_exercicio_serie2, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The ten arguments map one to one, in order, onto the constructor's parameters. The later
         * fields also need the ids cardView through valueIndicator, so a view missing any of them
         * fails during construction.
         */
        @JvmStatic
        fun bind(view: View): ItemViewExercicioSerie2Binding = ItemViewExercicioSerie2Binding(
            view,
            view.findViewById(R.id.divider),
            view.findViewById(R.id.seriesNumberLabel),
            view.findViewById(R.id.repsEditText),
            view.findViewById(R.id.loadsEditText),
            view.findViewById(R.id.loadsMinusButton),
            view.findViewById(R.id.loadsPlusButton),
            view.findViewById(R.id.valueEditText),
            view.findViewById(R.id.valueWeightEditText),
            view.findViewById(R.id.typeLabel),
            view.findViewById(R.id.unitButton),
        )
    }
}
