/*
 * Backs a RecyclerView list that mixes workout day cards with week and phase summary rows, picking
 * a row layout from each item's class and workout status. The items list, the isPro flag and the
 * week status are shared by the bind code and by the companion helpers, which take the adapter and
 * a position. Binding a placeholder row recomputes isPro from shared preferences as a side effect,
 * so lock and background decisions made later read that value. Card taps come back through
 * onCardAction, onMoreOptionsClick and performCardAction, which use Firebase Remote Config flags
 * to pick between the host callbacks and the premium dialog.
 */
package app.evrotix.adapter

import com.galdeVik.pedro.gymWorkoutPlan.R
import app.ui.actions.ScreenEventHandler
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.billing2.AppHelpers
import workouttags.WorkoutLevelTag
import app.billing2.AppHelpers as SharedPrefsUtils
import app.task.FocusActionFunction
import app.task.ScreenActionReference
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel
import app.workout2.ExerciseStatus
import app.workout2.PhaseSummaryItem
import app.workout2.ResumeWeekModel
import app.workout2.WeekStatusModel
import app.workout2.WorkoutDataBindingInfoModel
import app.workout2.WorkoutInfoModel
import java.util.Calendar

/**
 * Each constructor lambda is a host callback: actionPlay receives the evroTixDayId and the chosen
 * CardAction, and updateWorkoutInfoModel is called on every placeholder bind.
 */
class EvroTixAdapter(
    val viewModel: EvroTixViewModel,
    val weekStatusModel: WeekStatusModel,
    val actionPlay: (String, CardAction) -> Any?,
    val openDialogPremium: () -> Any?,
    val moreOptionsClick: (View, WorkoutInfoModel) -> Any?,
    val actionFinish: () -> Any?,
    val updateWorkoutInfoModel: (WorkoutInfoModel) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds WorkoutInfoModel, ResumeWeekModel and PhaseSummaryItem entries in display order;
     * getItemViewType and the neighbour checks index into it directly.
     */
    val items: ArrayList<Any?> = ArrayList()
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Starts false, and in this class it is written only when a placeholder row binds, so rows
     * bound before that read false.
     */
    var isPro: Boolean = false

    companion object {
        /**
         * WorkoutLevelTag.valueOf throws IllegalArgumentException for a string that is not a
         * constant name, so status must be an exact enum name; ordinals 0, 1 and 2 select one, two
         * or three calendar icons.
         */
        fun getStatusDrawable(status: String, context: Context): Drawable? {
            return when (WorkoutLevelTag.valueOf(status).ordinal) {
                0 -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_card_gregorian_calendar
                    )
                }
                1 -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_card_double_gregorian_calendar
                    )
                }
                2 -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_card_triple_gregorian_calendar
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        fun getCardIcon(context: Context, status: String): Drawable? {

            // Only three exact status values map to a drawable; any other string returns null.
            return when (status) {
                "" -> ContextCompat.getDrawable(context, R.drawable.ic_card_completed)
                "COMPLETED" -> ContextCompat.getDrawable(context, R.drawable.ic_card_completed_plus)
                "CANCEL" -> ContextCompat.getDrawable(context, R.drawable.ic_card_skip_circle)
                else -> null
            }

        }

        /**
         * Uses the same ordinal mapping as getStatusDrawable, so the level text and icon stay
         * paired for a given tag.
         */
        fun getStatusText(status: String, context: Context): String {
            return when (WorkoutLevelTag.valueOf(status).ordinal) {
                0 -> context.getString(R.string.starter_level)
                1 -> context.getString(R.string.intermediary_level)
                2 -> context.getString(R.string.Performance_Level)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * A missing neighbour or one of another class throws, and the catch turns that into false.
         * For example, position 0 reads index -1, and a ResumeWeekModel before the row fails the
         * cast.
         */
        fun isConnectedToPrevious(adapter: EvroTixAdapter, position: Int): Boolean {
            try {
                val previous = adapter.items[position - 1] as WorkoutInfoModel
                val current = adapter.items[position] as WorkoutInfoModel
                // True only when both this row and the previous one are COMPLETED or ACTUAL, such
                // as a COMPLETED row followed by an ACTUAL row.
                if (previous.workoutStatus == "COMPLETED" || previous.workoutStatus == "ACTUAL") {
                    return current.workoutStatus == "COMPLETED" || current.workoutStatus == "ACTUAL"
                }
                return false
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Mirrors isConnectedToPrevious one index forward; the last row reads past the end and
         * returns false through the catch.
         */
        fun isConnectedToNext(adapter: EvroTixAdapter, position: Int): Boolean {
            try {
                val next = adapter.items[position + 1] as WorkoutInfoModel
                val current = adapter.items[position] as WorkoutInfoModel
                if (next.workoutStatus == "COMPLETED" || next.workoutStatus == "ACTUAL") {
                    return current.workoutStatus == "COMPLETED" || current.workoutStatus == "ACTUAL"
                }
                return false
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * With lock_all_custom_workouts on, the result is just isPro. With it off, the first row
         * of an ACTUAL week also counts, so position 0 gives true even when isPro is false.
         */
        fun shouldLockItem(adapter: EvroTixAdapter, position: Int): Boolean {
            var lock = false
            if (FirebaseRemoteConfig.getInstance()
                    .getBoolean("lock_all_custom_workouts")
            ) {
                lock = adapter.isPro
            } else {
                lock = adapter.isPro || (position == 0 && adapter.weekStatusModel.statusWeek == ExerciseStatus.ACTUAL)
            }
            return lock
        }
    }

    override fun getItemCount(): Int = items.size


    /**
     * Type codes: 1 for a WorkoutInfoModel whose status is ACTUAL, 2 for any other workout, 4 for
     * a PhaseSummaryItem and 3 for anything else. onCreateViewHolder must use the same codes.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is WorkoutInfoModel -> {
                if ((items[position] as WorkoutInfoModel).workoutStatus == "ACTUAL")
                    1
                else
                    2
            }
            item is PhaseSummaryItem -> {
                4
            }
            else -> {
                3
            }
        }
    }

    /**
     * Code 3 and any unknown code fall to the else branch and get a ResumeWeekViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> PlaceholderViewHolder(
                this,
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_running_workout,
                    parent,
                    false
                )
            )
            2 -> WorkoutViewHolder(
                this,
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_workout,
                    parent,
                    false
                )
            )
            4 -> ResumeStageViewHolder(
                this,
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_stage_completed,
                    parent,
                    false
                )
            )
            else -> ResumeWeekViewHolder(
                this,
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_week_completed,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each holder class casts items[position] to the model its view type implies, so the item's
     * class must not change between getItemViewType and this bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceholderViewHolder) {
            val workoutInfoModel = (items[position] as WorkoutInfoModel)

            // Pro while the activation code is still valid or a purchase flag is set
            val proContext = holder.binding.root.context
            val proPreferences = proContext.getSharedPreferences(proContext.packageName, 0)
            // The stored activation value is compared as epoch milliseconds against now, and the
            // -1 default never exceeds the current time. Without a stored value, pro then depends
            // only on the two boolean flags.
            val activationDate = SharedPrefsUtils.getLong(proContext, 0, "data_codigo_ativacao", -1L)
            holder.adapter.isPro = Calendar.getInstance().timeInMillis < activationDate ||
                    proPreferences.getBoolean("isLifetimePro", false) ||
                    proPreferences.getBoolean("isPRO", false)
            // The host callback runs before any view work, once for every bind of an ACTUAL row.
            holder.adapter.updateWorkoutInfoModel.invoke(workoutInfoModel)
            holder.binding.cardFour.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    R.color.titanium_light_30
                )
            )

            val preferencesContext = holder.binding.root.context
            val preferences = preferencesContext.getSharedPreferences(preferencesContext.packageName, 0)
            val activationDateMillis =
                SharedPrefsUtils.getLong(preferencesContext, 0, "data_codigo_ativacao", -1L)
            // Computes the same pro test again into a local value. Only this local value drives
            // infoContainer visibility below.
            val isPro = Calendar.getInstance().timeInMillis < activationDateMillis ||
                    preferences.getBoolean("isLifetimePro", false) ||
                    preferences.getBoolean("isPRO", false)
            val versionLayout = holder.adapter.remoteConfig.getString("custom_workout_lock_version")
            if (isPro) {
                holder.binding.infoContainer.visibility = View.GONE
            } else {
                // Any value other than DEFAULT or V1 leaves infoContainer visibility as inflated
                // or as left by an earlier bind of this recycled view.
                when (versionLayout) {
                    "DEFAULT" -> {
                        holder.binding.infoContainer.visibility = View.GONE
                    }
                    "V1" -> {
                        // The integers passed to WeekActionClickListener select the action; 2 is
                        // for the info container and 3 for cardTwo.
                        holder.binding.infoContainer.setOnClickListener(
                            WeekActionClickListener(
                                holder.adapter,
                                2
                            )
                        )
                        holder.binding.cardTwo.setOnClickListener(
                            WeekActionClickListener(
                                holder.adapter,
                                3
                            )
                        )
                        // The lock info shows only on the first row of a week whose status is
                        // ACTUAL.
                        if (position == 0 && holder.adapter.weekStatusModel.statusWeek == ExerciseStatus.ACTUAL) {
                            holder.binding.infoContainer.visibility = View.VISIBLE
                        } else {
                            holder.binding.infoContainer.visibility = View.GONE
                        }
                        if (position > 0 && (holder.adapter.weekStatusModel.statusWeek == ExerciseStatus.ACTUAL)) {
                            holder.binding.iconImage.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Runs after the V1 branch, so cardTwo ends up with code 4 whatever branch ran.
            holder.binding.cardTwo.setOnClickListener(WeekActionClickListener(holder.adapter, 4))

            val isFirst = position == 0
            val lastPosition = holder.adapter.items.lastIndex;
            val previausPosition = holder.adapter.items.lastIndex - 1;
            // A trailing summary row is ignored when finding the last workout. With items
            // [workout, workout, ResumeWeekModel], lastIndex is 2 and position 1 counts as last.
            val isLast = position == lastPosition || (position == previausPosition && holder.adapter.items.last() is ResumeWeekModel) || (position == previausPosition && holder.adapter.items.last() is PhaseSummaryItem)

            val dayOfWeek = workoutInfoModel.dayOfWeek

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. isToday2 is true only
            // when dayOfWeekToNumber returns that same numbering for the model's day.
            val currentDay = calendar.get(Calendar.DAY_OF_WEEK)

            val isToday2 = currentDay == AppHelpers.dayOfWeekToNumber(dayOfWeek)

            val isConnectedToPrevious = isConnectedToPrevious(holder.adapter, position)
            val isConnectedToNext = isConnectedToNext(holder.adapter, position)
            val adapter = holder.adapter
            val context = holder.binding.root.context
            val firebaseRemoteConfig =
                FirebaseRemoteConfig.getInstance()
            // The background comes from three cases. Lock-all with a non-pro user gives the pro
            // card. A non-pro user outside the first row of an ACTUAL week gets the title card
            // under the V1 flag and the pro card otherwise. Every other case gets the title card.
            val cardEvroTixBackground: Drawable? =
                if ((firebaseRemoteConfig.getBoolean(
                        "lock_all_custom_workouts"
                    ) && !adapter.isPro)
                ) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.card_custom_workout_pro
                    )
                } else if (!adapter.isPro && !(position == 0 && adapter.weekStatusModel.statusWeek == ExerciseStatus.ACTUAL)) {
                    if (
                        FirebaseRemoteConfig.getInstance().getString("custom_workout_premium_flow_and_exercise_details_block") == "V1"
                    ) {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.card_custom_workout_title
                        )
                    } else {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.card_custom_workout_pro
                        )
                    }
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.card_custom_workout_title
                    )
                }
            val dayOfWeek1 = holder.binding.root.context.getString(
                AppHelpers.dayStringToResId(
                    workoutInfoModel.dayOfWeek
                )
            )
            // Reads adapter.isPro, which was updated earlier in this same bind.
            val isLocked = shouldLockItem(holder.adapter, position)
            val levelTag = getStatusDrawable(
                workoutInfoModel.workoutLevelTag,
                holder.binding.root.context
            )
            val workoutLevelTag =
                getStatusText(workoutInfoModel.workoutLevelTag, holder.binding.root.context)
            // False only when the workout status is empty and the adapter reports pro; any
            // non-empty status makes it true.
            val isPro1 = workoutInfoModel.workoutStatus != "" || !holder.adapter.isPro
            // True for every status except COMPLETED and CANCEL, including ACTUAL.
            val cardDupleIcon =
                workoutInfoModel.workoutStatus != "COMPLETED" && workoutInfoModel.workoutStatus != "CANCEL"

            // These three strings are passed as fetched; an unset Remote Config key gives the
            // library's default string value.
            val title =  holder.adapter.remoteConfig.getString("custom_workout_lock_card_title")
            val description =  holder.adapter.remoteConfig.getString("custom_workout_lock_card_description")
            val cta = holder.adapter.remoteConfig.getString("custom_workout_lock_cta_text")

            // The constructor arguments are positional, so their order must match
            // WorkoutDataBindingInfoModel's parameters. The literal true and false are fixed for
            // every placeholder row.
            val binding = WorkoutDataBindingInfoModel(
                isFirst,
                isLast,
                true,
                isToday2,
                isConnectedToPrevious,
                isConnectedToNext,
                cardEvroTixBackground,
                false,
                dayOfWeek1,
                isLocked,
                levelTag,
                workoutLevelTag,
                isPro1,
                cardDupleIcon,
                title,
                description,
                cta
            )
            // Exposes the adapter to the layout as statusItem, so layout click bindings can reach
            // onCardAction and the other handlers.
            holder.binding.statusItem = holder.adapter
            holder.binding.detailItem = binding
            holder.binding.headerItem = workoutInfoModel

            // Both branches show cardThree; only the label changes between today and this week.
            if (isToday2) {
                holder.binding.cardThree.visibility = View.VISIBLE
                holder.binding.textEight.setText(R.string.today)
            } else {
                holder.binding.cardThree.visibility = View.VISIBLE
                holder.binding.textEight.setText(R.string.This_week)
            }
        } else if (holder is WorkoutViewHolder) {
            val workoutInfoModel = (items[position] as WorkoutInfoModel)
            // Non-ACTUAL workout rows delegate all binding to the holder and pass the position for
            // its own first and last checks.
            holder.bindWorkoutInfo(workoutInfoModel, position)
        } else if (holder is ResumeWeekViewHolder) {
            val data = items[position] as ResumeWeekModel
            holder.bindResumeWeek(data)
        } else if (holder is ResumeStageViewHolder) {
            holder.bind(items[position] as PhaseSummaryItem)
        }
    }

    /**
     * The call order sets precedence. A COMPLETED workout ignores PLAY_WORKOUT before any lock
     * check, and lock-all for a non-pro user then opens the premium dialog whatever the action.
     */
    fun onCardAction(
        workoutInfoModel: WorkoutInfoModel,
        actionInCard: CardAction,
        isPlaceHolder: Boolean
    ) {
        if (workoutInfoModel.workoutStatus == "COMPLETED" && actionInCard == CardAction.PLAY_WORKOUT) {
            return
        }

        if (FirebaseRemoteConfig.getInstance()
                .getBoolean("lock_all_custom_workouts") && !isPro
        ) {
            openDialogPremium.invoke()
            return
        }

        // Both branches make the same call. Together they pass a pro user, or a placeholder in an
        // ACTUAL week; because && binds tighter than ||, isPro alone is enough.
        if (!isPro && isPlaceHolder && weekStatusModel.statusWeek == ExerciseStatus.ACTUAL) {
            actionPlay.invoke(workoutInfoModel.evroTixDayId, actionInCard)
        } else if (isPro || isPlaceHolder && weekStatusModel.statusWeek == ExerciseStatus.ACTUAL) {
            actionPlay.invoke(workoutInfoModel.evroTixDayId, actionInCard)
        } else {
            // Under the V1 flag a locked user still reaches actionPlay for every action,
            // PLAY_WORKOUT included.
            if (FirebaseRemoteConfig.getInstance()
                    .getString("custom_workout_premium_flow_and_exercise_details_block") == "V1"
            ) {
                actionPlay.invoke(workoutInfoModel.evroTixDayId, actionInCard)
            } else {
                openDialogPremium.invoke()
            }

        }
    }

    /**
     * Uses the same lock-all gate and pass rule as onCardAction but forwards the clicked view to
     * moreOptionsClick and has no COMPLETED check.
     */
    fun onMoreOptionsClick(
        view: View,
        workoutInfoModel: WorkoutInfoModel,
        isPlaceHolder: Boolean
    ) {
        if (FirebaseRemoteConfig.getInstance()
                .getBoolean("lock_all_custom_workouts") && !isPro
        ) {
            openDialogPremium.invoke()
            return
        }

        if (isPro || isPlaceHolder && weekStatusModel.statusWeek == ExerciseStatus.ACTUAL) {
            moreOptionsClick.invoke(view, workoutInfoModel)
        } else {
            if (FirebaseRemoteConfig.getInstance()
                    .getString("custom_workout_premium_flow_and_exercise_details_block") == "V1"
            ) {
                moreOptionsClick.invoke(view, workoutInfoModel)
            } else {
                openDialogPremium.invoke()
            }

        }
    }

    /**
     * Differs from onCardAction in two ways: it has no COMPLETED check, and under the V1 flag a
     * locked user gets the premium dialog for PLAY_WORKOUT while other actions go to actionPlay.
     */
    fun performCardAction(
        workoutInfoModel: WorkoutInfoModel,
        actionInCard: CardAction,
        isPlaceHolder: Boolean
    ) {
        if (FirebaseRemoteConfig.getInstance()
                .getBoolean("lock_all_custom_workouts") && !isPro
        ) {
            openDialogPremium.invoke()
            return
        }
        if (isPro || isPlaceHolder && weekStatusModel.statusWeek == ExerciseStatus.ACTUAL) {
            actionPlay.invoke(workoutInfoModel.evroTixDayId, actionInCard)
        } else {
            if (FirebaseRemoteConfig.getInstance()
                    .getString("custom_workout_premium_flow_and_exercise_details_block") == "V1"
            ) {
                // equals on an enum compares identity, so this matches only the PLAY_WORKOUT
                // constant.
                if (actionInCard.equals(CardAction.PLAY_WORKOUT))
                    openDialogPremium.invoke()
                else
                    actionPlay.invoke(
                        workoutInfoModel.evroTixDayId,
                        actionInCard
                    )
            } else {
                openDialogPremium.invoke()
            }

        }
    }
}
