/*
 * Holds a row whose root is the binding's root cast to ConstraintLayout, alongside the
 * ExploreAdapter that owns it.
 */
package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentBinding
import dranenia.ExploreAdapter
import app.recycler.BaseViewHolder

class PanelViewHolder(
    val adapter: ExploreAdapter,
    val binding: ContentBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
