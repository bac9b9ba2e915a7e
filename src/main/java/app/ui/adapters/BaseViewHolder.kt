/*
 * Abstract holder that wraps a layout binding's root and leaves two position-based bind steps to
 * subclasses.
 */
package app.ui.adapters

import app.layout.LayoutBinding
import app.recycler.BaseViewHolder as BaseAdapterViewHolder

abstract class BaseViewHolder(binding: LayoutBinding) :
    BaseAdapterViewHolder(binding.root) {
    abstract fun bindPrimary(position: Int)
    abstract fun bindSecondary(position: Int)
}
