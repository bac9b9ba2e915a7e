/*
 * Looks up a row's views once when the holder is created, so onBindViewHolder can fill them on
 * each rebind without searching again.
 */
package history.ui

import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

class HistoryViewHolder(view: LinearLayoutCompat) : RecyclerView.ViewHolder(view) {
	val valueText: TextView = view.findViewById(2131364022)
	val subtitleText: TextView = view.findViewById(2131364023)
	val descriptionText: TextView = view.findViewById(2131364177)
	val titleText: TextView = view.findViewById(2131364157)
	val rootLayout: LinearLayoutCompat = view.findViewById(2131364658)
	val frameLayout: FrameLayout = view.findViewById(2131362768)
}
