/*
 * Shows a mixed list of StageInfoModel and WeekStatusModel rows. t gives 1 for a stage and 2 for
 * anything else, and F inflates the phase layout for 1 and the expandable layout otherwise. Week
 * rows read and write the shared fields expandedPosition, autoExpand and pendingScroll through
 * WeekStatusViewHolder. Each week bind also replaces the adapter field.
 */
package app.evrotix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemExpandableListBinding
import databinding.ItemPhaseBinding
import app.workout2.ExerciseStatus
import app.workout2.StageInfoModel
import app.workout2.WeekStatusModel
import u2.L_2
import u2.l0_2
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel

class StageAdapter(
    val viewModel: EvroTixViewModel, val expandedCallback : ActivitiesFragment
) : L_2() {

    val items: ArrayList<Any> = ArrayList()
    /**
     * WeekStatusViewHolder.bind assigns a new EvroTixAdapter here on every week bind, so this
     * holds the adapter of the most recently bound week.
     */
    lateinit var adapter : EvroTixAdapter

    /**
     * -1 means no week row is marked expanded.
     */
    var expandedPosition = -1

    /** Opens the week row the user taps (ExpandableSectionBinding). */
    @JvmField
    val helper = ExpandableHeaderHelper(this)
    var autoExpand = true
    var pendingScroll = false

    override fun D(holder: l0_2, position: Int) {
        when (holder) {
            is StageViewHolder -> {
                (items[position] as StageInfoModel).let { phase ->
                    holder.binding.phase = phase

                    holder.binding.viewModel = holder.adapter.viewModel
                }
            }

            is WeekStatusViewHolder -> {
                val item = items[position] as WeekStatusModel
                // The position is passed in so the holder can compare it with expandedPosition.
                holder.bind(item,position)
            }
        }
    }

    override fun F(parent: ViewGroup, viewType: Int): l0_2 {
        return when (viewType) {
            1 -> {
                val itemBinding = ItemPhaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                StageViewHolder(this, itemBinding)
            }

            else -> {
                val itemBinding = ItemExpandableListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WeekStatusViewHolder(this, itemBinding)
            }
        }
    }

    /**
     * Returns the index of the first week whose status is ACTUAL. It returns 0 when none is
     * ACTUAL, including when items is empty.
     */
    fun findCurrentWeekIndex(): Int {
        items.forEachIndexed { index, item ->
            if (item is WeekStatusModel && item.statusWeek == ExerciseStatus.ACTUAL)
                return index
        }
        return 0
    }

    override fun r(): Int {
        return items.size
    }

    /**
     * Any element that is not a StageInfoModel gets 2, and the binding code then casts it to
     * WeekStatusModel.
     */
    override fun t(position: Int): Int =
        if (items[position] is StageInfoModel) 1 else 2
}
