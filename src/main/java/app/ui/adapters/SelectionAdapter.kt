/*
 * Fills a RecyclerView in one of two modes fixed by the constructor: image cards whose last slot
 * shows an add icon, or filter option cards. The two untyped fields hold different things per
 * mode, so every bind and count casts them back according to mode. selectedPosition picks the card
 * that gets the highlight stroke; in image mode it is read through the holder's adapter. Holders
 * are recycled, so binding resets colors and visibility before applying the selection.
 */
package app.ui.adapters

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import core.BodyInfoRepository
import app.bmi.ImageModel
import app.task.OpenPopupMenuReference
import app.workout.ui.HeaderViewHolder
import app.workout.ui2.ExerciseStatsObserver
import app.workout3.GraphicFiltersModel
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat as ColorResolver
import u2.BaseAdapter2
import app.recycler.BaseViewHolder

class SelectionAdapter : BaseAdapter2 {

    // 0: image carousel, 1: filter options
    val mode: Int

    /**
     * Untyped because its content depends on mode; see the constructors for which one holds the
     * list.
     */
    val items: Any
    val callback: Any
    /**
     * Index of the highlighted card; -1 matches no position, so no card is highlighted until it is
     * set.
     */
    var selectedPosition = -1

    /**
     * Image mode: the click reference goes into items and the image list into callback, which is
     * where binding and counting read the images.
     */
    constructor(
        itemClicked: OpenPopupMenuReference,
        imagesList: ArrayList<ImageModel>
    ) : super() {
        mode = 0
        items = itemClicked
        callback = imagesList
    }

    /**
     * Option mode: the options go into items and the listener into callback.
     */
    constructor(
        optionsList: List<GraphicFiltersModel>,
        onItemClick: ExerciseStatsObserver
    ) : super() {
        mode = 1
        items = optionsList
        callback = onItemClick
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        if (mode == 0) {
            val view =
                a_2.f(parent, R.layout.f_setting_image, parent, false)
                    as MaterialCardView

            // Looks up the child views one by one and reports the first one missing
            var missingId = R.id.imageView
            val image = e_2.o(view, R.id.imageView) as AppCompatImageView?
            if (image != null) {
                missingId = R.id.imageViewAdd
                val addIcon = e_2.o(view, R.id.imageViewAdd) as AppCompatImageView?
                if (addIcon != null) {
                    return CardViewHolder(
                        this,
                        BodyInfoRepository(1, view, view, image, addIcon)
                    )
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric id into
            // its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )

        } else {
            // Inflated with attachToRoot false so the RecyclerView can attach the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.option_selected, parent, false)

            return HeaderViewHolder(this, view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (mode == 0) {
            val cardHolder = holder as CardViewHolder
            val item = (callback as ArrayList<ImageModel>)[position]
            val binding = cardHolder.binding

            // Resets the add icon and stroke first, because a recycled card may still carry the
            // last slot's icon or the selection color.
            binding.extra.visibility = View.GONE
            val card = binding.target

            val colorDefault = ColorResolver.getColor(card.context, R.color.colorOnSurface)
            binding.store.strokeColor = colorDefault

            val adapter = cardHolder.adapter
            val selectedPos = adapter.selectedPosition
            val images = adapter.callback as ArrayList<ImageModel>

            // The last slot is never highlighted. With 4 images and selectedPos 3, this check is
            // skipped and the stroke is then set to colorSurface below.
            if (position == selectedPos && position != images.size - 1) {
                binding.store.strokeColor = ColorResolver.getColor(card.context, R.color.colorPrimaryVariant)
            }

            // The last slot is the add card: it shows the extra view and loads no image.
            if (position == images.size - 1) {
                binding.store.strokeColor = ColorResolver.getColor(card.context, R.color.colorSurface)
                binding.extra.visibility = View.VISIBLE

            } else {
                Glide.with(card.context)
                    .load(item.imageLink)
                    .b()
                    .into(binding.helper)
            }

            // A new listener is made on each bind so it captures this position and item.
            binding.store.setOnClickListener(
                ClickHandler(position, cardHolder.adapter, item)
            )

        } else {
            val headerHolder = holder as HeaderViewHolder
            val item = (items as List<GraphicFiltersModel>)[position]
            // Unlike image mode, selection is read from this adapter directly, and any position,
            // including the last, can be highlighted.
            val isSelected = (position == selectedPosition)

            headerHolder.titleView.text = item.name
            val card = headerHolder.itemView
            card.isSelected = isSelected

            // Both branches set the text and stroke colors so a recycled card never keeps the
            // previous item's state.
            if (isSelected) {
                headerHolder.titleView.setTextColor(ColorResolver.getColor(card.context, R.color.colorSecondary))
                (card as MaterialCardView).strokeColor = ColorResolver.getColor(card.context, R.color.colorPrimaryVariant)
            } else {
                headerHolder.titleView.setTextColor(ColorResolver.getColor(card.context, R.color.colorOnPrimary))
                (card as MaterialCardView).strokeColor = ColorResolver.getColor(card.context, R.color.colorSecondaryVariant)
            }
        }
    }

    /**
     * The count comes from whichever field holds the list in the current mode.
     */
    override fun getItemCount(): Int =
        if (mode == 0) {
            (callback as ArrayList<ImageModel>).size
        } else {
            (items as List<GraphicFiltersModel>).size
        }
}
