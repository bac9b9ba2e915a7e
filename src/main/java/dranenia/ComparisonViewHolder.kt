/*
 * Wraps a comparison-row binding so the adapter can reach its text views; the binding's root must
 * be a CardView.
 */
package dranenia

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import databinding.MuscleSelectionBinding

class ComparisonViewHolder(val binding: MuscleSelectionBinding) :
    RecyclerView.ViewHolder(binding.rootView as CardView)
