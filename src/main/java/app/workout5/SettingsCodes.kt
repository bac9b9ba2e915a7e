package app.workout5

import app.recycler.BaseViewHolder

/** A row of the freestyle exercise list: its adapter and the recycler_items views. */
class SettingsCodes(val adapter: FreestyleWorkoutAdapter, val binding: FreestyleItemBinding) : BaseViewHolder(binding.rootLayout)
