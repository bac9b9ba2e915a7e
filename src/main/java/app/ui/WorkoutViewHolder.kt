/*
 * View holder keeping its adapter and a card binding whose root it wraps.
 */
package app.ui

import dranenia.ExploreAdapter
import app.binding2.CardItemBinding
import u2.l0_2

class WorkoutViewHolder(val adapter: ExploreAdapter, val binding: CardItemBinding) :
    l0_2(binding.root)
