/*
 * Row holder that stores the multi-view adapter and its image-holder binding for row binding.
 */
package app.ui.adapters

import app.binding.ImageCardHolder
import app.recycler.BaseViewHolder as BaseAdapterViewHolder

class InfoViewHolder(adapter: MultiViewAdapter, binding: ImageCardHolder) :
    BaseAdapterViewHolder(binding.root) {
    val adapter: MultiViewAdapter = adapter
    val binding: ImageCardHolder = binding
}
