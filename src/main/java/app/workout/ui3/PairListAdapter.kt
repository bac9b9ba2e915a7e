/*
 * Shows a list of (kind, text) pairs as cards: the Int picks a label string, the text appears
 * beside it, and tapping the edit icon hands the pair back through onEditClick. Callers fill the
 * public items list and must notify the adapter themselves, since this code never calls a notify
 * method.
 */
package app.workout.ui3

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.analytics.DataHolder
import app.onboarding.WorkoutDayHandler
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder

class PairListAdapter(
    val onEditClick: WorkoutDayHandler,
) : BaseAdapter2() {

    val items = ArrayList<Pair<Int, CharSequence>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = com.google.android.gms.internal.ads.a_2.f(parent, 2131559027, parent, false)
        // Holds the id of the lookup in progress, so the exception names the first view that came
        // back null; if the icon is found but the type text is not, the message names 2131364835's
        // resource.
        var missingId = 2131361994
        val editIcon = com.bumptech.glide.e_2.o(view, 2131361994) as AppCompatImageView?
        if (editIcon != null) {
            missingId = 2131364835
            val typeText = com.bumptech.glide.e_2.o(view, 2131364835) as MaterialTextView?
            if (typeText != null) {
                missingId = 2131364846
                val valueText = com.bumptech.glide.e_2.o(view, 2131364846) as MaterialTextView?
                if (valueText != null) {
                    val card = view as MaterialCardView
                    // The views go in the order the holder reads them back: the card as owner,
                    // then the icon, type text and value text as first, second and third.
                    val binding = DataHolder(25, card, editIcon, typeText, valueText)
                    return PairItemHolder(this, binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The value text, kind label and icon click listener are all set on every bind, so a recycled
     * card keeps nothing from its earlier row; the icon click reaches onEditClick through
     * dispatcher code 2.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder as PairItemHolder
        val item = items[position]
        val context = (holder.binding.owner as MaterialCardView).context
        (holder.binding.third as MaterialTextView).text = item.second

        // Kinds 0 through 5 each map to their own label, and any other value, including negatives,
        // falls back to the default label.
        val measureString = when (item.first) {
            0 -> context.getString(2132020915)
            1 -> context.getString(2132023397)
            2 -> context.getString(2132023495)
            3 -> context.getString(2132023339)
            4 -> context.getString(2132020357)
            5 -> context.getString(2132023119)
            else -> context.getString(2132023278)
        }
        (holder.binding.second as MaterialTextView).text = measureString

        (holder.binding.first as AppCompatImageView).setOnClickListener(
            ClickListenerDispatcher(2, holder.adapter, item)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
