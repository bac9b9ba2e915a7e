/*
 * Binds one workout card, deciding Pro status from a stored activation expiry and two stored
 * flags, then using Remote Config values to choose lock overlays, button actions and the card
 * icon. The Pro result is also written to the shared adapter, whose items, weekStatusModel and
 * remoteConfig are read here, so each bind depends on adapter state. All derived flags go into a
 * WorkoutDataBindingInfoModel, which the layout's data-binding variables receive along with the
 * workout.
 */
package app.evrotix.adapter

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing2.AppHelpers.dayStringToResId
import app.phase.WorkoutDetailBinding
import app.phase.WorkoutItemBinding
import app.billing2.AppHelpers.readLongPref
import app.workout2.ExerciseStatus
import app.workout2.PhaseSummaryItem
import app.workout2.ResumeWeekModel
import app.workout2.WorkoutDataBindingInfoModel
import app.workout2.WorkoutInfoModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar

class WorkoutViewHolder(val adapter: EvroTixAdapter, val binding: WorkoutDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * position must be the row's index in adapter.items, because the first, last, connection and
     * lock checks all use it.
     */
    fun bindWorkoutInfo(data: WorkoutInfoModel, position: Int) {
        binding.card.setCardBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.cardBg)
        )
        val context = binding.root.context
        val sharedPreferences = context.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE
        )
        // Pro while the activation code has not expired or a lifetime/PRO flag is stored
        val dueDate = readLongPref(context, 0, "data_codigo_ativacao", -1L)
        // A missing expiry reads as -1, so the time check fails and only the two boolean flags can
        // grant Pro.
        val isPro = Calendar.getInstance().timeInMillis < dueDate
                || sharedPreferences.getBoolean("isLifetimePro", false)
                || sharedPreferences.getBoolean("isPRO", false)
        val lockedVersion = adapter.remoteConfig.getString("custom_workout_lock_version")

        if (isPro) {
            binding.lockOverlay.visibility = View.GONE
        } else {
            // Any lock version other than DEFAULT or V1 leaves the overlay and button listeners as
            // they were before this bind.
            if (lockedVersion == "DEFAULT") {
                binding.lockOverlay.visibility = View.GONE
            } else if (lockedVersion == "V1") {
                // Under V1 the play and finish buttons send action codes 5 and 6 for every
                // position.
                binding.playButton.setOnClickListener(
                    WeekActionClickListener(
                        adapter,
                        5
                    )
                )
                binding.finishButton.setOnClickListener(
                    WeekActionClickListener(
                        adapter,
                        6
                    )
                )

                // Only the current week's first workout stays playable without Pro
                if (position == 0 && adapter.weekStatusModel.statusWeek == ExerciseStatus.ACTUAL)  {
                    binding.playButton.visibility = View.VISIBLE
                    binding.lockOverlay.visibility = View.GONE
                } else {
                    binding.lockOverlay.visibility = View.VISIBLE
                }

            }
        }

        val adapterContext = binding.root.context
        val adapterPreferences = adapterContext.getSharedPreferences(
            adapterContext.packageName, Context.MODE_PRIVATE
        )
        val adapterDueDate = readLongPref(adapterContext, 0, "data_codigo_ativacao", -1L)
        // The adapter's isPro is set before the callback and before the icon and level-tag checks
        // below read it.
        adapter.isPro = Calendar.getInstance().timeInMillis < adapterDueDate
                || adapterPreferences.getBoolean("isLifetimePro", false)
                || adapterPreferences.getBoolean("isPRO", false)
        // The adapter's callback receives the workout on every call of this method.
        adapter.updateWorkoutInfoModel.invoke(data)

        val isFirst = position == 0
        // For example, with five items whose last is a ResumeWeekModel, lastIndex is 4, so
        // position 3 counts as last. A trailing PhaseSummaryItem is handled the same way.
        val isLast = position == adapter.items.lastIndex
                || position == adapter.items.lastIndex - 1 && adapter.items.last() is ResumeWeekModel
                || position == adapter.items.lastIndex - 1 && adapter.items.last() is PhaseSummaryItem
        val isTopConnected = EvroTixAdapter.isConnectedToPrevious(adapter, position)
        val isBottomConnected = EvroTixAdapter.isConnectedToNext(adapter, position)
        // A completed workout gets the lock graphic when the user is not Pro and the lock version
        // is V1. Otherwise, lock_all_custom_workouts gives non-Pro users the launcher foreground.
        // Pro users and the current week's first workout get the status icon. Other non-Pro users
        // get the status icon only when the premium-flow key is V1, and the launcher foreground
        // otherwise.
        val iconRes = if(data.workoutStatus == "COMPLETED" && !adapter.isPro && adapter.remoteConfig.getString("custom_workout_lock_version") == "V1") {
            ContextCompat.getDrawable(context, R.drawable.ic_lock_graphic_card)
        } else {
            if (FirebaseRemoteConfig.getInstance()
                    .getBoolean("lock_all_custom_workouts") && !adapter.isPro
            ) {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_launcher_foreground
                )
            } else if (adapter.isPro || (position == 0 && adapter.weekStatusModel.statusWeek == ExerciseStatus.ACTUAL)) {
                EvroTixAdapter.getCardIcon(
                    context,
                    data.workoutStatus
                )
            } else if (FirebaseRemoteConfig.getInstance()
                    .getString("custom_workout_premium_flow_and_exercise_details_block") == "V1"
            ) {
                EvroTixAdapter.getCardIcon(
                    context,
                    data.workoutStatus
                )
            } else {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_launcher_foreground
                )
            }
        }
        val isCompleted = data.workoutStatus == "COMPLETED"
        val day = binding.root.context.getString(dayStringToResId(data.dayOfWeek))
        val isLocked = EvroTixAdapter.shouldLockItem(adapter, position)
        val levelIcon = EvroTixAdapter.getStatusDrawable(data.workoutLevelTag, binding.root.context)
        val levelTag = EvroTixAdapter.getStatusText(data.workoutLevelTag, binding.root.context)
        // This is true for every non-Pro user, and for a Pro user only when the workout status is
        // non-empty.
        val hasLevelTag = data.workoutStatus.isNotEmpty() || !adapter.isPro
        val isTodayVisable = data.workoutStatus != "COMPLETED" &&  data.workoutStatus != "CANCEL"
        val lockCardTitle = adapter.remoteConfig.getString("custom_workout_lock_card_title")
        val lockCardDescription = adapter.remoteConfig.getString("custom_workout_lock_card_description")
        val lockCardCtcText = adapter.remoteConfig.getString("custom_workout_lock_cta_text")

        // The arguments are positional, and the two false values fill the third and fourth
        // parameters, so their order must follow the model's constructor.
        val selection = WorkoutDataBindingInfoModel(
            isFirst,
            isLast,
            false,
            false,
            isTopConnected,
            isBottomConnected,
            iconRes,
            isCompleted,
            day,
            isLocked,
            levelIcon,
            levelTag,
            hasLevelTag,
            isTodayVisable,
            lockCardTitle,
            lockCardDescription,
            lockCardCtcText
        )

        binding.apply {
            // The cast throws ClassCastException unless the binding is a WorkoutItemBinding. After
            // it, adapter, setSelection and setSummary refer to that binding's variables.
            this as WorkoutItemBinding
            this.adapter = this@WorkoutViewHolder.adapter
            setSelection(selection)
            setSummary(data)
        }
    }
}
