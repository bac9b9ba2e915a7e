/*
 * Row holder wrapping a SetHeaderBinding's root, with no adapter reference.
 */
package app.workout.ui3

import bindings.SetHeaderBinding
import app.recycler.BaseViewHolder

class SimpleViewHolder(
    val binding: SetHeaderBinding
) : BaseViewHolder(binding.root)
