/*
 * Row holder for the explore adapter that keeps the adapter and its binding; the binding root is
 * cast to ConstraintLayout, so any other root type throws during construction.
 */
package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentBodyInfoBinding
import dranenia.ExploreAdapter
import app.recycler.BaseViewHolder as BaseAdapterViewHolder

class ConstraintItemViewHolder2(
    adapter: ExploreAdapter, binding: FragmentBodyInfoBinding
) : BaseAdapterViewHolder(binding.root as ConstraintLayout) {
    val adapter: ExploreAdapter = adapter
    val binding: FragmentBodyInfoBinding = binding
}
