/*
 * Shows a row of option cards from a list of header models. submitList works out the difference
 * between the old and new lists with DiffUtil and then replaces the contents of options.
 * onBindViewHolder styles each card by whether it is selected, shows or hides its quantity badge,
 * and attaches click handlers. The bind step reads showZeroHint through the holder's adapter, so
 * changing it affects only the cards that are bound afterwards.
 */
package app.workout.ui

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding
import app.exercise.ClickHandler
import app.exercise.ui.FragmentCallbacks
import app.ui.adapters.MultiClickListener
import app.workout3.ItemHeaderExercisesModel

class MenuOptionAdapter() : RecyclerView.Adapter<CardViewHolder>() {

    /**
     * The list the adapter displays. Its contents are swapped only by submitList.
     */
    val options = mutableListOf<ItemHeaderExercisesModel>()
    var onOptionSelected: ((Any) -> Unit)? = null
    var headerCallback: FragmentCallbacks? = null
    var showZeroHint = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.card_option_layout, parent, false)
        val binding = LayoutBinding.bind(inflater)
        // The card is the row (CardViewHolder's item view), so it leaves the bound root.
        (binding.rootView as ViewGroup).removeView(binding.cardOption)
        return CardViewHolder(this, binding)

    }
    fun submitList(itemHeaderList: List<ItemHeaderExercisesModel>) {
        // oldList refers to the same object as options, not a copy. The diff must therefore be
        // fully computed before options.clear() below, or the old list would already be empty.
        var oldList = options
        var newList = itemHeaderList

        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean{
                val old = oldList[oldPos]
                val new = newList[newPos]
                // Items are matched by headerId. Contents compare only the title and isSelect, so
                // a change to quantity alone does not cause a rebind.
                return old.headerId == new.headerId
            }

            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                val old = oldList[oldPos]
                val new = newList[newPos]

                return old.headerId == new.headerId
                        && old.title == new.title
                        &&old.isSelect == new.isSelect
            }
        })

        options.clear()
        options.addAll(itemHeaderList)
        // Updates are dispatched after options holds the new items, so the rebinds they trigger
        // read the new models.
        diffResult.dispatchUpdatesTo(this)

    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val viewHolder = holder
        val model = options[position]
        val binding = viewHolder.binding
        val context = binding.root.context

        val textViewTitle = binding.item
        val cardOption = binding.cardOption
        val lowInfo = binding.itemHeader
        // A selected card gets a white title on teal. Every other card uses the theme's outline,
        // background and onBackground colours.
        if (model.isSelect) {
            textViewTitle.setTextColor(ContextCompat.getColorStateList(context, R.color.white))
            lowInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.teal_700))
            cardOption.setStrokeColor(ContextCompat.getColorStateList(context, R.color.teal_700))

        } else {
            cardOption.setStrokeColor(ContextCompat.getColorStateList(context, R.color.md_theme_light_outline))
            lowInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.md_theme_light_background))
            textViewTitle.setTextColor(ContextCompat.getColorStateList(context,  R.color.md_theme_light_onBackground))
        }

        // For example, a selected card with quantity 3 shows "3", while quantity -1 or an
        // unselected card hides the badge.
        val showBadge = model.isSelect && model.quantity != -1
        binding.quantity.visibility = if (showBadge) View.VISIBLE else View.GONE

        // This case overrides the badge rule above, even for an unselected card. Header 1 shows a
        // fixed string and a visible but empty badge.
        if (model.headerId == 1 && viewHolder.adapter.showZeroHint && model.quantity > 0) {
            // No mostrar cantidad
            textViewTitle.text = binding.root.context.getString(R.string.group_header_training)
            binding.quantity.visibility = View.VISIBLE
            binding.quantity.text = ""
        } else {
            textViewTitle.text = model.title
            binding.quantity.text = model.quantity.toString()
        }
        // Listeners are built again on every bind, so each one holds the model currently shown.
        // Code 24 is used for the card and code 4 for the expand button.
        cardOption.setOnClickListener(MultiClickListener(24,viewHolder.adapter,model))

        binding.expandButton.setOnClickListener(ClickHandler(viewHolder.adapter, viewHolder, model, 4))

    }

}
