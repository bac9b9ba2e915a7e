package app.setheader

import androidx.recyclerview.widget.RecyclerView
import app.setheader.binding.SetHeaderBinding

/** A set header row: icon, title and subtitle. */
class SetHeaderViewHolder(val binding: SetHeaderBinding) : RecyclerView.ViewHolder(binding.root)
