/*
 * Four RecyclerView view holders that only carry a row's views. Each wraps the inflated item view
 * and has lateinit fields that stay unset until the adapter assigns them, so reading one before
 * that throws UninitializedPropertyAccessException.
 */
package app.listitems

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The adapter looks the row's views up after inflating and hands them in through these fields. */
class ListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var label: TextView
    lateinit var detail: TextView
}

class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var title: TextView
    lateinit var caption: TextView
}

class ImageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var image: ImageView
    lateinit var title: TextView
    lateinit var detail: TextView
    lateinit var subtitle: TextView
    lateinit var divider: View
}

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var title: TextView
}
