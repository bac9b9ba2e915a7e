/*
 * Feeds a RecyclerView in one of two modes fixed at construction: five free-versus-premium text
 * rows built from string resources, or a caller-supplied list of intro pages. The mode set by the
 * constructor drives both onCreateViewHolder and onBindViewHolder, so the holder type created and
 * the casts applied when binding always match. Each row view is inflated and its children are
 * looked up by resource ID. If a required child is absent, creation stops with a
 * NullPointerException naming that ID.
 */
package dranenia

import dranenia.BaseActivityInjector as BaseActivity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.SetHeaderBinding
import com.google.android.material.textview.MaterialTextView
import databinding.MuscleSelectionBinding
import onboarding2.IntroViewPagerModel as IntroPage
import app.workout.ui3.SimpleViewHolder

class ComparisonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: free/premium comparison rows, 1: screen list
    private val mode: Int

    /**
     * Backing list for both modes. It holds CompareItem values in mode 0 and IntroPage values in
     * mode 1, and binding casts each element to the type its mode expects.
     */
    private val CompareItemLandingPage: List<Any>

    /**
     * Fills the list with five fixed rows read from string resources, so getItemCount returns 5 in
     * this mode.
     */
    constructor(context: BaseActivity) : super() {
        mode = 0
        CompareItemLandingPage =
            listOf(
                CompareItem(
                    context.getString(2132023084),
                    context.getString(2132023094)
                ),
                CompareItem(
                    context.getString(2132023085),
                    context.getString(2132023095)
                ),
                CompareItem(
                    context.getString(2132023086),
                    context.getString(2132023096)
                ),
                CompareItem(
                    context.getString(2132023087),
                    context.getString(2132023097)
                ),
                CompareItem(
                    context.getString(2132023088),
                    context.getString(2132023098)
                )
            )
    }

    /**
     * Constructor to be used for a list of [IntroPage] items
     */
    constructor(screenList: List<Any>) : super() {
        // Keeps the caller's list reference as given. Elements are cast to IntroPage only at bind
        // time, so an element of another type fails there with ClassCastException.
        mode = 1
        this.CompareItemLandingPage = screenList
    }

    /**
     * Size of whichever list the constructor set, for example 5 in comparison mode.
     */
    override fun getItemCount(): Int {
        return CompareItemLandingPage.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored; only the mode chosen at construction picks the layout and holder
        // type.
        when (mode) {
            0 -> {
                val view: View = com.google.android.gms.internal.ads.a_2.f(parent, 2131558540, parent, false)
                // missingId follows the child currently being checked, so the exception below
                // names the first view that was not found.
                var missingId = 2131364524
                val freeText = com.bumptech.glide.e_2.o(view, 2131364524) as MaterialTextView?
                if (freeText != null) {
                    missingId = 2131364535
                    val premiumText = com.bumptech.glide.e_2.o(view, 2131364535) as MaterialTextView?
                    if (premiumText != null) {
                        missingId = 2131364541
                        // These two children are only checked for presence; their references are
                        // not handed to the binding.
                        if ((com.bumptech.glide.e_2.o(view, 2131364541) as MaterialTextView?) != null) {
                            missingId = 2131364543
                            if ((com.bumptech.glide.e_2.o(view, 2131364543) as MaterialTextView?) != null) {
                                val binding = MuscleSelectionBinding(view as CardView, freeText, premiumText, 21)
                                return ComparisonViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if the premium text is
                // absent, missingId is 2131364535 and the message reports that ID's resource name.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view: View = com.google.android.gms.internal.ads.a_2.f(parent, 2131558764, parent, false)
                var missingId = 2131362840
                val image = com.bumptech.glide.e_2.o(view, 2131362840) as AppCompatImageView?
                if (image != null) {
                    missingId = 2131364001
                    val subtitleText = com.bumptech.glide.e_2.o(view, 2131364001) as MaterialTextView?
                    if (subtitleText != null) {
                        missingId = 2131364320
                        val titleText = com.bumptech.glide.e_2.o(view, 2131364320) as MaterialTextView?
                        if (titleText != null) {
                            // The root must be a ConstraintLayout, otherwise this cast throws
                            // ClassCastException before the holder is built.
                            val binding = SetHeaderBinding(view as ConstraintLayout, image, subtitleText, titleText, 0)
                            return SimpleViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * The holder and item casts are valid only because onCreateViewHolder built holders for the
     * same mode and the list elements match that mode.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (mode) {
            0 -> {
                val viewHolder = holder as ComparisonViewHolder
                val item = CompareItemLandingPage[position] as CompareItem
                (viewHolder.binding.freeMessageText as MaterialTextView).text = item.freeMessage
                (viewHolder.binding.premiumMessageText as MaterialTextView).text = item.premiumMessage
            }
            else -> {
                val viewHolder = holder as SimpleViewHolder
                // Each IntroPage supplies a title, a subtitle and an image resource ID, which is
                // applied through setImageResource.
                val item = CompareItemLandingPage[position] as IntroPage
                (viewHolder.binding.titleText as MaterialTextView).text = item.title
                (viewHolder.binding.subtitleText as MaterialTextView).text = item.subtitle
                (viewHolder.binding.image as AppCompatImageView).setImageResource(item.image)
            }
        }
    }
}
