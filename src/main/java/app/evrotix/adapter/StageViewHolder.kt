package app.evrotix.adapter

import databinding.ItemPhaseBinding
import u2.l0_2

/**
 * Holds a phase row binding plus its StageAdapter, whose view model the binding receives.
 */
class StageViewHolder(val adapter: StageAdapter, val binding: ItemPhaseBinding) : l0_2(binding.root)
