/*
 * Binds one week row. It first sets the status icon, then builds a fresh EvroTixAdapter whose
 * callbacks forward to the StageAdapter's expandedCallback. It then decides expansion and
 * scrolling from the StageAdapter's shared expandedPosition, autoExpand and pendingScroll. Last,
 * it refills the new adapter with the week's workoutDays.
 */
package app.evrotix.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import databinding.ItemExpandableListBinding
import m1.h_2
import app.workout2.ExerciseStatus
import app.workout2.WeekStatusModel
import app.workout2.WorkoutInfoModel
import u2.l0_2

/**
 * Binds one expandable week row and feeds its workout days into a EvroTixAdapter.
 */
class WeekStatusViewHolder(
    val adapter: StageAdapter,
    val binding: ItemExpandableListBinding
) : l0_2(binding.root) {

    fun bind(weekStatusModel: WeekStatusModel, position: Int) {

        // The icon depends on enum order: ordinal 0 gets ic_play, 1 gets ic_check_circle, and any
        // later status gets none.
        binding.icon = when (weekStatusModel.statusWeek.ordinal) {
            0 -> h_2.getDrawable(binding.root.context, R.drawable.ic_play)
            1 -> h_2.getDrawable(binding.root.context, R.drawable.ic_check_circle)
            else -> null
        }

        // A new adapter replaces the StageAdapter's field on every bind. Its last callback passes
        // its argument to refreshWorkoutDayCount.
        adapter.adapter = EvroTixAdapter(
            adapter.viewModel,
            weekStatusModel,
            this::actionPlay,
            this::openDialogPremium,
            this::moreOptionsClick,
            this::actionFinish,
            { adapter.expandedCallback.refreshWorkoutDayCount(it) }
        )



        binding.mExpandableLayout.b(false)

        // The ACTUAL row sets expandedPosition; a non-ACTUAL row resets it to -1 only when it
        // holds that position itself.
        if (adapter.autoExpand) {
            if (weekStatusModel.statusWeek == ExerciseStatus.ACTUAL) {
                binding.mExpandableLayout.b(true)
                binding.isExpanded = true
                adapter.expandedPosition = position
            } else if (adapter.expandedPosition == position) {
                adapter.expandedPosition = -1;
            }
        }
        // When no row is expanded, the flag is set so that the next bind of the expanded row calls
        // b(true) instead of scrolling.
        if(adapter.expandedPosition == -1) {
            adapter.pendingScroll = true
        }
        if (adapter.expandedPosition == position) {
            if(adapter.pendingScroll){
                binding.mExpandableLayout.b(true)
                adapter.pendingScroll = false
            }
            else{
                // Without the flag, the expanded row scrolls its layout to its own top after 400
                // ms on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.mExpandableLayout.smoothScrollTo(0,binding.mExpandableLayout.top,true)
                }, 400)
            }
        }

        binding.mExpandedPosition = adapter.expandedPosition
        binding.isExpanded = false
        binding.setExerciseItem(weekStatusModel)
        binding.adapter = adapter.adapter
        binding.viewModel = this
        binding.position = position

        // These are the items of the adapter just created, so after clearing they hold only this
        // week's workoutDays.
        val items = adapter.adapter.items
        items.clear()
        items.addAll(weekStatusModel.workoutDays)
        adapter.adapter.notifyDataSetChanged()
    }

    /**
     * These private forwarders are passed as function references to EvroTixAdapter. Each one
     * delegates to expandedCallback unchanged.
     */
    private fun actionPlay(workoutId: String, action: CardAction) {
        adapter.expandedCallback.actionPlay(workoutId, action)
    }

    private fun openDialogPremium() {
        adapter.expandedCallback.openDialogPremium()
    }

    private fun moreOptionsClick(view: View, workoutInfo: WorkoutInfoModel) {
        adapter.expandedCallback.moreOptionsClick(view, workoutInfo)
    }

    private fun actionFinish() {
        adapter.expandedCallback.actionFinish()
    }
}
