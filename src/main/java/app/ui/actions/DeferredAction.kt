/*
 * Runs one small deferred action chosen by an integer kind against a single target, so callers can
 * pass many different operations as plain zero-argument functions. On each call, invoke casts the
 * target to the type the kind expects and either returns a value or performs a side effect and
 * returns Unit. The work includes building price formatters, inflating layouts and binding their
 * required child views, checking and requesting photo permissions, reading a remote config flag,
 * forwarding to other callables, opening screens and returning iterators. A target of the wrong
 * type for its kind fails with ClassCastException, and nothing is cached between calls.
 */
package app.ui.actions

import android.content.Intent
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateModuleActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateRatingActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.PurchaseConfirmationActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.HistoryActivity
import app.binding2.ToolbarCoordinatorBinding
import app.bmi2.MyBodyEditFragment
import app.dialogs.DownloadSheetFragment
import app.braravik.WorkoutFragmentAction
import app.statistics.MuscleStatisticsFragment
import app.statistics.StatisticsAdapter
import app.task.FocusActionFunction
import app.ui.adapters.MultiViewAdapter
import app.ui.callbacks.WorkoutDragListener
import app.workout.exercises.ExerciseAdapter
import app.workout.exercises.WorkoutDayViewHolder
import app.workouts.actions.WorkoutDayActions
import ui.statistics.StatisticsFragment
import pricing.PriceFormatter
import purchase.PurchaseConfirmationBinding
import update.UpdateModuleBinding
import update.UpdateRatingBinding
import androidx.core.content.ContextCompat as ColorResolver

/** Deferred work for one [target]; [kind] selects what is done with it. */
class DeferredAction(val target: Any?, val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 to 3 each build a new PriceFormatter; kind 3 uses requireContext, which
            // throws IllegalStateException when the fragment is not attached.
            0 -> PriceFormatter(target as CustomizablePromotionActivity)
            1 -> PriceFormatter(target as CustomizableRenewalActivity)
            2 -> PriceFormatter(target as CustomizableRenewalV2Activity)
            3 -> PriceFormatter((target as androidx.fragment.app.Fragment).requireContext())
            4 -> {
                // Inflating with a null parent and attachToRoot false returns a detached root, so
                // the caller has to place it as content itself.
                val view = (target as PurchaseConfirmationActivity).layoutInflater.inflate(2131558468, null, false)
                // The starting value is the id of the last view looked up, so if every earlier
                // lookup succeeds and only the pager is missing, the message still names the right
                // view; each earlier failure overwrites it.
                var missingId = 2131364656
                // Lookups run in a fixed order and the first null result decides which id goes
                // into the exception.
                val ctaButton = e_2.o(view, 2131362491) as CompCtaButtonDefault?
                if (ctaButton != null) {
                    val tabLayout = e_2.o(view, 2131363867) as TabLayout?
                    if (tabLayout != null) {
                        val viewPager = e_2.o(view, 2131364656) as ViewPager2?
                        if (viewPager != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root has
                            // another type fails here with ClassCastException.
                            return PurchaseConfirmationBinding(view as ConstraintLayout, ctaButton, tabLayout, viewPager)
                        }
                    } else {
                        missingId = 2131363867
                    }
                } else {
                    missingId = 2131362491
                }
                // getResourceName turns the numeric id into its package:type/entry name, which
                // makes the message readable.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Kind 5 hands the target back unchanged.
            5 -> target
            6 -> {
                val fragment = target as MyBodyEditFragment
                val context = fragment.context
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; a detached
                // fragment with a null context counts as not granted.
                fragment.hasCameraPermission =
                    context != null && ColorResolver.checkSelfPermission(context, "android.permission.CAMERA") == 0
                val galleryContext = fragment.context
                // The storage permission depends on API level: TIRAMISU (33) and later use
                // READ_MEDIA_IMAGES, and older releases use READ_EXTERNAL_STORAGE.
                fragment.hasStoragePermission = galleryContext != null && ColorResolver.checkSelfPermission(
                    galleryContext,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE",
                ) == 0
                // Only the denied permissions are requested; for example, with camera granted and
                // storage denied, the launcher gets a one-element array.
                val permissions = ArrayList<String>()
                if (!fragment.hasCameraPermission) {
                    permissions.add("android.permission.CAMERA")
                }
                if (!fragment.hasStoragePermission) {
                    permissions.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE")
                }
                // The picker sheet opens directly only when both permissions are already held;
                // otherwise the launcher's result handling takes over.
                if (permissions.isNotEmpty()) {
                    fragment.permissionLauncher.launch(permissions.toTypedArray())
                } else {
                    fragment.startPickImagePayMethodsBottomSheets()
                }
                Unit
            }
            7 -> {
                // The AppBarLayout and ConstraintLayout are only checked for presence, and just
                // the root and toolbar reach the binding.
                val view = (target as HistoryActivity).layoutInflater.inflate(2131558447, null, false)
                // missingId is moved forward before each check, so the thrown message always names
                // the view that failed.
                var missingId = 2131361904
                if ((e_2.o(view, 2131361904) as AppBarLayout?) != null) {
                    missingId = 2131362451
                    if ((e_2.o(view, 2131362451) as ConstraintLayout?) != null) {
                        val layout = view as CoordinatorLayout
                        val toolbar = e_2.o(view, 2131364603) as MaterialToolbar?
                        if (toolbar != null) {
                            return ToolbarCoordinatorBinding(layout, toolbar)
                        }
                        missingId = 2131364603
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Returns the remote config Boolean directly as the action's result.
            8 -> (target as EvroTixPlanOverviewActivity).firebaseRemoteConfig.getBoolean("show_custom_workout_resume_alternative_screen")
            9 -> {
                // Same binding pattern as kind 4; the TextView is only required to exist and is
                // not passed to UpdateModuleBinding.
                val view = (target as UpdateModuleActivity).layoutInflater.inflate(2131558457, null, false)
                var missingId = 2131364656
                val ctaButton = e_2.o(view, 2131362491) as CompCtaButtonDefault?
                if (ctaButton != null) {
                    val recyclerView = e_2.o(view, 2131363608) as RecyclerView?
                    if (recyclerView != null) {
                        val tabLayout = e_2.o(view, 2131363867) as TabLayout?
                        if (tabLayout != null) {
                            if ((e_2.o(view, 2131364320) as TextView?) != null) {
                                val viewPager = e_2.o(view, 2131364656) as ViewPager2?
                                if (viewPager != null) {
                                    return UpdateModuleBinding(view as ConstraintLayout, ctaButton, recyclerView, tabLayout, viewPager)
                                }
                            } else {
                                missingId = 2131364320
                            }
                        } else {
                            missingId = 2131363867
                        }
                    } else {
                        missingId = 2131363608
                    }
                } else {
                    missingId = 2131362491
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                val view = (target as UpdateRatingActivity).layoutInflater.inflate(2131558479, null, false)
                // Six views must all exist, but the binding receives only the two buttons, the
                // first image and the root.
                var missingId = 2131361799
                val primaryButton = e_2.o(view, 2131361799) as CompCtaButtonDefault?
                if (primaryButton != null) {
                    missingId = 2131362494
                    val secondaryButton = e_2.o(view, 2131362494) as CompCtaButtonDefault?
                    if (secondaryButton != null) {
                        missingId = 2131362844
                        val imageView = e_2.o(view, 2131362844) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362983
                            if ((e_2.o(view, 2131362983) as ImageView?) != null) {
                                missingId = 2131364026
                                if ((e_2.o(view, 2131364026) as TextView?) != null) {
                                    missingId = 2131364232
                                    if ((e_2.o(view, 2131364232) as TextView?) != null) {
                                        missingId = 2131364233
                                        if ((e_2.o(view, 2131364233) as TextView?) != null) {
                                            return UpdateRatingBinding(view as ConstraintLayout, primaryButton, secondaryButton, imageView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            11 -> {
                (target as DownloadSheetFragment).dismiss()
                Unit
            }
            // True while a drag is in progress, meaning a nonzero drag offset.
            12 -> (target as WorkoutDragListener).activity.scrollOffset != 0
            // Kinds 13, 14 and 15 share one body, so any of these numbers runs the same
            // WorkoutFragmentAction.
            13 -> {
                (target as WorkoutFragmentAction).invoke()
                Unit
            }
            14 -> {
                (target as WorkoutFragmentAction).invoke()
                Unit
            }
            15 -> {
                (target as WorkoutFragmentAction).invoke()
                Unit
            }
            // This WorkoutDragListener comes from app.workouts.actions, not the imported class
            // used by kind 12; the result is true while pendingCount is nonzero.
            16 -> (target as app.workouts.actions.WorkoutDragListener).activity.pendingCount != 0
            // Kinds 17 to 20 all invoke the same WorkoutDayActions.
            17 -> {
                (target as WorkoutDayActions).invoke()
                Unit
            }
            18 -> {
                (target as WorkoutDayActions).invoke()
                Unit
            }
            19 -> {
                (target as WorkoutDayActions).invoke()
                Unit
            }
            20 -> {
                (target as WorkoutDayActions).invoke()
                Unit
            }
            21 -> {
                val adapter = target as ExerciseAdapter
                // Opens LandingPageActivity from the adapter's activity with no extras.
                adapter.activity.startActivity(Intent(adapter.activity, LandingPageActivity::class.java))
                Unit
            }
            22 -> {
                (target as WorkoutDayViewHolder).adapter.activity?.showProScreen()
                Unit
            }
            23 -> {
                (target as StatisticsFragment).parentListener?.openButton()
                Unit
            }
            24 -> {
                ((target as MultiViewAdapter).secondary as FocusActionFunction).invoke()
                Unit
            }
            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment.
            25 -> (target as MuscleStatisticsFragment).requireParentFragment()
            26 -> {
                ((target as StatisticsAdapter).selection as FocusActionFunction).invoke()
                Unit
            }
            // Kinds 27 and 28 make the class usable as an iterator supplier over an array or a
            // list.
            27 -> (target as Array<*>).iterator()
            28 -> (target as List<*>).iterator()
            else -> {
                // Every kind outside 0 to 28, including negative values, lands here; it logs the
                // same event name to two trackers and returns null.
                val activity = target as ExerciseDetailsActivity
                activity.firebaseAnalysis.registerSimpleEvent("translate_help_screen")
                activity.screenTracker.logSimpleEvent("translate_help_screen")
                null
            }
        }
    }
}
