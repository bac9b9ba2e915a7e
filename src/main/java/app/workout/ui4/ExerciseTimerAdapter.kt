package app.workout.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.p_2
import androidx.compose.ui.platform.ComposeView
import app.analytics2.FirebaseEventLogger
import app.binding.PlanItemBinding
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

class ExerciseTimerAdapter(
    val context: Context,
    val registerFirebaseEvents: FirebaseEventLogger,
    val configExerciseListVersion: String,
    val listening: SerieCallbacks
) : BaseAdapter2() {
    /**
     * The exercises sheet's list: a tap on an exercise row (onSerieChanged) jumps to it,
     * onGoTo(model, exercise position, series 0); the row's other events (its options, the done
     * toggle, a drag) go to the sheet's [rowEvents].
     */
    constructor(context: Context, registerFirebaseEvents: FirebaseEventLogger, configExerciseListVersion: String, rowEvents: SerieCallbacks, onGoTo: (Any?, Int, Int) -> Unit) :
        this(context, registerFirebaseEvents, configExerciseListVersion, object : SerieCallbacks by rowEvents {
            override fun onSerieChanged(i: Int) = onGoTo(null, i, 0)
        })

    /** Redraws every row. */
    fun u() = notifyDataSetChanged()

    val items = ArrayList<WorkoutExerciseModel>()
    val delayMs = 500

    /**
     * -1 means not set, for all of these fields.
     */
    var startTimestamp: Long = -1

    var runningIndex: Int = -1
    var nextIndex: Int = -1
    var previousIndex: Int = -1
    /** The row picked by its selection toggle (DispatchFunction kind 17), -1 for none. */
    var selectedIndex: Int = -1

    /** The list version under the name the row binder reads ("V1", "V2", ...). */
    val configVersion: String get() = configExerciseListVersion

    val compactInfo = FirebaseRemoteConfig.getInstance().getBoolean("show_compact_exercise_info")

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val modelWorkout = items[position]
        // A row that is both current and next shows RUNNING.
        val state = when {
            position == currentPosition -> SeriesState.RUNNING
            position != -1 && position == nextIndex -> SeriesState.NEXT
            else -> SeriesState.NONE
        }
        val currentState = items[position]
        val timerHolder = holder as ComposeViewHolder
        with(timerHolder.binding) {
            val layout = layout as ViewGroup
            // Clearing first keeps recycled holders from stacking one ComposeView per bind.
            layout.removeAllViews()
            val composeView = ComposeView(layout.context).apply {
                setContent {
                    // The row's composable body, run in this composition.
                    ComposeSerieRow(
                        timerHolder.adapter,
                        timerHolder,
                        modelWorkout,
                        state
                    ).invoke(p_2.of(currentComposer), 0)
                }
            }
            layout.addView(
                composeView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = PlanItemBinding.inflateSettings(
            LayoutInflater.from(parent.context),
            parent
        )
        return ComposeViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(position: Int, list: ArrayList<WorkoutExerciseModel>) {
        items.clear()
        items.addAll(list)
        // Neither notifies the adapter nor recomputes nextIndex.
        currentPosition = position;
    }

    var currentPosition: Int = 0

    /** The event logger under the name the drag callback logs through. */
    val firebaseEvents: FirebaseEventLogger get() = registerFirebaseEvents

    /** ReorderCallback's view of the row callbacks: a move swaps the two exercises, a drop redraws the rows. */
    inner class ReorderListener {
        fun onItemMoved(from: Int, to: Int) = listening.onSeriesSwapped(from, to)
        fun onDragFinished() = u()
        /** A row's selection was cleared (DeferredInitializer kind 1): the row callbacks hear of that row. */
        fun onPositionChanged(position: Int) = listening.onSerieChanged(position)
    }

    val listener = ReorderListener()

    /** Moves one row a slot as it is dragged past its neighbour. */
    fun moveItem(from: Int, to: Int) {
        java.util.Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }

    /** Recomputes nextIndex and redraws, the two steps setItems leaves out. */
    fun refresh() {
        updateNextIndex()
        notifyDataSetChanged()
    }

    /**
     * Finds the first unfinished item after currentPosition, wrapping to the start and never
     * picking currentPosition itself. It stays -1 for fewer than two items, an out-of-range
     * position, or when everything else is finished.
     */
    fun updateNextIndex() {
        nextIndex = -1
        if (items.isEmpty() || currentPosition < 0 || currentPosition >= items.size || items.size == 1) return
        // An exercise that follows a super serie member is skipped
        for (i in currentPosition + 1 until items.size) {
            // Example: current 0, item 1 finished with flag_super_serie 1. Index 2 is skipped
            // because its predecessor is flagged, so index 3 is tried next.
            if ((i <= 0 || items[i - 1].flag_super_serie != 1) && !items[i].isFinished) {
                nextIndex = i
                return
            }
        }
        for (i in 0 until currentPosition) {
            // i <= 0 lets index 0 be chosen, since it has no predecessor to check.
            if ((i <= 0 || items[i - 1].flag_super_serie != 1) && !items[i].isFinished) {
                nextIndex = i
                return
            }
        }
    }
}
