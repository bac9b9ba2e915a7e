package app.evrotix.fragment

import android.content.Intent
import app.evrotix.adapter.CardAction
import app.support.MultiModeHelper
import app.task.TaskRunnable
import app.model.workout.EvroTixDayWithAction
import app.model.workout.PhaseInfo
import app.model.workout.WorkoutAction
import app.ui.dialogs.TipDialogFragment
import app.editor.NextStageInfoFragment
import app.billing2.AppHelpers
import app.util6.WorkoutUtils
import app.scope.ApplicationScope
import goals.GoalTagFormatter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import java.util.Calendar

// Handles the fragment's observed events; kind selects which event this instance handles, as
// EvroTixFragment numbers its observers (4 phases, 5 phase progress).
class ControlClickListener(
    private val fragment: EvroTixFragment,
    private val kind: Int
) : ((Any?) -> kotlin.Unit) {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
    val f = fragment
    // A null action or any unlisted action throws NoWhenBranchMatchedException.
    when (event as WorkoutAction?) {
        WorkoutAction.CHOOSE_SUGGESTED_WORKOUT -> {
            if (f.remoteConfig.getBoolean("onboarding_preferences_first")) {
                f.openOnboarding()
            } else {
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION. The result comes back under
                // wizardRequestCode.
                f.startActivityForResult(Intent(f.requireContext(), LetsStartActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), f.wizardRequestCode)
            }
        }
        WorkoutAction.CREATE_CUSTOM_WORKOUT -> {
        }
        WorkoutAction.SHOW_CUSTOM_WORKOUT -> {
            if (f.remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                f.startActivity(MultiModeHelper.createCustomPlanIntent(f.requireContext(), false, true))
            } else {
                f.startActivity(ApplicationScope.createOverviewIntent(f.requireContext(), false, true))
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
            1 -> {
    val f = fragment
    val info = event as PhaseInfo
    val title = info.title
    val mgr = f.parentFragmentManager
    val desc = info.description
    val dialog = TipDialogFragment()
    dialog.title = title
    dialog.message = desc
    dialog.show(mgr, "INFO_MESSAGE_DIALOG")
    f.registerFirebaseEvents.registerSimpleEvent("info_custom_workout_phase_screen")
    f.registerMetaEvents.registerEvent("info_custom_workout_phase_screen")
}
            2 -> {
    val f = fragment
    val onClick = event as Boolean?
    NextStageInfoFragment().show(f.parentFragmentManager, "")
}
            3 -> {
    val f = fragment
    val plan = event as EvroTixPlan
    f.planHeader.evroTixId = plan.id
    val header = f.planHeader
    header.evroTixTitle = plan.name
    header.evroTixSubtitle = GoalTagFormatter.format(f.requireContext(), plan.goalTagList)
    // Throws if the binding is null when a plan arrives.
    val binding = f.binding!!
    binding.setItem(header)
}
            5 -> {
    val f = fragment
    val list = event as ArrayList<EvroTixDay>?
    val adapter = f.adapter
    // A null list throws before the items change.
    list!!
    // The list is replaced as a whole, with autoExpand set again before the refresh (a header tap cleared it).
    adapter.autoExpand = true
    adapter.items.clear()
    adapter.items.addAll(list)
    adapter.u()
    // Task kind 5 runs 700 ms later on the main handler and scrolls to the current week (to the
    // phase header at 0 when there is none).
    f.mainHandler.postDelayed(TaskRunnable(f, 5), 700L)
}
            4 -> {
    val f = fragment
    val phases = event as List<EvroTixPhase>?
    val adapter = f.adapterStage
    // A null phase list throws before the stage items are cleared.
    phases!!
    adapter.items.clear()
    adapter.items.addAll(phases)
    adapter.u()
    phases.size
}
            6 -> {
    val f = fragment
    val phase = event as EvroTixPhase
    val binding = f.binding!!
    val recycler = binding.primaryList

    val posicao = phase.phasePosition

    // The first phase event only clears isFirstLoad. Later events animate by direction: a lower
    // position fades out right and back in from the left, a higher one does the reverse, and the
    // same position does not animate.
    if (!f.isFirstLoad) {

        val ultimaPos = f.lastRequestCode

        if (ultimaPos > posicao) {

            YoYo.with(Techniques.FadeOutRight)
                .duration(300)
                .withListener(
                    FadeOutRightThenInLeftListener(recycler)
                )
                .playOn(recycler)

        } else if (ultimaPos < posicao) {

            YoYo.with(Techniques.FadeOutLeft)
                .duration(300)
                .withListener(
                    FadeOutLeftThenInRightListener(recycler)
                )
                .playOn(recycler)
        }

    } else {
        f.isFirstLoad = false
    }

    // Stored for the direction check on the next phase event.
    f.lastRequestCode = posicao

    val adapter = f.adapterStage
    val newPos = phase.phasePosition
    val oldPos = adapter.lastPosition

    // Both rows are redrawn so the old highlight clears. For example, moving from 2 to 4 redraws
    // rows 2 and 4.
    adapter.notifyItemChanged(oldPos)
    adapter.lastPosition = newPos
    adapter.notifyItemChanged(newPos)

    binding.secondaryList.scrollToPosition(phase.phasePosition)
}
            7 -> {
    val f = fragment
    val phase = event as EvroTixPhase
    val adapter = f.adapterStage
    adapter.currentPosition = phase.phasePosition
    adapter.u()
    // lastScrollY is one-based, so phase position 0 stores 1.
    f.lastScrollY = (phase.phasePosition + 1).toFloat()
}
            8 -> {
    val f = fragment
    val item = event as EvroTixDayWithAction
    val action = item.actionInCard
    val day = item.evroTixDay
    if (action == CardAction.PLAY_WORKOUT) {
        val isOldUser = AppHelpers.getBooleanPreference(f.context, "IS_USER_OLD_PRO", false)
        val config = f.remoteConfig
        val blockVersion = config.getString("old_premium_app_block_version")
        // Old users without an active pro status are sent to the landing page on the blocked version
        if (isOldUser) {
            val context = f.context!!
            val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
            val activationDate = WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)
            // Blocking needs all of these: the activation time has been reached (a missing value
            // reads -1, which always passes), neither pro flag is set, and the block version
            // equals "V1".
            if (Calendar.getInstance().timeInMillis >= activationDate &&
                !sharedPreferences.getBoolean("isLifetimePro", false) &&
                !sharedPreferences.getBoolean("isPRO", false) &&
                blockVersion == "V1"
            ) {
                f.startActivityForResult(Intent(f.context, LandingPageActivity::class.java), f.landingRequestCode)
                // Returning here keeps the workout assistant from also starting.
                return
            }
        }
        // Both assistant screens read the day from the "workoutDay" extra.
        if (config.getBoolean("show_1rm_workout_assistant")) {
            val intentStart = Intent(f.context, WorkoutAssistant1RMActivity::class.java).apply {
                putExtra("workoutDay", day)
            }
            f.startActivity(intentStart)
        } else {
            val intentStart = Intent(f.context, WorkoutAssistantActivity::class.java).apply {
                putExtra("workoutDay", day)
            }
            f.startActivity(intentStart)
        }
    } else {
        val intent = Intent(f.context, WorkoutExerciseListActivity::class.java)
        // The exercise list reads the day from "tipoTreino", not "workoutDay".
        intent.putExtra("tipoTreino", day)
        f.startActivity(intent)
    }
}
            else -> {
    val f = fragment
    // Other kinds expect a non-null Int count, and null throws.
    val value = (event as Int?)!!
    val header = f.planHeader
    header.totalBraraVik = value
    f.binding!!.setItem(header)
}
        }
    }
}
