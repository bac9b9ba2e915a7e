/*
 * Binds each TestimonialItem of the given list to a card: onCreateViewHolder inflates the card
 * layout and looks up its three views once, and onBindViewHolder fills them from the item at that
 * position. The row count is the size of items.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The testimonial cards of the sales screens: a picture, a name and what that user said. */
class TestimonialsAdapter(
    private val context: Context,
    private val items: List<TestimonialItem>
) : RecyclerView.Adapter<TestimonialsAdapter.ViewHolder>() {

    /**
     * imageResId is a drawable resource id, set directly on the card's image.
     */
    data class TestimonialItem(val name: String, val testimonial: String, @DrawableRes val imageResId: Int)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.testimonialImage)
        val name: TextView = view.findViewById(R.id.testimonialName)
        val testimonial: TextView = view.findViewById(R.id.testimonialText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_promotion_testimonial, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position always indexes into items, since getItemCount returns its size.
        val item = items[position]
        holder.image.setImageResource(item.imageResId)
        holder.name.text = item.name
        holder.testimonial.text = item.testimonial
    }

    /**
     * The list stored at construction sets the count.
     */
    override fun getItemCount(): Int = items.size
}
