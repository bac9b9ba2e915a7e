package u2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter under the names the code uses: r = item count, t = view type,
 * F = create holder, D = bind, E = bind with payloads, u = notify that the whole data set changed,
 * S = setHasStableIds.
 */
abstract class L_2 : RecyclerView.Adapter<l0_2>() {
    abstract fun r(): Int

    open fun t(position: Int): Int = 0

    abstract fun F(parent: ViewGroup, viewType: Int): l0_2

    abstract fun D(holder: l0_2, position: Int)

    open fun E(holder: l0_2, position: Int, payloads: MutableList<Any>) = D(holder, position)

    override fun getItemCount(): Int = r()

    override fun getItemViewType(position: Int): Int = t(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): l0_2 = F(parent, viewType)

    override fun onBindViewHolder(holder: l0_2, position: Int) = D(holder, position)

    override fun onBindViewHolder(holder: l0_2, position: Int, payloads: MutableList<Any>) = E(holder, position, payloads)

    fun u() = notifyDataSetChanged()

    fun S(hasStableIds: Boolean) = setHasStableIds(hasStableIds)

    fun A(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)

    fun B(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
}
