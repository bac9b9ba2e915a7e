/*
 * Wraps a row whose root must be a ConstraintLayout, taken from the binding's primary view, and
 * keeps the ExploreAdapter beside it.
 */
package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.MultiRoleHolder
import dranenia.ExploreAdapter
import app.recycler.BaseViewHolder

class ConstraintItemViewHolder(
    val adapter: ExploreAdapter,
    val binding: MultiRoleHolder
) : BaseViewHolder(binding.primary as ConstraintLayout)
