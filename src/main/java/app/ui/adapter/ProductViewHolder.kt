package app.ui.adapter

import app.binding.ContentBinding
import app.recycler.BaseViewHolder

/**
 * Holds its adapter so binding can read the shared isSelected flag.
 */
class ProductViewHolder(
    val adapter: ProductAdapter,
    val binding: ContentBinding
) : BaseViewHolder(binding.root)
