/*
 * View holder keeping its adapter and a BodyInfoRepository binding whose root it wraps.
 */
package app.ui

import core.BodyInfoRepository
import dranenia.ExploreAdapter
import u2.l0_2

class EmptyStateViewHolder(val adapter: ExploreAdapter, val binding: BodyInfoRepository) :
    l0_2(binding.root)
