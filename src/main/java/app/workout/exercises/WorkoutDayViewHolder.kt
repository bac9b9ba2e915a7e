package app.workout.exercises

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.recycler.BaseViewHolder
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder

/**
 * One workout day row of the day list (workout_day_basic_item): its name, up to four muscle group
 * chips, the day colour, the summary texts and the lock card shown to free users. locked is set
 * for the rows of the locked (vertical) view type. The drag-and-drop manager moves only rows whose holder keeps a drag state.
 */
class WorkoutDayViewHolder(
    val adapter: WorkoutDayAdapter,
    itemView: View,
    val locked: Boolean,
) : BaseViewHolder(itemView), DraggableItemViewHolder {
    private val dragState = DraggableItemState()

    override fun setDragStateFlags(flags: Int) = dragState.setFlags(flags)

    override fun getDragStateFlags(): Int = dragState.flags

    override fun getDragState(): DraggableItemState = dragState

    val card: View get() = itemView
    @JvmField val contentView: View = itemView.findViewById(R.id.itemContainer)
    val itemContainer: View get() = itemView.findViewById(R.id.itemContainer)
    val nameText: TextView get() = itemView.findViewById(R.id.nameText)
    val summaryText: TextView get() = itemView.findViewById(R.id.summaryText)
    val caloriesText: TextView get() = itemView.findViewById(R.id.caloriesText)
    val lastWorkoutText: TextView get() = itemView.findViewById(R.id.lastWorkoutText)
    val actionButton: View get() = itemView.findViewById(R.id.actionButton)
    val dayColorCard: CardView get() = itemView.findViewById(R.id.dayColorCard)
    val muscleGroupCard1: CardView get() = itemView.findViewById(R.id.muscleGroupCard1)
    val muscleGroupCard2: CardView get() = itemView.findViewById(R.id.muscleGroupCard2)
    val muscleGroupCard3: CardView get() = itemView.findViewById(R.id.muscleGroupCard3)
    val muscleGroupCard4: CardView get() = itemView.findViewById(R.id.muscleGroupCard4)
    val muscleGroupText1: TextView get() = itemView.findViewById(R.id.muscleGroupText1)
    val muscleGroupText2: TextView get() = itemView.findViewById(R.id.muscleGroupText2)
    val muscleGroupText3: TextView get() = itemView.findViewById(R.id.muscleGroupText3)
    val muscleGroupText4: TextView get() = itemView.findViewById(R.id.muscleGroupText4)
    val lockCard: View get() = itemView.findViewById(R.id.lockCard)
    val lockTitleText: TextView get() = itemView.findViewById(R.id.lockTitleText)
    val lockDescriptionText: TextView get() = itemView.findViewById(R.id.lockDescriptionText)
    val lockCtaText: TextView get() = itemView.findViewById(R.id.lockCtaText)
    val lockSecondaryButton: View get() = itemView.findViewById(R.id.lockSecondaryButton)
    // The action button (the day menu's anchor) and the lock card, under the names AssistantActionClickListener reads.
    @JvmField val menuButton: AppCompatImageView? = itemView.findViewById(R.id.actionButton)
    @JvmField val indicator: View? = itemView.findViewById(R.id.lockCard)
}
