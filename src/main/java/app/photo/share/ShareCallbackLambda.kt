/*
 * Each instance is one callback, picked by kind, that casts both captured and the invoke argument
 * to the types its branch needs, so pairing a kind with the wrong objects throws
 * ClassCastException. Some branches compute a value from their input, such as a copied edit state,
 * a sorted promotion list, a looked-up item or a string. Others act on activities, fragments, view
 * models or the update manager and return Unit or null. Branch 19 creates a branch-15 instance to
 * sort its own filtered list.
 */
package app.photo.share

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activity.PictureListViewModel
import app.activity.BillingViewModel
import app.activity.queryPurchasesCoroutine
import app.auth3.CreateAccountFailure
import app.auth3.EmailPasswordViewModel
import app.auth3.EmailViewModel
import app.auth3.FailedResult
import app.auth3.FailedState
import app.auth3.RegistrationViewModel
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.dispatch4.ActionDispatcher
import app.events.PromotionEventTags
import app.exercise.listeners.SwitchedFunction0
import promotion.PromotionState
import app.model.workout.PromotionStatus
import app.model.workout.SortComparator
import app.onboarding.BirthDateFragment
import app.onboarding.UnitSetupFragment
import app.onboarding.WeightUnitFragment
import app.onboarding.viewmodel.SplashResult
import app.onboarding.viewmodel.WorkoutViewModel
import app.pictures.PictureOption
import app.ui2.ExerciseImageLoader
import app.util4.ItemLookup
import app.dialog.FinishWorkoutFragment
import app.binding.ContentBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.launch

// Several single-argument callbacks in one class; kind selects which one runs.
public class ShareCallbackLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind above 21 reaches the else branch, which expects a Boolean and a BillingViewModel.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val state = p as ImageEditState
            state.copy(caption = captured as String)
        }
        1 -> {
            // SaveSharePhotoCoroutine uses this only when state already has a user photo, so index
            // 1 fits; an empty list would throw IndexOutOfBoundsException.
            val state = p as ImageEditState
            val list = state.photos.toMutableList()
            @Suppress("UNCHECKED_CAST")
            list.add(1, (captured as Ref.ObjectRef<PhotoItemModel>).element)
            state.copy(photos = list)
        }
        2 -> {
            // true only shows the progress indicator; false sets isLoading and returns RESULT_OK
            // only if the activity has already navigated.
            val booleanValue = p as Boolean
            val activity = captured as CustomPlanLoadingActivity
            if (booleanValue) {
                (activity.binding.second as CircularProgressIndicator).setVisibility(View.VISIBLE)
            } else {
                activity.isLoading = true
                if (activity.hasNavigated) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            Unit
        }
        3 -> {
            // Completed closes the splash with RESULT_OK, and Pending continues onboarding.
            val result = p as SplashResult
            val activity = captured as SplashOnboardingActivity
            when (result) {
                is SplashResult.Completed -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                is SplashResult.Pending -> activity.continueOnboarding()
            }
            Unit
        }
        4 -> {
            // Appends the argument to the captured list, which is mutated in place.
            val s = p as String
            @Suppress("UNCHECKED_CAST")
            (captured as ArrayList<String>).add(s)
            Unit
        }
        // The TypeReference cast only checks what was captured; the result is the projection's
        // string form.
        5 -> { captured as TypeReference; (p as KTypeProjection).toString() }
        // The argument is used as a lookup position in the captured ItemLookup, whose item is
        // returned.
        6 -> {
            val intValue = p as Int
            (captured as ItemLookup).itemAt(intValue)
        }
        7 -> {
            val booleanValue = p as Boolean
            val fragment = captured as BirthDateFragment
            if (booleanValue) {
                // Picks one of two label resources by the flag.
                fragment.binding.ctaContinuePlan.setLabel(2132018476)
            } else {
                fragment.binding.ctaContinuePlan.setLabel(2132018475)
            }
            Unit
        }
        8 -> {
            // Imperial profiles set weightLb from weightGoalLbs, while metric or blank ones set
            // weightKg from weightGoalKg; a negative goal counts as unset. A blank profile with
            // weightGoalKg -1 gives weightKg 60.5 and then applyUnitType("UNITY_METRICO"). Any
            // other unit string sets no weight, and applyUnitType runs even without a context.
            val profile = p as UserProfile
            val fragment = captured as UnitSetupFragment
            if (fragment.getContext() != null) {
                if (profile.unityType != "UNITY_METRICO" && profile.unityType != "") {
                    if (profile.unityType == "UNITY_IMPERIAL") {
                        fragment.weightLb = if (profile.weightGoalLbs < 0.0f) 130.0 else AppHelpers.toDouble(profile.weightGoalLbs)
                    }
                } else {
                    fragment.weightKg = if (profile.weightGoalKg < 0.0f) 60.5 else AppHelpers.toDouble(profile.weightGoalKg)
                }
            }
            if (profile.unityType == "") {
                fragment.applyUnitType("UNITY_METRICO")
            } else {
                fragment.applyUnitType(profile.unityType)
            }
            Unit
        }
        9 -> {
            // Same rules as branch 8, applied to the current weight fields and setUnitSystem
            // instead of the goal fields and applyUnitType.
            val profile = p as UserProfile
            val fragment = captured as WeightUnitFragment
            if (fragment.getContext() != null) {
                if (profile.unityType != "UNITY_METRICO" && profile.unityType != "") {
                    if (profile.unityType == "UNITY_IMPERIAL") {
                        fragment.weightLb = if (profile.weightLbs < 0.0f) 130.0 else AppHelpers.toDouble(profile.weightLbs)
                    }
                } else {
                    fragment.weightKg = if (profile.weightKg < 0.0f) 60.5 else AppHelpers.toDouble(profile.weightKg)
                }
            }
            if (profile.unityType == "") {
                fragment.setUnitSystem("UNITY_METRICO")
            } else {
                fragment.setUnitSystem(profile.unityType)
            }
            Unit
        }
        // postValue lets this run off the main thread.
        10 -> {
            (captured as WorkoutViewModel).loadingData.postValue(false)
            Unit
        }
        11 -> {
            // true finishes the workout through the dispatcher's fragment, and false asks its
            // listener, if one is set, to cancel.
            val booleanValue = p as Boolean
            val target = (captured as ActionDispatcher).target as FinishWorkoutFragment
            if (booleanValue) {
                FinishWorkoutFragment.finishWorkout(target)
            } else {
                target.finishListener?.cancelWorkout()
            }
            null
        }
        12 -> {
            // A developer-triggered update in progress resumes as IMMEDIATE. An available update
            // that allows FLEXIBLE starts a flexible flow and sets the state to Found, and one
            // that doesn't changes nothing. Any other availability sets NotAvailable, starting
            // from a default PromotionState when none is held.
            val info = p as AppUpdateInfo
            val status = info.updateAvailability()
            val holder = captured as ContentBinding
            @Suppress("UNCHECKED_CAST")
            val launcher = holder.container as ActivityResultLauncher<IntentSenderRequest>
            val updateManager = holder.listeners as AppUpdateManager
            if (status == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Resumes an immediate update that was already started
                updateManager.startUpdateFlowForResult(
                    info,
                    launcher,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                )
            } else {
                @Suppress("UNCHECKED_CAST")
                val liveData = holder.label as MutableLiveData<PromotionState>
                if (status == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        updateManager.startUpdateFlowForResult(
                            info,
                            launcher,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                        )
                        val existing = liveData.value
                        val base = existing ?: PromotionState()
                        liveData.value = base.copy(status = PromotionStatus.Found)
                    }
                } else {
                    val existing = liveData.value
                    val base = existing ?: PromotionState()
                    liveData.value = base.copy(status = PromotionStatus.NotAvailable)
                }
            }
            Unit
        }
        13 -> {
            // The context is only cast; the captured view is returned.
            p as Context
            captured as View
        }
        14 -> {
            (captured as SwitchedFunction0).invoke()
            Unit
        }
        // The argument is only checked; the captured promotions come back sorted by
        // SortComparator(0) in a new mutable list.
        15 -> {
            p as Collection<*>
            @Suppress("UNCHECKED_CAST")
            (captured as Iterable<PromotionModel>).sortedWith(SortComparator(0)).toMutableList()
        }
        16 -> {
            // postValue lets the failure be reported from a background thread before loading is
            // turned off.
            val e = p as Exception
            val viewModel = captured as RegistrationViewModel
            viewModel.events.postValue(CreateAccountFailure(e))
            viewModel.setLoading(false)
            Unit
        }
        17 -> {
            val e = p as Exception
            val viewModel = captured as EmailPasswordViewModel
            // Plain value assignment must run on the main thread, and a null state stays null.
            viewModel.events.value = FailedState(e)
            viewModel.mutableState.value = viewModel.mutableState.value?.copy(isLoading = false)
            Unit
        }
        18 -> {
            val e = p as Exception
            val viewModel = captured as EmailViewModel
            // Same steps as branch 17, with FailedResult as the event.
            viewModel.events.value = FailedResult(e)
            viewModel.mutableState.value = viewModel.mutableState.value?.copy(isLoading = false)
            Unit
        }
        19 -> {
            @Suppress("UNCHECKED_CAST")
            val collection = p as Collection<PromotionModel>
            val database = captured as DatabaseHelper
            // Keeps the promotions that have tracked events; with more than one of them,
            // those promotions are sorted
            val matching = ArrayList<PromotionModel>()
            for (promotion in collection) {
                if (database.getListFirebaseEventsGeneralByTagName(PromotionEventTags.tagFor(promotion.id)).firstOrNull() != null) {
                    matching.add(promotion)
                }
            }
            // It captures the list instance itself, so it sorts whatever the loop has added to
            // matching.
            val sortAll = ShareCallbackLambda(matching, 15)
            var filtered: Collection<PromotionModel> = matching
            // For example, with 5 promotions: 0 tracked gives all 5 sorted by SortComparator(29),
            // 1 tracked gives that one alone and unsorted, and 3 tracked gives those 3 sorted by
            // SortComparator(0).
            if (matching.size > 1) {
                @Suppress("UNCHECKED_CAST")
                filtered = sortAll.invoke(filtered) as Collection<PromotionModel>
            }
            // Only an empty matching list leads here, so the whole input is sorted instead.
            if (filtered.isEmpty()) {
                collection.sortedWith(SortComparator(29)).toMutableList()
            } else {
                filtered.toMutableList()
            }
        }
        20 -> {
            // Loads from the option's source with the view model's application and returns what
            // the loader returns.
            val option = p as PictureOption
            val application = (captured as PictureListViewModel).application
            ExerciseImageLoader.load(option.source, application)
        }
        21 -> {
            // With a captured set {3, 5}, 5 gives "8" and 4 gives "0".
            val value = p as Int
            if ((captured as Set<*>).contains(value)) "8" else "0"
        }
        else -> {
            // Only true starts the purchases query in the billing view model's scope.
            if (p as Boolean) {
                val viewModel = captured as BillingViewModel
                viewModel.viewModelScope.launch(block = viewModel.queryPurchasesCoroutine())
            }
            Unit
        }
    }
}
