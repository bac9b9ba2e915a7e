/*
 * Shows one workout summary, held in workoutParams and shared by every item, in up to seven
 * layouts, one per widget type, and lets the user pick one of them. t turns an item's widgetType
 * ordinal into a view type, F inflates the binding and holder for that number, and D fills the
 * holder from workoutParams and draws a 2dp stroke on the item whose isSelected flag is set.
 * Clicking any bound item calls setSelectedItem, which moves the flag to that item and then calls
 * u() on the adapter. t and D read items by position while r reports its size, so all three must
 * see the same list.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.WorkoutParamBinding
import app.binding2.EditWorkoutDayBinding
import goals.GoalTagFormatter
import app.holder3.ItemBinding
import app.holder3.ViewModelLazy
import com.bumptech.glide.e_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.galdeVik.pedro.gymWorkoutPlan.R
import download.WorkoutUiUtils
import fitness.model.ShareWorkoutParamsModel
import kotlin.NoWhenBranchMatchedException
import u2.L_2
import u2.l0_2

class WorkoutShareAdapter(val workoutParams: ShareWorkoutParamsModel) :
    L_2() {

    /**
     * Each entry's widgetType picks its layout and its isSelected flag picks the stroke; within
     * this class the flags are changed by setSelectedItem.
     */
    var items: ArrayList<WidgetAdapterItem> = ArrayList()

    /**
     * Ordinals 0 to 6 map to the same number, and any higher ordinal throws. A new widget type
     * therefore needs a branch here, a matching case in F and a holder branch in D.
     */
    override fun t(position: Int): Int {
        // the view type is the position of the widget type in WidgetType
        return when (items[position].widgetType.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun r(): Int = items.size

    /**
     * The numbers here must match those returned by t. For example, an item whose ordinal is 3
     * gets view type 3 and so a HeaderViewHolder. Any other number throws
     * IllegalArgumentException. Each holder receives this adapter, so the bind code can reach
     * workoutParams and pass the adapter back to setSelectedItem.
     */
    override fun F(
        parent: ViewGroup,
        viewType: Int
    ): l0_2 {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = EditWorkoutDayBinding.inflateProfile(inflater, parent)
                ProfileViewHolder(this, binding)
            }

            1 -> {
                val binding = ViewModelLazy.inflateSettings(inflater, parent)
                SettingsViewHolder(this, binding)
            }

            2 -> {
                val binding = ItemBinding.inflate(inflater, parent)
                NoteViewHolder(this, binding)
            }

            3 -> {
                val binding = WorkoutParamBinding.inflateHeader(inflater, parent)
                HeaderViewHolder(this, binding)
            }

            4 -> {
                val binding = ViewModelLazy.inflateCard(inflater, parent)
                CardViewHolder(this, binding)
            }

            5 -> {
                val binding = WorkoutParamBinding.inflateFooter(inflater, parent)
                FooterViewHolder(this, binding)
            }

            6 -> {
                val binding = EditWorkoutDayBinding.inflateTask(inflater, parent)
                TaskViewHolder(this, binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The when has no else, so a holder of any other type is left unbound. Each branch reads its
     * item by position, hides the main photo view, fills its texts from workoutParams, and ends by
     * setting the stroke width and a click listener.
     */
    override fun D(holder: l0_2, position: Int) {
        when (holder) {
            is ProfileViewHolder -> {
                val item = items[position]

                with(holder.binding) {
                    (dayMainPhoto as ShapeableImageView).isVisible = false

                    // The muscleFatigue value goes through e_2.b0, and the resulting list is split
                    // by tag into two lists that overlap.
                    val muscleFatigueList = e_2.b0(holder.adapter.workoutParams.muscleFatigue)

                    // Ppal drops tags 1, 4, 6, 8, -1 and 16, and Alt drops 9, 12, 13, 14, -1 and
                    // 16. An entry with tag 4 stays only in Alt, one with tag 9 only in Ppal, one
                    // with tag 16 in neither, and one with tag 2 in both.
                    val muscleFatigueListPpal = muscleFatigueList.filter { muscleFatigue ->
                        muscleFatigue.id_tag_app_muscle !in listOf(1, 4, 6, 8, -1, 16)
                    }

                    val muscleFatigueListAlt = muscleFatigueList.filter { muscleFatigue ->
                        muscleFatigue.id_tag_app_muscle !in listOf(9, 12, 13, 14, -1, 16)
                    }

                    val rootLayout = root as ConstraintLayout

                    // The Alt list goes to fillMuscleViews in replaceMask1, and the Ppal list goes
                    // to fillMuscleViewsAlt in replaceMask2.
                    WorkoutUiUtils.fillMuscleViews(
                        rootLayout.context,
                        replaceMask1 as FrameLayout,
                        muscleFatigueListAlt)

                    WorkoutUiUtils.fillMuscleViewsAlt(
                        rootLayout.context,
                        replaceMask2 as FrameLayout,
                        muscleFatigueListPpal)

                    // The name starts as "--" and keeps that value when workoutName is empty. A
                    // name equal to the localized freestyle_workout string is shown as the
                    // freestyle string, and any other name is shown as it is.
                    var workoutName = "--"
                    if (holder.adapter.workoutParams.workoutName == rootLayout.context.getString(R.string.freestyle_workout))
                        workoutName =
                            rootLayout.context.getString(R.string.freestyle)
                    else if (holder.adapter.workoutParams.workoutName.isNotEmpty())
                        workoutName =
                            holder.adapter.workoutParams.workoutName

                    (dayTitleText as TextView).text = workoutName

                    // Counts above zero are shown as numbers and zero or negative ones as "--", so
                    // 12 exercises reads "12" and 0 reads "--". Every count and the calories below
                    // follow the same rule.
                    val exercise =
                        if (holder.adapter.workoutParams.exercisesCount > 0)
                            holder.adapter.workoutParams.exercisesCount.toString()
                        else "--"
                    (dayRowText as TextView).text = exercise

                    val burnedCalories =
                        if (holder.adapter.workoutParams.burnedCalories > 0)
                            holder.adapter.workoutParams.burnedCalories.toString()
                        else "--"
                    (dayColText as TextView).text = burnedCalories

                    GoalTagFormatter.formatDuration(dayTimeText as TextView, holder.adapter.workoutParams.workoutTime)

                    // Both branches set the width, so binding again after the selection changes
                    // also removes the old stroke.
                    if (item.isSelected) {
                        (dayPhotoCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 2f)
                    } else {
                        (dayPhotoCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 0f)
                    }

                    // seleccionar para compartir
                    rootLayout.setOnClickListener {
                        // The listener captures this item object rather than the position, so the
                        // click selects the object that was bound.
                        setSelectedItem(holder.adapter, item)
                    }
                }
            }

            is SettingsViewHolder -> {
                val item = items[position]
                with(holder.binding) {
                    (mainPhoto as ShapeableImageView).isVisible = false

                    (dateTitle as TextView).text = // Fecha actual
                        e_2.h(System.currentTimeMillis())
                            .ifEmpty { "--" }

                    // The name follows the same freestyle rule as the profile layout, with "--"
                    // for an empty name.
                    val workoutName =
                        holder.adapter.workoutParams.workoutName
                    val rootLayout = root as ConstraintLayout
                    (nameTitle as TextView).text =
                        if (workoutName == rootLayout.context.getString(R.string.freestyle_workout))
                            rootLayout.context.getString(R.string.freestyle)
                        else if (workoutName.isEmpty())
                            "--"
                        else
                            workoutName

                    if (item.isSelected) {
                        (bgCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 2f)
                    } else {
                        (bgCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 0f)
                    }

                    // seleccionar para compartir
                    rootLayout.setOnClickListener {
                        setSelectedItem(holder.adapter, item)
                    }
                }
            }

            is NoteViewHolder -> {
                val item = items[position]
                with(holder.binding) {
                    (mainPhoto as ShapeableImageView).isVisible = false

                    // GoalTagFormatter writes the formatted workoutTime straight into the time
                    // view.
                    GoalTagFormatter.formatDuration(time as TextView, holder.adapter.workoutParams.workoutTime)

                    val rootLayout = root as ConstraintLayout
                    (name as TextView).apply {
                        val workoutName = holder.adapter.workoutParams.workoutName

                        // The same three-way name rule is applied here: freestyle label, "--" when
                        // empty, or the name itself.
                        text =
                            if (workoutName == rootLayout.context.getString(R.string.freestyle_workout))
                                rootLayout.context.getString(R.string.freestyle)
                            else if (workoutName.isEmpty()) "--"
                            else workoutName
                    }

                    (tvSerie as TextView).text =
                        if (holder.adapter.workoutParams.exercisesCount > 0)
                            holder.adapter.workoutParams.exercisesCount.toString()
                        else "--"

                    (txtIntensity as TextView).text =
                        if (holder.adapter.workoutParams.burnedCalories > 0)
                            holder.adapter.workoutParams.burnedCalories.toString()
                        else "--"

                    if (item.isSelected) {
                        (bgCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 2f)
                    } else {
                        (bgCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 0f)
                    }

                    // seleccionar para compartir
                    rootLayout.setOnClickListener {
                        setSelectedItem(holder.adapter, item)
                    }
                }
            }

            is HeaderViewHolder -> {
                val item = items[position]
                with(holder.binding) {
                    // This binding exposes typed views, so this branch and the footer branch need
                    // none of the casts used elsewhere.
                    mainPhoto.isVisible = false

                    GoalTagFormatter.formatDuration(time, holder.adapter.workoutParams.workoutTime)

                    tvSerie.text =
                        if (holder.adapter.workoutParams.exercisesCount > 0)
                            holder.adapter.workoutParams.exercisesCount.toString()
                        else "--"

                    txtIntensity.text =
                        if (holder.adapter.workoutParams.burnedCalories > 0)
                            holder.adapter.workoutParams.burnedCalories.toString()
                        else "--"

                    if (item.isSelected) {
                        bgCard.strokeWidth = WorkoutUiUtils.dpToPx(root.context, 2f)
                    } else {
                        bgCard.strokeWidth = WorkoutUiUtils.dpToPx(root.context, 0f)
                    }

                    // seleccionar para compartir
                    root.setOnClickListener {
                        setSelectedItem(holder.adapter, item)
                    }
                }
            }

            is CardViewHolder -> {
                val item = items[position]

                with(holder.binding) {
                    (mainPhoto as ShapeableImageView).isVisible = false

                    // This is the same tag split as in the profile layout, but the two muscle
                    // views are nameTitle and dateTitle cast to FrameLayout.
                    val muscleFatigueList = e_2.b0(holder.adapter.workoutParams.muscleFatigue)

                    val muscleFatigueListPpal = muscleFatigueList.filter { muscleFatigue ->
                        muscleFatigue.id_tag_app_muscle !in listOf(1, 4, 6, 8, -1, 16)
                    }

                    val muscleFatigueListAlt = muscleFatigueList.filter { muscleFatigue ->
                        muscleFatigue.id_tag_app_muscle !in listOf(9, 12, 13, 14, -1, 16)
                    }

                    val rootLayout = root as ConstraintLayout

                    WorkoutUiUtils.fillMuscleViews(
                        rootLayout.context,
                        nameTitle as FrameLayout,
                        muscleFatigueListAlt)

                    WorkoutUiUtils.fillMuscleViewsAlt(
                        rootLayout.context,
                        dateTitle as FrameLayout,
                        muscleFatigueListPpal)

                    if (item.isSelected) {
                        (bgCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 2f)
                    } else {
                        (bgCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 0f)
                    }

                    // seleccionar para compartir
                    rootLayout.setOnClickListener {
                        setSelectedItem(holder.adapter, item)
                    }
                }
            }

            is FooterViewHolder -> {
                val item = items[position]
                with(holder.binding) {
                    mainPhoto.isVisible = false

                    GoalTagFormatter.formatDuration(time, holder.adapter.workoutParams.workoutTime)

                    tvSerie.text =
                        if (holder.adapter.workoutParams.exercisesCount > 0)
                            holder.adapter.workoutParams.exercisesCount.toString()
                        else "--"

                    txtIntensity.text =
                        if (holder.adapter.workoutParams.burnedCalories > 0)
                            holder.adapter.workoutParams.burnedCalories.toString()
                        else "--"

                    if (item.isSelected) {
                        bgCard.strokeWidth = WorkoutUiUtils.dpToPx(root.context, 2f)
                    } else {
                        bgCard.strokeWidth = WorkoutUiUtils.dpToPx(root.context, 0f)
                    }

                    // seleccionar para compartir
                    root.setOnClickListener {
                        setSelectedItem(holder.adapter, item)
                    }
                }
            }

            is TaskViewHolder -> {
                val item = items[position]

                // In this layout replaceMask1 shows the duration, dayTitleText the total load,
                // replaceMask2 the series count, and dayTimeText the reps count.
                with(holder.binding) {
                    (dayMainPhoto as ShapeableImageView).isVisible = false

                    (dayRowText as TextView).text =
                        if (holder.adapter.workoutParams.exercisesCount > 0)
                            holder.adapter.workoutParams.exercisesCount.toString()
                        else "--"

                    (dayColText as TextView).text =
                        if (holder.adapter.workoutParams.burnedCalories > 0)
                            holder.adapter.workoutParams.burnedCalories.toString()
                        else "--"

                    GoalTagFormatter.formatDuration(replaceMask1 as TextView, holder.adapter.workoutParams.workoutTime)

                    (dayTitleText as TextView).apply {
                        // A load above zero is followed by a space and the unit, so a load of 1500
                        // with unit "kg" reads "1500 kg". A load of zero or less gives "--" with
                        // no unit.
                        val newWeight = if (holder.adapter.workoutParams.totalLoad > 0)
                            holder.adapter.workoutParams.totalLoad.toString() +
                                    " " +
                                    holder.adapter.workoutParams.unit
                        else "--"

                        text = newWeight
                    }

                    (replaceMask2 as TextView).text =
                        if (holder.adapter.workoutParams.seriesCount > 0)
                            holder.adapter.workoutParams.seriesCount.toString()
                        else "--"

                    (dayTimeText as TextView).text =
                        if (holder.adapter.workoutParams.repsCount > 0)
                            holder.adapter.workoutParams.repsCount.toString()
                        else "--"

                    val rootLayout = root as ConstraintLayout

                    if (item.isSelected) {
                        (dayPhotoCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 2f)
                    } else {
                        (dayPhotoCard as MaterialCardView).strokeWidth = WorkoutUiUtils.dpToPx(rootLayout.context, 0f)
                    }

                    // seleccionar para compartir
                    rootLayout.setOnClickListener {
                        setSelectedItem(holder.adapter, item)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic also exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun setSelectedItem(
            adapter: WorkoutShareAdapter,
            item: WidgetAdapterItem
        ) {
            // Clearing every flag before setting one leaves exactly one selected entry when item
            // belongs to items. An item outside the list is still marked, while every listed entry
            // is cleared.
            adapter.items.forEach { it.isSelected = false }
            item.isSelected = true
            // The adapter's u() is called once, after all flags have changed.
            adapter.u()
        }
    }
}
