/*
 * Holds a body info binding and its ExploreAdapter, giving the base holder the root cast to
 * ConstraintLayout.
 */
package app.exercise

import androidx.constraintlayout.widget.ConstraintLayout
import dranenia.ExploreAdapter
import app.bindings.FragmentBodyInfoBinding
import app.recycler.BaseViewHolder

class ConstraintItemViewHolder(val owner: ExploreAdapter?, val binding: FragmentBodyInfoBinding) : BaseViewHolder(binding.root as ConstraintLayout)
