/*
 * Shows testimonials as cards through an async differ using ItemDiffCallback type 0.
 * submitTestimonials hands a list to the differ, and both the count and the bound rows come from
 * its currentList. Each card shows the testimonial's title, comment and name, with a rating fixed
 * at five stars. onCreateViewHolder builds the card and its four child views, failing with a
 * message that names the first one not found.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.RatingBar
import app.binding3.WorkoutSummaryHolder
import app.model2.TestimonialModel
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import recycler.AsyncItemDiffer
import androidx.recyclerview.widget.RecyclerView.Adapter as BaseAdapter2
import app.recycler.BaseViewHolder

class TestimonialAdapter : BaseAdapter2<BaseViewHolder>() {

    val differ = AsyncItemDiffer(this, ItemDiffCallback(0))

    fun submitTestimonials(testimonials: List<TestimonialModel>) = differ.submitList(testimonials)

    override fun getItemCount(): Int {
        // Reads the differ's list, not a list of its own, so the count matches what the differ
        // last published.
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is TestimonialViewHolder) {
            val item = differ.currentList[position] as TestimonialModel

            with(holder) {
                with(item) {
                    binding.footer.text = title
                    binding.label.text = comment
                    binding.secondaryIcons.text = name
                    binding.primaryIcons.rating = 5F
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val v = a_2.f(parent, 2131558787, parent, false)
        // id of the first child view that could not be found
        var missingId = 2131363598
        // Each view is required in turn, and missingId is moved forward before each next step, so
        // it always holds the id that just came back null.
        val rating = e_2.o(v, 2131363598) as RatingBar?
        if (rating != null) {
            missingId = 2131363964
            val subtitle = e_2.o(v, 2131363964) as MaterialTextView?
            if (subtitle != null) {
                missingId = 2131364149
                val title = e_2.o(v, 2131364149) as MaterialTextView?
                if (title != null) {
                    missingId = 2131364320
                    val userName = e_2.o(v, 2131364320) as MaterialTextView?
                    if (userName != null) {
                        return TestimonialViewHolder(
                            WorkoutSummaryHolder(
                                (v as MaterialCardView),
                                rating,
                                subtitle,
                                title,
                                userName,
                                6
                            )
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(missingId)}")
    }
}
