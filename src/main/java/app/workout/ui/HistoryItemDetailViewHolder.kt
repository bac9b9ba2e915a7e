/*
 * Keeps a CardImageBinding, its ExerciseListAdapter and a flag fixed at creation.
 */
package app.workout.ui

import app.recycler.BaseViewHolder
import ui.binding.CardImageBinding

class HistoryItemDetailViewHolder(
    val adapter: ExerciseListAdapter,
    val binding: CardImageBinding,
    val isSelected: Boolean
) : BaseViewHolder(binding.root)
