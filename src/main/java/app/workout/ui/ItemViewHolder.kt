/*
 * Plain holder that wraps the given item view and adds nothing.
 */
package app.workout.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
