/*
 * Holds a workout parameter binding and its owning share adapter as header.
 */
package app.gallery

import app.recycler.BaseViewHolder
import app.binding.WorkoutParamBinding

class HeaderViewHolder(
    val adapter: WorkoutShareAdapter,
    val binding: WorkoutParamBinding) : BaseViewHolder(binding.root)
