package fatigue

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.github.guilhe.views.CircularProgressView
import com.google.android.material.card.MaterialCardView

/** A section title of the muscle fatigue list; the adapter sets textView after inflating. */
class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var textView: TextView
}

/** One muscle's row: its name, its fatigue as a progress ring and the card around them. */
class MuscleFatigueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textName: TextView = itemView.findViewById(R.id.textName)
    val progressBar: CircularProgressView = itemView.findViewById(R.id.progressBar)
    val card: MaterialCardView = itemView.findViewById(R.id.card)
}

/** The closing row of the muscle fatigue list; it shows only its layout. */
class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
