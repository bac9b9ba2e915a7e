/*
 * Turns a WorkoutSummaryHolder into a row whose view is the holder's host, exposing its slots as
 * the rating bar and text views that TestimonialAdapter fills.
 */
package app.ui.adapter

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.binding3.WorkoutSummaryHolder
import app.recycler.BaseViewHolder

class TestimonialViewHolder(holder: WorkoutSummaryHolder) : BaseViewHolder(holder.host as View) {
    val binding = Views(holder)

    /** The testimonial card's views, typed, from the holder's slots (kind 6). */
    class Views(holder: WorkoutSummaryHolder) {
        // Each cast throws if its slot holds another kind of view.
        val primaryIcons = holder.primaryIcons as RatingBar
        val label = holder.label as TextView
        val secondaryIcons = holder.secondaryIcons as TextView
        val footer = holder.footer as TextView
    }
}
