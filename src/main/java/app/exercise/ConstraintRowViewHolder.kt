/*
 * Holds a row binding and its ExploreAdapter, giving the base holder the root cast to
 * ConstraintLayout.
 */
package app.exercise

import androidx.constraintlayout.widget.ConstraintLayout
import dranenia.ExploreAdapter
import app.holder3.ViewModelLazy
import app.recycler.BaseViewHolder

class ConstraintRowViewHolder(val owner: ExploreAdapter?, val binding: ViewModelLazy) : BaseViewHolder(binding.root as ConstraintLayout)
