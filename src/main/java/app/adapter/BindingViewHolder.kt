/*
 * Holds a binding and optional callback, giving the superclass the binding's target cast to
 * ConstraintLayout.
 */
package app.adapter

import dranenia.ExploreAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import core.BodyInfoRepository
import u2.l0_2

class BindingViewHolder(
    val callback: ExploreAdapter?,
    val binding: BodyInfoRepository
    ) : l0_2(
        binding.target as ConstraintLayout
    )
