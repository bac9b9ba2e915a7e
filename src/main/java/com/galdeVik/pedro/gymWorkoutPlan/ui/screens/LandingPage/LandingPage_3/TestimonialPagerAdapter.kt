package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.LandingPage_3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The testimonial pages of LandingPage3Activity's pager: title, comment and author of each. */
class TestimonialPagerAdapter(private val items: ArrayList<Testimonial>) :
    RecyclerView.Adapter<TestimonialPagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleText)
        val comment: TextView = view.findViewById(R.id.descriptionText)
        val author: TextView = view.findViewById(R.id.labelText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.landing_testimonial_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.comment.text = item.comment
        holder.author.text = item.name
    }

    override fun getItemCount(): Int = items.size

    /** Called on each page selection; the pages hold nothing that depends on which one is shown. */
    fun onPageChanged() {}
}
