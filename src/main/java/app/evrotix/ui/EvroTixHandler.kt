/*
 * Routes the EvroTix screen's observed values, its back press and its toolbar menu to actions on
 * EvroTixActivity. Each instance holds one kind number, and invoke casts the payload to the type
 * that kind expects, so pairing a kind with the wrong payload throws ClassCastException. The Relay
 * subclasses fix kinds 1 to 11 for LiveData observers, and OnBack fixes kind 0. Shared state lives
 * on the activity: evroTixInfo and binding for the header, adapter and adapterStage for the day
 * and phase lists, and lastPhasePosition, skipPhaseAnimation and currentPhaseNumber for phase
 * selection.
 */
package app.evrotix.ui

import app.analytics2.EventTracker
import app.billing2.AppHelpers
import app.callbacks2.BackCallbackBase
import app.evrotix.adapter.CardAction
import app.editor.NextStageInfoFragment
import app.exercise.tabs.NavigationClickListener
import goals.GoalTagFormatter
import app.model.workout.EvroTixDayWithAction
import app.model.workout.PhaseInfo
import app.model.workout.ShowTutorialEvent
import app.model.workout.WorkoutAction
import app.task.TaskRunnable
import app.tutorial.TutorialOverlayBuilder
import app.ui.adapters.MultiClickListener
import app.ui.dialogs.TipDialogFragment
import app.util6.WorkoutUtils
import androidx.core.content.ContextCompat as ColorResolver
import android.content.Context
import android.content.Intent
import android.transition.TransitionInflater
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

class EvroTixHandler(val activity: EvroTixActivity, val index: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                obj as BackCallbackBase
                // The payload is only type-checked. The activity finishes first, and the window
                // transitions are set afterwards.
                activity.finish()
                activity.window.exitTransition = TransitionInflater.from(activity).inflateTransition(R.transition.fade)
                activity.window.enterTransition = TransitionInflater.from(activity).inflateTransition(R.transition.slide_in_right)
            }
            1 -> {
                obj as EvroTixDayWithAction
                // Only a play action can be diverted to the landing page; any other card action
                // opens the day's exercise list under the "tipoTreino" extra.
                if (obj.actionInCard  == CardAction.PLAY_WORKOUT) {
                    val preferencesOfPRO = AppHelpers.getBooleanPreference(activity, "IS_USER_OLD_PRO", false)
                    val isOldPremiumApp = activity.remoteConfig.getString("old_premium_app_block_version")

                    // The landing page opens only when every check holds: the old-pro flag is set,
                    // the expiry is reached, the user is neither lifetime nor subscribed, and the
                    // remote version is "V1". Otherwise the workout starts.
                    if (preferencesOfPRO) {
                        val context = activity.applicationContext
                        val masterPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                        val subscriptionExpiryDate = WorkoutUtils.readLongPref(context, Context.MODE_PRIVATE, "data_codigo_ativacao", -1L)

                        // A missing expiry reads as -1, and every current time is at least -1, so
                        // having no stored date counts as expired.
                        val isSubscriptionExpired = Calendar.getInstance().timeInMillis >= subscriptionExpiryDate
                        val isUserLifetimeUser = masterPrefs.getBoolean("isLifetimePro", false)
                        val isSubscribedUser = masterPrefs.getBoolean("isPRO", false)

                        if (isSubscriptionExpired && !isUserLifetimeUser && !isSubscribedUser) {
                            when (isOldPremiumApp) {
                                "V1" -> {
                                    val goToPro = Intent(activity, LandingPageActivity::class.java)
                                    activity.startActivityForResult(goToPro, activity.landingPageRequestCode)
                                    // Returning here skips the workout start; the result comes
                                    // back to the activity under landingPageRequestCode.
                                    return
                                }
                            }
                        }
                    }

                    // The remote flag picks the 1RM assistant or the standard one, and either gets
                    // the day under "workoutDay".
                    val workoutIntent = if (activity.remoteConfig.getBoolean("show_1rm_workout_assistant")) {
                        Intent(activity, WorkoutAssistant1RMActivity::class.java)
                    } else Intent(activity, WorkoutAssistantActivity::class.java)
                    workoutIntent.putExtra("workoutDay", obj.evroTixDay)

                    activity.startActivity(workoutIntent)
                } else {
                    activity.startActivity(Intent(activity, WorkoutExerciseListActivity::class.java).apply {
                        putExtra("tipoTreino", obj.evroTixDay)
                    })
                }
            }
            2 -> {
                // The payload is a week number. It fills the date text and is stored as
                // totalBraraVik before the info is rebound.
                val selectedWeek = obj as Int
                activity.binding.apply {
                    dateText.text = activity.getString(R.string.showcase_text_2, selectedWeek)
                    activity.evroTixInfo.apply {
                        totalBraraVik = selectedWeek
                        setItem(this)
                    }
                }
            }
            3 -> {
                when (obj as WorkoutAction?) {
                    WorkoutAction.CHOOSE_SUGGESTED_WORKOUT -> {
                        // The remote flag chooses between the activity's preferences onboarding
                        // and LetsStartActivity. LetsStartActivity opens without an animation and
                        // reports back under letsStartRequestCode.
                        if (activity.remoteConfig.getBoolean("onboarding_preferences_first")) activity.startPreferencesOnboarding()
                        else activity.startActivityForResult(Intent(activity, LetsStartActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), activity.letsStartRequestCode)
                    }
                    // Creating a custom workout does nothing in this branch.
                    WorkoutAction.CREATE_CUSTOM_WORKOUT -> {}
                    WorkoutAction.SHOW_CUSTOM_WORKOUT -> {
                        // Both targets receive the same two extras; only the remote flag decides
                        // which activity opens.
                        if (activity.remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                            val intent = Intent(activity, CustomPlanInfoActivity::class.java).putExtra("SHOW_PROMO_SCREE", false).putExtra("isOpenedToSeeEvroTixPlanDetails", true)
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent(activity, EvroTixPlanOverviewActivity::class.java).putExtra("SHOW_PROMO_SCREE", false).putExtra("isOpenedToSeeEvroTixPlanDetails", true)
                            activity.startActivity(intent)
                        }
                    }
                    // A null action throws rather than being ignored.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                obj as PhaseInfo
                val title = obj.title
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                val message = obj.description
                TipDialogFragment().apply {
                    heading = title
                    // The this prefix is needed because the bare name resolves to the local val
                    // message, which cannot be assigned. heading needs no prefix because its name
                    // differs from title.
                    this.message = message
                    show(supportFragmentManager, "INFO_MESSAGE_DIALOG")
                }
                (activity.getAppContext() as EventTracker).registerSimpleEvent("info_custom_workout_phase_screen")
                // The name already logged as a simple event through the app context is logged
                // again here as a screen event.
                activity.getScreenTracker().logScreenEvent("info_custom_workout_phase_screen")
            }
            5 -> {
                // The payload must be a Boolean or null for the cast to pass.
                val showSettings = (obj as Boolean?)
                NextStageInfoFragment().apply {
                    // The qualifier is needed because, inside apply on the fragment, a bare
                    // activity would resolve to the fragment's own activity property.
                    show(this@EvroTixHandler.activity.supportFragmentManager, "")
                }
            }
            6 -> {
                obj as EvroTixPlan
                // Copies the plan's id, name and formatted goal tags into evroTixInfo, then
                // rebinds so the header updates.
                activity.evroTixInfo.apply {
                    evroTixId = obj.id
                    val workoutTitle = obj.name

                    evroTixTitle = workoutTitle
                    evroTixSubtitle = GoalTagFormatter.formatGoalTags(activity.applicationContext, obj.goalTagList)
                    activity.binding.apply {
                        setItem(activity.evroTixInfo)
                    }
                }
            }
            7 -> {
                // The cast rejects any other payload, so the is branch always matches. Its block
                // runs on the main thread after a 500 ms delay.
                when (obj as ShowTutorialEvent) {
                    is ShowTutorialEvent -> CoroutineScope(Dispatchers.Main).launch {
                        delay(500)
                        // The flag is cleared before the overlay is built, so it stays false even
                        // if building or showing fails.
                        AppHelpers.setBooleanPreference(activity.viewModel.repository.context, "SHOW_TUTORIAL_CUSTOM_WORKOUT", false)

                        val view = activity.binding.viewTooltipTutorial
                        // The tooltip is anchored below viewTooltipTutorial, and touches neither
                        // inside nor outside it dismiss it.
                        val overlay = TutorialOverlayBuilder(activity).apply {
                            targetView = view
                            tooltipPosition = Gravity.BOTTOM
                            dismissOnOutsideTouch = false
                            dismissOnTouch = false
                            overlayWithCircle = true
                            shape = 2
                            useDefaultStyle()
                            arrowEnabled = true
                            focusable = false
                            overlayPadding = 40F
                            overlayColor = ColorResolver.getColor(activity, R.color.overlayEvroTixTutorial)
                            arrowColor = ColorResolver.getColor(activity, R.color.overlayEvroTixTutorial)
                        }.build()

                        // The four text views are looked up in the built overlay's tooltipView, so
                        // they exist only after build() has run.
                        val nameTitle: TextView = overlay.tooltipView.findViewById(R.id.ti_name)
                        val nameItem: TextView = overlay.tooltipView.findViewById(R.id.ti_item)
                        val typeTitle: TextView = overlay.tooltipView.findViewById(R.id.ti_type)
                        val typeItem: TextView = overlay.tooltipView.findViewById(R.id.ti_subtype)

                        nameTitle.text = activity.getString(R.string.tutorial_custom_workout_name)
                        nameItem.text = activity.getString(R.string.tutorial_custom_workout_name_item)
                        typeTitle.text = activity.getString(R.string.tutorial_custom_workout_type)
                        typeItem.text = activity.getString(R.string.tutorial_custom_workout_type_item)

                        typeItem.setOnClickListener(NavigationClickListener(overlay, 2))
                        overlay.tooltipView.findViewById<ConstraintLayout>(R.id.clayoutMain).setOnClickListener(MultiClickListener(4, overlay, activity))

                        // The overlay is shown only once its texts and click listeners are in
                        // place.
                        overlay.show()
                    }
                }
            }
            8 -> {
                // This is an unchecked cast: only the list type is checked at runtime, not its
                // elements.
                val dayList = obj as ArrayList<EvroTixDayWithAction>
                activity.adapter.apply {
                    autoExpand = true
                    // The day list is replaced in full, duplicates included, and autoExpand is set
                    // before the items change and u() runs.
                    items.clear()
                    items.addAll(dayList)
                    u()

                    // TaskRunnable 3 is posted 700 ms after the refresh and scrolls to the current
                    // week (to the phase header at 0 when there is none).
                    activity.handler.postDelayed(TaskRunnable(activity, 3), 700L)
                }
            }
            9 -> {
                val itemList = obj as List<EvroTixPhase>
                activity.adapterStage.apply {
                    // The phase list is replaced the same way as the day list, but without the
                    // delayed scroll.
                    items.clear()
                    items.addAll(itemList)
                    u()
                }
                val minPhaseObject = itemList.size - 1
            }
            10 -> {
                obj as EvroTixPhase
                val phasePager = activity.binding.recyclerView
                // skipPhaseAnimation suppresses one animation and then resets itself, so only the
                // next selection goes unanimated.
                if (activity.skipPhaseAnimation) activity.skipPhaseAnimation = false else {
                    when {
                        // Moving back, say from phase 2 to phase 1, fades the pager out to the
                        // right, and FadeInLeftOnEndListener brings it in from the left. Moving
                        // forward mirrors this, and an equal position plays nothing.
                        activity.lastPhasePosition > obj.phasePosition -> {
                            val oldAnimation = YoYo.with(Techniques.FadeOutRight).duration(300)
                            oldAnimation.withListener(FadeInLeftOnEndListener(phasePager))
                            oldAnimation.playOn(phasePager)
                        }
                        activity.lastPhasePosition < obj.phasePosition -> {
                            val oldAnimation = YoYo.with(Techniques.FadeOutLeft).duration(300)
                            oldAnimation.withListener(FadeInRightOnEndListener(phasePager))
                            oldAnimation.playOn(phasePager)
                        }
                    }
                }
                // This is recorded even when the animation was skipped, so the next comparison
                // starts from this phase.
                activity.lastPhasePosition = obj.phasePosition
                activity.adapterStage.apply {
                    val newPosition = obj.phasePosition
                    // The old lastPosition is redrawn before it is replaced, and then the new
                    // one is.
                    notifyItemChanged(lastPosition)
                    lastPosition = newPosition
                    notifyItemChanged(newPosition)
                }
                // The phase list scrolls to the chosen phase whether or not it animated.
                activity.binding.phaseListRecyclerView.scrollToPosition(obj.phasePosition)
            }
            else -> {
                // Kind 11 and any unknown kind land here, and each must carry an EvroTixPhase.
                obj as EvroTixPhase
                activity.adapterStage.apply {
                    currentPosition = obj.phasePosition
                    u()
                }
                // currentPhaseNumber counts from 1, so phasePosition 0 gives phase 1.
                activity.currentPhaseNumber = obj.phasePosition + 1
            }
        }
    }

    /** EvroTixActivity's observers: each hands the observed value to the handler of its kind. */
    open class Relay(activity: EvroTixActivity, kind: Int) : androidx.lifecycle.Observer<Any?> {
        /**
         * Each observer owns a handler of one fixed kind, and onChanged passes the observed value
         * through unchanged.
         */
        private val handler = EvroTixHandler(activity, kind)
        override fun onChanged(value: Any?) = handler(value)
    }

    /**
     * Each subclass reaches invoke's branch of the same number, whatever its name suggests; kind
     * 11 falls to the else branch.
     */
    class OnPositiveDialogButton(activity: EvroTixActivity) : Relay(activity, 1)
    class OnWorkoutProgressChange(activity: EvroTixActivity) : Relay(activity, 2)
    class OnFinish(activity: EvroTixActivity) : Relay(activity, 3)
    class OnHistory(activity: EvroTixActivity) : Relay(activity, 4)
    class OnToast(activity: EvroTixActivity) : Relay(activity, 5)
    class OnPlan(activity: EvroTixActivity) : Relay(activity, 6)
    class OnEventReceived(activity: EvroTixActivity) : Relay(activity, 7)
    class PhaseProgressUpdate(activity: EvroTixActivity) : Relay(activity, 8)
    class OnPhaseUpdated(activity: EvroTixActivity) : Relay(activity, 9)
    class OnPhaseSelected(activity: EvroTixActivity) : Relay(activity, 10)
    class CurrentPhaseUpdate(activity: EvroTixActivity) : Relay(activity, 11)

    /**
     * The toolbar menu: restart repeats the phase, info shows the plan, and a new workout goes
     * through the same old-pro check as a workout start (expired, not lifetime nor subscribed, and
     * the remote "V1") before the suggested-workout choice.
     */
    class OnMenuClick(val activity: EvroTixActivity) : androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
            when (item.itemId) {
                // Restart goes straight to the view model, while info and a new workout post a
                // WorkoutAction through mutableFinish.
                R.id.menu_restart -> activity.viewModel.restartPhase()
                R.id.menu_info -> activity.viewModel.mutableFinish.k(WorkoutAction.SHOW_CUSTOM_WORKOUT)
                R.id.menu_create_new_workout -> {
                    val prefs = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                    // The checks short-circuit from the old-pro flag onward, so other users never
                    // read the remote value or the expiry. Mode 0 is Context.MODE_PRIVATE.
                    if (AppHelpers.getBooleanPreference(activity, "IS_USER_OLD_PRO", false)
                        && activity.remoteConfig.getString("old_premium_app_block_version") == "V1"
                        && Calendar.getInstance().timeInMillis >= WorkoutUtils.readLongPref(activity, 0, "data_codigo_ativacao", -1L)
                        && !prefs.getBoolean("isLifetimePro", false) && !prefs.getBoolean("isPRO", false)
                    ) {
                        activity.startActivityForResult(Intent(activity, LandingPageActivity::class.java), activity.landingPageRequestCode)
                    } else {
                        activity.viewModel.mutableFinish.k(WorkoutAction.CHOOSE_SUGGESTED_WORKOUT)
                    }
                }
                else -> return false
            }
            // Listed items return true, and unknown ids have already returned false, which marks
            // them as unhandled.
            return true
        }
    }

    /** The back press (kind 0), usable as addCallback's lambda or as the callback itself. */
    class OnBack(activity: EvroTixActivity) : BackCallbackBase(true), (androidx.activity.OnBackPressedCallback) -> Unit {
        private val handler = EvroTixHandler(activity, 0)
        /**
         * It passes itself as the payload, which satisfies kind 0's cast to BackCallbackBase.
         */
        override fun handleOnBackPressed() = handler(this)
        /**
         * The callback argument is ignored, so the lambda form acts exactly like a system back
         * press.
         */
        override fun invoke(callback: androidx.activity.OnBackPressedCallback) = handleOnBackPressed()
    }
}
