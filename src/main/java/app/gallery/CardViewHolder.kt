/*
 * Holds a row binding and its owning share adapter for the list.
 */
package app.gallery

import app.recycler.BaseViewHolder
import app.holder3.RowBinding

class CardViewHolder(
    val adapter: WorkoutShareAdapter,
    val binding: RowBinding) : BaseViewHolder(binding.root)
