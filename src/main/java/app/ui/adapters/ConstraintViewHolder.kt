/*
 * Explore-adapter row holder keeping binding and adapter; construction throws ClassCastException
 * unless the binding root is a ConstraintLayout.
 */
package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentBodyInfoBinding
import dranenia.ExploreAdapter
import app.recycler.BaseViewHolder as BaseAdapterViewHolder

class ConstraintViewHolder(
    adapter: ExploreAdapter, binding: FragmentBodyInfoBinding
) : BaseAdapterViewHolder(binding.root as ConstraintLayout) {
    val binding: FragmentBodyInfoBinding = binding
    val adapter: ExploreAdapter = adapter
}
