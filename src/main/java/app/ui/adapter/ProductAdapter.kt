/*
 * Shows one-time-purchase products as rows: each row gets a fixed string, the product's formatted
 * price and a hidden store view, and tapping a row dispatches that product. items and products are
 * one list. Changes to it or to isSelected show only after refresh, which rebinds every row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContentBinding
import app.task.DispatchingFunction
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.e_2
import androidx.recyclerview.widget.RecyclerView.Adapter as BaseAdapter2

class ProductAdapter(
    private val onProductItemClick: DispatchingFunction
) : BaseAdapter2<ProductViewHolder>() {

    /** The row click, as the shared click listener (kind 2) calls it. */
    val onItemClick: DispatchingFunction get() = onProductItemClick

    var items = listOf<ProductDetails>()
    var isSelected = false

    /** The lifetime products shown, under the name the plans screen sets them by. */
    var products: List<ProductDetails>
        get() = items
        set(value) { items = value }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = items[position]

        holder.binding.listeners.text = holder.binding.root.context.getString(2132020716)
        // Null when the product has no one-time offer, which leaves the price text empty.
        holder.binding.callback.text = item.oneTimePurchaseOfferDetails?.formattedPrice
        holder.binding.store.visibility = View.GONE

        // isSelected is one flag for the whole adapter, so every row gets the same one of the two
        // resource ids.
        holder.binding.extra.background = if (holder.adapter.isSelected)
            e_2.x(holder.binding.root.context, 2131230972)
        else
            e_2.x(holder.binding.root.context, 2131230973)

        // The listener captures the item bound now; a rebind replaces it.
        holder.binding.secondary.setOnClickListener {
            onProductItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder {
        val binding = ContentBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                2131558782,
                parent,
                false
            )
        )
        return ProductViewHolder(this, binding)
    }
}
