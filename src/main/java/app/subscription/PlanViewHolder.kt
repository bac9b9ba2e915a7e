/*
 * Ties one plan row's LayoutBinding to its adapter; the binding's root view must be a
 * ConstraintLayout.
 */
package app.subscription

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding

class PlanViewHolder(
    val adapter: HistoryAdapter,
    val binding: LayoutBinding
) : RecyclerView.ViewHolder(binding.rootView() as ConstraintLayout) {


}
