/*
 * Holds a workout parameter binding and its owning share adapter as footer.
 */
package app.gallery

import app.recycler.BaseViewHolder
import app.binding.WorkoutParamBinding

class FooterViewHolder(
    val adapter: WorkoutShareAdapter,
    val binding: WorkoutParamBinding) : BaseViewHolder(binding.root)
