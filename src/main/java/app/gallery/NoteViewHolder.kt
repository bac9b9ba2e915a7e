/*
 * Holds an item binding and its owning share adapter, passing its root view.
 */
package app.gallery

import app.recycler.BaseViewHolder
import app.holder3.ItemBinding

class NoteViewHolder(
    val adapter: WorkoutShareAdapter,
    val binding: ItemBinding) : BaseViewHolder(binding.root as android.view.View)
