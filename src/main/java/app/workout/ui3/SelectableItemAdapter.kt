/*
 * Shows selectable options as cards and highlights every row whose tag equals selectedTag. The
 * viewType fixed at construction sets one row style for the whole list: 0 builds plain title cards
 * from TagTitleModel items, and any other value builds data-bound cards from TagTitleDescModel
 * items. A tap on a data-bound card's select area reaches onItemClick through
 * ClickListenerDispatcher code 0, while title cards send their taps to a MultiClickListener. A
 * click never changes selectedTag here, so callers must call selectTag, or assign the tag and call
 * refreshItems, before any highlight moves.
 */
package app.workout.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.analytics.DataHolder
import androidx.core.content.ContextCompat as ContextUtils
import app.databinding.WorkoutCardBinding
import download.WorkoutUiUtils
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import app.ui.adapters.MultiClickListener

/**
 * Items are held as Any, but each must match the row style, or onBindViewHolder throws
 * ClassCastException.
 */
class SelectableItemAdapter(
    val items: ArrayList<Any>,
    val onItemClick: (Any) -> Unit,
    // 0 shows plain title cards, any other value shows data-bound cards with a description
    val viewType: Int
) : BaseAdapter2() {

    /**
     * Compared with each item's tag on every bind, and only exactly equal strings highlight; if
     * tags repeat, several rows highlight at once.
     */
    var selectedTag = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Branches on the constructor's viewType, so the parameter passed in here is ignored and
        // every row gets the same style.
        return when (this.viewType) {
            0 -> {
                val view = com.google.android.gms.internal.ads.a_2.f(parent, 2131558713, parent, false)
                val card = view as MaterialCardView
                // Holds the id of the lookup in progress, so the exception names the first view
                // that came back null.
                var missingId = 2131363683
                val selectArea = com.bumptech.glide.e_2.o(view, 2131363683) as LinearLayout?
                if (selectArea != null) {
                    missingId = 2131364320
                    val titleText = com.bumptech.glide.e_2.o(view, 2131364320) as MaterialTextView?
                    if (titleText != null) {
                        // The card is passed both as owner and as first: binding reads its context
                        // through owner and sets its stroke through first.
                        val binding = DataHolder(24, card, card, selectArea, titleText)
                        return CardViewHolder(this, binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = WorkoutCardBinding.inflate(inflater, parent, false)
                DataBindingHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val cardHolder = holder as CardViewHolder
                val item = items[position] as TagTitleModel
                // Matching is case-sensitive: with selectedTag "legs", a row tagged "legs" gets
                // the 1dp stroke and one tagged "Legs" does not.
                val isSelected = item.tag == cardHolder.adapter.selectedTag
                // Both branches set background, stroke width, title and text color so a recycled
                // holder never keeps the previous row's highlight; the stroke color is left alone
                // because a 0dp width hides it.
                if (isSelected) {
                    (cardHolder.binding.second as LinearLayout).setBackgroundColor(
                        ContextUtils.getColor((cardHolder.binding.owner as MaterialCardView).context, 2131099753)
                    )
                    (cardHolder.binding.first as MaterialCardView).strokeWidth =
                        WorkoutUiUtils.dpToPx(
                            cardHolder.binding.owner.context,
                            1F
                        )
                    cardHolder.binding.first.strokeColor =
                        ContextUtils.getColor(cardHolder.binding.owner.context, 2131100961)
                    (cardHolder.binding.third as MaterialTextView).setText(item.resTitle)
                    cardHolder.binding.third.setTextColor(
                        ContextUtils.getColor(
                            cardHolder.binding.owner.context,
                            2131100996
                        )
                    )
                } else {
                    (cardHolder.binding.second as LinearLayout).setBackgroundColor(
                        ContextUtils.getColor(
                            (cardHolder.binding.owner as MaterialCardView).context,
                            2131100968
                        )
                    )
                    (cardHolder.binding.first as MaterialCardView).strokeWidth =
                        WorkoutUiUtils.dpToPx(
                            cardHolder.binding.owner.context,
                            0F
                        )
                    (cardHolder.binding.third as MaterialTextView).setText(item.resTitle)
                    cardHolder.binding.third.setTextColor(
                        ContextUtils.getColor(
                            cardHolder.binding.owner.context,
                            2131100996
                        )
                    )
                }
                // Title cards route taps through MultiClickListener with the adapter and item
                // rather than through ClickListenerDispatcher.
                cardHolder.binding.second.setOnClickListener(
                    MultiClickListener(28, cardHolder.adapter, item)
                )
            }

            else -> {
                val cardHolder = holder as DataBindingHolder
                val item = items[position] as TagTitleDescModel
                // Gives the generated binding the item for any expressions that read it; the
                // colors below are still set by hand.
                cardHolder.binding.item = item;
                if (item.tag == cardHolder.adapter.selectedTag) {
                    cardHolder.binding.cardView.setCardBackgroundColor(
                        ContextUtils.getColor(
                            cardHolder.binding.root.context,
                            2131099753
                        )
                    )
                    cardHolder.binding.cardView.strokeWidth =
                        WorkoutUiUtils.dpToPx(
                            cardHolder.binding.root.context,
                            1F
                        )
                    cardHolder.binding.cardView.strokeColor =
                        ContextUtils.getColor(cardHolder.binding.root.context, 2131100961)
                    cardHolder.binding.titleText.setTextColor(
                        ContextUtils.getColor(cardHolder.binding.root.context, 2131100996)
                    )
                    // The description color differs between selected and unselected rows, while
                    // the title color is the same in both.
                    cardHolder.binding.subtitleText.setTextColor(
                        ContextUtils.getColor(cardHolder.binding.root.context, 2131100997)
                    )
                } else {
                    cardHolder.binding.cardView.setCardBackgroundColor(
                        ContextUtils.getColor(
                            cardHolder.binding.root.context,
                            2131100968
                        )
                    )
                    cardHolder.binding.cardView.strokeWidth =
                        WorkoutUiUtils.dpToPx(
                            cardHolder.binding.root.context,
                            0F
                        )
                    cardHolder.binding.titleText.setTextColor(
                        ContextUtils.getColor(cardHolder.binding.root.context, 2131100996)
                    )
                    cardHolder.binding.subtitleText.setTextColor(
                        ContextUtils.getColor(cardHolder.binding.root.context, 2131101000)
                    )
                }

                // The highlight moves only if the onItemClick callback then calls selectTag.
                cardHolder.binding.selectArea.setOnClickListener(
                    ClickListenerDispatcher(0, cardHolder.adapter, item)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Rebinds every row after selectedTag was set directly. */
    fun refreshItems() = notifyDataSetChanged()

    /**
     * A full rebind is needed because both the old and the new selected rows change appearance and
     * the adapter does not track their positions.
     */
    fun selectTag(selectedTag: String) {
        this.selectedTag = selectedTag
        notifyDataSetChanged()
    }

    /**
     * Because T is erased, these casts check nothing at runtime; a callback typed for T stays
     * correct only while the list holds nothing but T values.
     */
    companion object {
        /**
         * The onboarding screens pass their typed option lists and a click function taking that
         * item type (by position or as items, onSelectionChange, selectionType).
         */
        @Suppress("UNCHECKED_CAST")
        operator fun <T> invoke(items: ArrayList<T>, onSelectionChange: (T) -> Unit, selectionType: Int): SelectableItemAdapter =
            SelectableItemAdapter(items as ArrayList<Any>, onSelectionChange as (Any) -> Unit, selectionType)
    }
}
