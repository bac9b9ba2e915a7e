/*
 * Feeds the options through ListAdapter. The constructor's list is submitted in init, and later
 * lists are compared by the Diff rules. Each bind copies the name and checked state onto a radio
 * button and wires its tap to ClickListenerDispatcher. To move the checked mark, submit a new list
 * with updated checked values.
 */
package app.workout5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.radio.RadioListModel
import app.workout.ui3.ClickListenerDispatcher
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The option list of a header sheet (goal, duration, level...): one radio row per option, the
 * checked one marked; a tap hands the option to onSelect (ClickListenerDispatcher kind 9).
 */
class WorkoutAssistantFlow(
    assistantItemModels: List<RadioListModel> = emptyList(),
    val onSelect: (RadioListModel) -> Unit
) : ListAdapter<RadioListModel, WorkoutAssistantFlow.OptionHolder>(Diff) {

    /**
     * Starts with no options; the list arrives later through submitList.
     */
    constructor(onSelect: (RadioListModel) -> Unit) : this(emptyList(), onSelect)

    init {
        submitList(assistantItemModels)
    }

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val option: RadioButton = view.findViewById(R.id.radioOption)
    }

    object Diff : DiffUtil.ItemCallback<RadioListModel>() {
        /**
         * Rows are matched by tag, so options sharing a tag count as the same row when lists are
         * compared. Contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: RadioListModel, newItem: RadioListModel) = oldItem.tag == newItem.tag
        override fun areContentsTheSame(oldItem: RadioListModel, newItem: RadioListModel) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_radio_option, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val item = getItem(position)
        holder.option.text = item.name
        holder.option.isChecked = item.checked
        // A new dispatcher is made on each bind and holds the item bound at that moment, so a tap
        // reports the option as of its last bind.
        holder.option.setOnClickListener(ClickListenerDispatcher(9, this, item))
    }
}
