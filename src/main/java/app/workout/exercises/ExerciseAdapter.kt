/*
 * Backs a draggable RecyclerView list of a workout's exercises. setItems loads the rows, and
 * onCreateViewHolder inflates a row and records its default end margin. onBindViewHolder then uses
 * remote-config values and the pro state kept in shared preferences to pick, per row, the normal
 * exercise card, a compose-built locked card, or the detail card, before
 * ExerciseViewHolder.bindExercise fills in the content. Any row can be dragged, and onMoveItem
 * reorders items, renumbers every position, clears super-set flags, saves the whole list through
 * the activity's database and copies the new order into the activity's exercises list.
 */
package app.workout.exercises

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.billing2.AppHelpers
import app.workout.exercises.ExerciseRowBinding as ProgressScreenBinding
import app.compose.createComposeView
import app.helpers.AppUtils
import app.model4.ExerciseItemModel
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import app.ui.actions.DeferredAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import java.util.Calendar

/**
 * Both listening and context hold the same list screen type; a null workoutDay turns off the
 * premium-flow branch in onBindViewHolder.
 */
class ExerciseAdapter(
    val listening: WorkoutExerciseListActivity,
    val context: WorkoutExerciseListActivity,
    val workoutDay: EvroTixDay?
) : BaseAdapter2(),
    DraggableItemAdapter<BaseViewHolder> {
    /**
     * Backing list that getItemCount, getItemId and every bind index into; both setItems and
     * onMoveItem follow their changes with notifyDataSetChanged.
     */
    val items: MutableList<ExerciseItemModel> = ArrayList()

    /** The end margin of linearLayoutExercise as inflated from the row layout. */
    private var defaultExerciseMarginEnd = 0

    /** The list screen, as the row listeners call it. */
    val listener: WorkoutExerciseListActivity get() = listening

    /** The list screen, as the premium card's click reads it. */
    val activity: WorkoutExerciseListActivity get() = context

    /**
     * Read once when the adapter is built, so a later remote-config fetch changes nothing until a
     * new adapter exists; the view holder uses it to choose the compact series summary.
     */
    val showCompactInfo: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("show_compact_exercise_info")

    /**
     * Replaces the whole list without diffing, so every visible row is rebound.
     */
    fun setItems(list: List<ExerciseItemModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ProgressScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each newly created holder overwrites this with the layout's inflated margin, which
        // onBindViewHolder restores on rows other than the narrowed first row.
        defaultExerciseMarginEnd =
            (binding.linearLayoutExercise.layoutParams as ConstraintLayout.LayoutParams).marginEnd
        return ExerciseViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder as ExerciseViewHolder
        // The premium flow applies only when the remote value is exactly V1 and a workout day was
        // given.
        val premiumFlowRemote =
            FirebaseRemoteConfig.getInstance()
                .getString("custom_workout_premium_flow_and_exercise_details_block") == "V1" &&
                workoutDay != null

        val oldPremiumVersion = FirebaseRemoteConfig.getInstance()
            .getString("old_premium_app_block_version")

        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val preferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val activationCode = preferences.getLong("data_codigo_ativacao", -1)
        val currentCalendar = Calendar.getInstance()

        // The stored data_codigo_ativacao value is compared as a time in millis: a future value
        // counts as pro, and the -1 default never exceeds the current time; either pro flag also
        // counts.
        val isPro = currentCalendar.timeInMillis < activationCode ||
                prefs.getBoolean("isLifetimePro", false) ||
                prefs.getBoolean("isPRO", false)

        val isUserOldPro = AppHelpers.getBooleanPreference(context, "IS_USER_OLD_PRO", false)
        // && binds tighter than ||, so row 0 is never locked; later rows lock for non-pro users
        // under the premium flow, or for users flagged as old pro when the old-premium block is
        // V1. With four exercises under the premium flow, rows 1 to 3 are locked.
        if (premiumFlowRemote && position > 0 && !isPro ||
            isUserOldPro && !isPro && oldPremiumVersion == "V1" && position > 0
        ) {
            // On Android 12 and above the locked row keeps its card with compose content; below
            // that the card is hidden, the detail card shown, and no exercise data is bound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Swap the card content for a compose view only once per card
                if (viewHolder.binding.cardView.children.none { it is ComposeView }) {
                    // constraintLayoutCardView is taken out of the card and handed to
                    // createComposeView, and a recycled holder that already has a ComposeView
                    // child keeps it.
                    viewHolder.binding.cardView.removeView(viewHolder.binding.constraintLayoutCardView)
                    viewHolder.binding.cardView.addView(
                        viewHolder.binding.rootLayout.context.createComposeView(
                            viewHolder.binding.constraintLayoutCardView,
                            12,
                            false,
                            DeferredAction(this, 21)
                        )
                    )
                }
                viewHolder.bindExercise(items[position], position)
            } else {
                viewHolder.binding.cardView.visibility = View.GONE
                viewHolder.binding.detailCard.visibility = View.VISIBLE
            }
        } else {
            // Visibility is set both ways because a holder may be recycled between locked and
            // unlocked rows.
            viewHolder.binding.cardView.visibility = View.VISIBLE
            viewHolder.binding.detailCard.visibility = View.GONE
            viewHolder.bindExercise(items[position], position)

        }


        // The first row under the premium flow hides its trailing icon and sets its end margin to
        // 16dp in pixels, for example 42px at a display density of 2.625.
        if (position == 0 && !isPro && premiumFlowRemote) {
            viewHolder.binding.iconImage.visibility = View.GONE
            val params =
                viewHolder.binding.linearLayoutExercise.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                context.resources.displayMetrics
            ).toInt()
            viewHolder.binding.linearLayoutExercise.layoutParams = params
        } else {
            viewHolder.binding.iconImage.visibility = View.VISIBLE
            val params =
                viewHolder.binding.linearLayoutExercise.layoutParams as ConstraintLayout.LayoutParams
            // Other rows get the inflated margin back, undoing the first-row change on a recycled
            // holder.
            params.marginEnd = defaultExerciseMarginEnd
            viewHolder.binding.linearLayoutExercise.layoutParams = params
        }

    }

    /**
     * Called by the drag library when a row moves. Moving index 3 to 0 in [A,B,C,D] gives
     * [D,A,B,C], with positions renumbered 0 to 3. The moved item's flag_super_serie is set to -1,
     * so it is no longer drawn as linked to the row below.
     */
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        val item = items.removeAt(fromPosition)
        item.workoutExercise.flag_super_serie = -1
        items.add(toPosition, item)

        val workoutExercises: MutableList<WorkoutExercise> = mutableListOf()
        for (i in items.indices) {
            items[i].workoutExercise.position = i
            workoutExercises.add(items[i].workoutExercise)
        }

        (AppUtils.getFromEnd(1, workoutExercises) as WorkoutExercise).flag_super_serie = -1
        // Every exercise is written, not just the moved one, because all of their positions may
        // have shifted.
        listening.dbInstance.insertWorkoutExercisesInBatch(workoutExercises)

        listening.analytics.registerSimpleEvent("drag_position_exercise")
        listening.firebaseAnalytics.logEvent("drag_position_exercise")

        // Keeps the activity's exercises list in the same order as the adapter.
        listening.exercises.clear()
        listening.exercises.addAll(workoutExercises)

        // Points each row at the exercise at its index, then redraws all rows so the super-set
        // connectors and click positions follow the new order.
        val exerciseAdapter = this
        exerciseAdapter.items.forEachIndexed { index, exerciseItem ->
            exerciseItem.workoutExercise = workoutExercises[index]
        }
        exerciseAdapter.notifyDataSetChanged()

    }

    /**
     * Returning true tells RecyclerView to reuse the holder even when its view has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        holder as ExerciseViewHolder
        return true
    }

    // Any row can be dragged from anywhere on it and dropped at any position; the list is redrawn
    // when a drag starts and ends.
    override fun onCheckCanStartDrag(holder: BaseViewHolder, position: Int, x: Int, y: Int): Boolean = true

    override fun onGetItemDraggableRange(holder: BaseViewHolder, position: Int): ItemDraggableRange? = null

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onItemDragStarted(position: Int) = notifyDataSetChanged()

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) = notifyDataSetChanged()

    override fun onViewRecycled(holder: BaseViewHolder) {
        holder as ExerciseViewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The drag library tracks rows by these ids, so rows that share a dragPosition look the same
     * to it.
     */
    override fun getItemId(position: Int): Long {
        return items[position].dragPosition.toLong()
    }
}
