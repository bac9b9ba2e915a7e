/*
 * Keeps one product row's view, its PlanCardBinding wrapper, and the adapter whose isSelected flag
 * binding reads.
 */
package app.ui.adapter

import app.binding.ContentBinding
import app.recycler.BaseViewHolder

class ProductViewHolder(
    val adapter: ProductAdapter,
    contentBinding: ContentBinding
) : BaseViewHolder(contentBinding.root as android.view.View) {
    val binding = PlanCardBinding(contentBinding)
}
