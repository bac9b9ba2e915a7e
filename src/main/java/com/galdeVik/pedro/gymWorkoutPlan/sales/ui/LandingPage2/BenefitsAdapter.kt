/*
 * Shows a fixed set of benefits: the row count comes from titles, and each row reads the title and
 * description at its position from two parallel resource arrays. On a tap,
 * listener.onBenefitClicked always runs, and a listener that also implements OnItemClickListener
 * is then given the position.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The four premium benefits of the sales screens, each with its description and, when
 * [shouldShowBenefitsTitles] is set, its title. A tap on a benefit is reported to [listener].
 */
class BenefitsAdapter(
    private val context: Context,
    private val listener: Listener,
    private val shouldShowBenefitsTitles: Boolean
) : RecyclerView.Adapter<BenefitsAdapter.ViewHolder>() {

    interface Listener {
        fun onBenefitClicked()
    }

    /** A listener that is also told the tapped benefit's position. */
    interface OnItemClickListener : Listener {
        fun onItemClick(position: Int)

        /**
         * The default is empty, so an OnItemClickListener only needs onItemClick.
         */
        override fun onBenefitClicked() {}
    }

    /**
     * Must stay as long as descriptions; titles sets the row count, so a shorter descriptions
     * array would throw on the last rows.
     */
    private val titles = intArrayOf(
        R.string.premium_benefits_title_1, R.string.premium_benefits_title_2,
        R.string.premium_benefits_title_3, R.string.premium_benefits_title_4
    )
    private val descriptions = intArrayOf(
        R.string.premium_benefits_description_1, R.string.premium_benefits_description_2,
        R.string.premium_benefits_description_3, R.string.premium_benefits_description_4
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.benefitTitle)
        val description: TextView = view.findViewById(R.id.benefitDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_promotion_benefit, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.setText(titles[position])
        // GONE also removes the title's space, so rows without titles are shorter.
        holder.title.visibility = if (shouldShowBenefitsTitles) View.VISIBLE else View.GONE
        holder.description.setText(descriptions[position])
        // Set on every bind, so a reused holder always reports to the current listener.
        holder.itemView.setOnClickListener {
            // The position is read at click time through bindingAdapterPosition and not captured
            // from this bind, so it follows later moves; it is NO_POSITION (-1) if the row has
            // been removed.
            listener.onBenefitClicked()
            (listener as? OnItemClickListener)?.onItemClick(holder.bindingAdapterPosition)
        }
    }

    /**
     * Four, from the titles array.
     */
    override fun getItemCount(): Int = titles.size
}
