/*
 * Holds one row bound to a DetailScreenBinding, with no binding logic.
 */
package app.evrotix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.phase.DetailScreenBinding

class PlaceholderViewHolder(val adapter: EvroTixAdapter, val binding: DetailScreenBinding): RecyclerView.ViewHolder(binding.root) {
}
