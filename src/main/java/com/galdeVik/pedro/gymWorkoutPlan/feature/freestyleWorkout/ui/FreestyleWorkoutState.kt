package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui

import android.content.Context
import android.view.View
import app.billing2.AppHelpers
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar

/**
 * What the freestyle workout screen draws: the workout, the load of its exercise list, the result
 * of its settings and the paywall banner.
 */
data class FreestyleWorkoutState(
    val freestyleWorkoutModel: FreestyleWorkoutData = FreestyleWorkoutData(),
    val dataState: DataState = DataState.Idle,
    val settingsState: SettingsState = SettingsState.Idle,
    val bannerState: BannerState = BannerState.Dismissed,
)

/** The exercises of the workout, in list order. */
data class FreestyleWorkoutList(val freestyleWorkoutList: List<FreestyleWorkoutModel> = emptyList())

/**
 * The workout the screen edits: its name, the rest between sets in seconds, whether the rest
 * timer runs, and its exercises.
 */
data class FreestyleWorkoutData(
    val title: String = "",
    val rest: Int = 60,
    val isTimerEnabled: Boolean = true,
    val WorkoutListModel: FreestyleWorkoutList = FreestyleWorkoutList(),
) {
    /**
     * The old-user block: a user of the old premium app who is not pro now (no unexpired
     * activation code, no lifetime or pro flag) must buy again while the remote block version is
     * "V1". Starting the workout then opens the landing page instead.
     */
    fun requirePremium(context: Context): Boolean {
        val preferences = context.getSharedPreferences(context.packageName, 0)
        val isPro = Calendar.getInstance().timeInMillis < AppHelpers.readLongPref(context, 0, "data_codigo_ativacao", -1L) ||
                preferences.getBoolean("isLifetimePro", false) || preferences.getBoolean("isPRO", false)
        return !isPro && AppHelpers.getBooleanPreference(context, "IS_USER_OLD_PRO", false) &&
                FirebaseRemoteConfig.getInstance().getString("old_premium_app_block_version") == "V1"
    }
}

/** The load of the exercise list. */
sealed interface DataState {
    object Idle : DataState
    object Loading : DataState
    data class Error(val throwable: Throwable) : DataState
    data class Success(val data: FreestyleWorkoutList) : DataState
}

/** The result of the settings sheet: restartScreen asks for the screen to be built again. */
sealed interface SettingsState {
    object Idle : SettingsState
    data class Succeed(val restartScreen: Boolean) : SettingsState
}

/** The paywall banner: dismissed, or requested from the analytics component named. */
sealed interface BannerState {
    object Dismissed : BannerState
    data class Requested(val component: String) : BannerState
}

/** One-off events of the screen. */
sealed interface FreestyleWorkoutEvent {
    object None : FreestyleWorkoutEvent
    data class ShowMessage(val message: String) : FreestyleWorkoutEvent
    object RefreshScreen : FreestyleWorkoutEvent
}

/** The taps of the screen's own views. */
sealed interface FreestyleWorkoutAction {
    object SettingsClicked : FreestyleWorkoutAction
    object LayoutClicked : FreestyleWorkoutAction
    object SaveClicked : FreestyleWorkoutAction
    object BannerButtonClicked : FreestyleWorkoutAction
}

/** What the header list (ExerciseListAdapter) reports or is told. */
sealed interface WorkoutAction {
    data class LoadExerciseData(val header: ItemHeaderFreestyleWorkoutModel) : WorkoutAction
    data class RefreshExercises(val exerciseList: List<ItemHeaderFreestyleWorkoutModel>, val isLocked: Boolean) : WorkoutAction
    data class RefreshSettings(val title: String, val rest: Int, val isTimerEnabled: Boolean) : WorkoutAction
}

/** A tapped header chip: the option (goal, duration, level, equipment...) the tap leads to. */
data class RouteAction(val route: ItemHeaderFreestyleWorkoutModel) : WorkoutAction

/** The analytics names of the screen's call-to-action components. */
object AnalyticsEvents {
    const val PLAN_BANNER_CTA = "plan_banner_cta"
}

/** A call-to-action click: the analytics component of the button. */
data class CtaClickEvent(val component: String)

/** The paywall button's listener with its click event: the button is the plan banner's CTA. */
fun CompCtaButtonDefault.setOnCompCtaClickListener(listener: (CompCtaButtonDefault, CtaClickEvent) -> Unit) =
    setOnCompCtaClickListener(View.OnClickListener { listener(this, CtaClickEvent(AnalyticsEvents.PLAN_BANNER_CTA)) })
