/*
 * Supplies the workout assistant's pager with one fragment per exercise in items, taking stable
 * ids from the parallel list itemIds. A single exercise gets a CurrentExerciseFragment, while two
 * or more get WorkoutSuperSerie pages tagged first, middle or last. runningPosition, nextPosition,
 * isTimerActive and workoutDay go into each page's arguments when the page is created. The payload
 * form of onBindViewHolder later pushes their current values into pages that already exist.
 * setTimerActive refreshes the two positions from the service, when one is set, and then redraws
 * every page.
 */
package app.workout.ui4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.catalog.CatalogProvider
import app.lifecycle.PagerFragmentAdapter
import app.lifecycle.PagerFragmentHolder
import app.recycler.BaseViewHolder
import app.workout.assistant2.CurrentExerciseFragment
import app.workout.assistant2.WorkoutSuperSerieFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import workout.WorkoutAssistantFragmentArgs
import workout.WorkoutAssistantSuperSerieFragmentArgs

class WorkoutPagerAdapter(val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    PagerFragmentAdapter(fragmentManager, lifecycle) {
    val items = ArrayList<WorkoutExerciseModel>()
    /**
     * Must match items in length and order: getItemId reads itemIds[position] and containsItem
     * searches this list.
     */
    val itemIds = ArrayList<Long>()
    /**
     * setTimerActive copies the positions from this service; while it is null, runningPosition and
     * nextPosition keep their previous values.
     */
    var service: RealTimeWorkoutAssistantService? = null
    var runningPosition: Int = -1
    var nextPosition: Int = -1
    @JvmField
    var isTimerActive = false
    var workoutDay: WorkoutDay? = null
    var workout: WorkoutDay?
        get() = workoutDay
        set(value) { workoutDay = value }
    val exercisesList get() = items

    /** Rebinds every page; the pages read WorkoutAssistant1RMActivity.isEditMode. */
    fun setEditMode(enabled: Boolean) = notifyDataSetChanged()
    fun refresh() = notifyDataSetChanged()
    fun u() = notifyDataSetChanged()

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.any { it == itemId }
    }

    /**
     * The arguments capture the fields as they are at creation; later changes reach the page
     * through the payload bind below.
     */
    override fun createFragment(position: Int): Fragment {
        if (items.size == 1) {
            // Use the standard fragment only if there's 1 item
            return CurrentExerciseFragment().apply {
                val item = items[position]
                arguments = Bundle().apply {
                    putSerializable(
                        "BUNDLE_ARGS",
                        WorkoutAssistantFragmentArgs(
                            item,
                            runningPosition,
                            workoutDay,
                            isTimerActive
                        )
                    )
                }
            }
        } else if (items.size >= 2) {
            // if there's more than 1 item, creates a SuperSerie Fragment
            return WorkoutSuperSerieFragment().apply {
                val item = items[position]
                val pos = position
                // With three items, position 0 is "first", 1 is "middle" and 2 is "last". This
                // branch needs at least two items, so 0 and size - 1 never coincide.
                val superSerieTag = when (position) {
                    0 -> "first"
                    items.size - 1 -> "last"
                    else -> "middle"
                }
                arguments = Bundle().apply {
                    putSerializable(
                        "BUNDLE_ARGS",
                        WorkoutAssistantSuperSerieFragmentArgs(
                            position,
                            item,
                            superSerieTag,
                            nextPosition == position,
                            runningPosition,
                            nextPosition,
                            pos,
                            workoutDay
                        )
                    )
                }
            }
        }
        // An empty list falls through to a bare Fragment.
        return Fragment()
    }

    override fun onBindViewHolder(
        holder: PagerFragmentHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val fragmentHolder = holder
        // The page is found by the tag "f" plus the holder's item id, so an existing page is
        // updated in place instead of being recreated.
        val activeFragment =
            fragmentManager.findFragmentByTag("f" + fragmentHolder.itemId)
        // A page of neither fragment type, including one not found under that tag, goes to the
        // two-argument onBindViewHolder.
        when (activeFragment) {
            is WorkoutSuperSerieFragment -> {
                val superSerieTag = when (position) {
                    0 -> "first"
                    items.size - 1 -> "last"
                    else -> "middle"
                }
                activeFragment.selectedSeriePosition = runningPosition
                activeFragment.highlighted = nextPosition == position
                activeFragment.lastSeriePosition = nextPosition
                activeFragment.positionTag = superSerieTag
                activeFragment.refreshSeries()
                activeFragment.updateCardLayout()
                activeFragment.seriesAdapter.allVisible = isTimerActive
            }

            is CurrentExerciseFragment -> {
                // The index and the adapter's selection are reset only when the running position
                // differs; show1RM is likewise assigned only when the flag has changed.
                if (activeFragment.exerciseIndex != runningPosition) {
                    activeFragment.exerciseIndex = runningPosition
                    activeFragment.adapter.setSelectedPosition(
                        runningPosition
                    )
                }
                activeFragment.adapter.hasPendingInsert = isTimerActive
                val showOneRep =
                    CatalogProvider.getFlag(activeFragment.requireContext(), "SHOW_1RM")
                if (showOneRep != activeFragment.show1RM) {
                    activeFragment.show1RM = showOneRep
                }
            }

            else -> onBindViewHolder(fragmentHolder, position)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    fun setTimerActive(active: Boolean) {
        // Passing the current state returns at once, with no redraw.
        if (isTimerActive == active) return
        // For example, with the service at serie 2 and indexInSuperSerie returning 1, the pages
        // are redrawn with runningPosition 2 and nextPosition 1.
        service?.let {
            runningPosition = it.currentSeriePosition
            nextPosition = it.indexInSuperSerie()
        }
        isTimerActive = active
        notifyDataSetChanged()
    }
}
