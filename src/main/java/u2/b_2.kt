package u2

import androidx.recyclerview.widget.DiffUtil

/**
 * A list-diff callback under the names the code uses: l = old list size, k = new list size,
 * c = same item, a = same contents.
 */
abstract class b_2 : DiffUtil.Callback() {
    abstract fun l(): Int

    abstract fun k(): Int

    abstract fun a(oldIndex: Int, newIndex: Int): Boolean

    abstract fun c(oldIndex: Int, newIndex: Int): Boolean

    override fun getOldListSize(): Int = l()

    override fun getNewListSize(): Int = k()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = c(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = a(oldItemPosition, newItemPosition)
}
