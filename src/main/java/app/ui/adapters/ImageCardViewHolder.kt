/*
 * Row holder pairing the multi-view adapter with an image-card binding for its bind code.
 */
package app.ui.adapters

import app.binding.ImageCardBinding
import app.recycler.BaseViewHolder as BaseAdapterViewHolder

class ImageCardViewHolder(
    adapter: MultiViewAdapter, binding: ImageCardBinding
) : BaseAdapterViewHolder(binding.root) {
    val adapter: MultiViewAdapter = adapter
    val binding: ImageCardBinding = binding
}
