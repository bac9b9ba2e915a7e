/*
 * Holds a row binding and its owning share adapter for settings rows.
 */
package app.gallery

import app.recycler.BaseViewHolder
import app.holder3.RowBinding

class SettingsViewHolder(
    val adapter: WorkoutShareAdapter,
    val binding: RowBinding) : BaseViewHolder(binding.root)
