/*
 * Routes callbacks from many interfaces to one object stored in target. These callbacks cover
 * exercise-list rows, menu items, window insets, billing connection, class lookup, and the
 * onboarding and settings buttons. Each secondary constructor fixes a kind code for its target
 * type. onPrimaryAction, onMenuItem and onMenuClosed switch on kind to choose how to cast target
 * and what to do; the other callbacks always cast target to one fixed type. Every cast is
 * unchecked, so a dispatcher must be built with the kind and target that the receiving callback
 * expects, or the cast throws ClassCastException. Several paths pass this dispatcher on inside
 * runnables or callbacks built here (ConnectRunnable, DispatchRunnable, ShareCallbackLambda).
 */
package app.dispatch4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.UseAppAtGymActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.WorkoutExperienceFragment
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import java.util.Calendar
import app.catalog.CatalogProvider
import app.common2.LinearBarcodeWriter
import app.core.TaskDispatcher
import app.db.DatabaseHelper
import app.analytics2.EventTracker
import app.freestyle.ui.FreestyleWorkoutFragment
import app.holder3.FontScaleAdjuster
import androidx.appcompat.widget.PopupMenu
import app.holder3.PopupMenuHolder
import app.onboarding.MuscleSelectionFragment
import app.onboarding.OnboardingFragment
import app.onboarding.OnboardingFragment2
import app.onboarding.UnitSetupFragment
import app.onboarding.WeightUnitFragment
import app.onboarding.WorkoutGoalFragment
import app.onboarding.viewmodel.ExerciseViewFetcher
import app.chronometer.ui.ChronometerConfigFragment
import app.chronometer.ui.OptionSheetFragment
import app.dialog.FinishWorkoutFragment
import app.photo.share.ShareCallbackLambda
import app.tasks.CoroutineBuilders
import app.tasks.DispatcherRegistry
import app.tasks.dispatchers.CoroutineDispatchers
import app.util6.WorkoutUtils
import app.billing2.AppHelpers
import app.billing.listener.BillingManager
import app.billing.listener.ConnectRunnable
import app.workout.assistant2.MoveDatabaseCheck
import app.workout.assistant2.WorkoutExercisesSheet
import app.workout.ui4.SerieCallbacks
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import metadata.deserialization.ClassResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import metadata.names.ClassIdHolder
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as PackageFragment
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider as RemoveExerciseEntryPoint
import app.provider.AppContextProvider
import common.AnnotationsHolder
import app.exercise.ExerciseCallbacks
import app.transition.TransitionListener
import navigation.NavigationCallback
import insets.InsetsListener
import insets.InsetsSnapshot as WindowInsetsHolder
import app.menu.PremiumClickListener
import app.menu.MenuCloseListener
import app.menu.ActivityComponent
import app.menu.TouchEvent
import app.menu.ListenerEntry
import app.runner.DispatchRunnable
import app.widget.InsetsTarget
import app.paths.PathBuilder
import app.receiver.AuthenticationTokenHelper
import app.receiver.UriBuilderHelper
import com.bumptech.glide.d_2

/**
 * target holds the object that the callbacks act on; within this class only the String/Bundle
 * constructor reassigns it. kind is fixed at construction and is read only by onMenuItem,
 * onMenuClosed and onPrimaryAction.
 */
class ActionDispatcher(var target: Any?, val kind: Int) : ExerciseCallbacks, NavigationCallback, TransitionListener, InsetsListener, ClassResolver, FontScaleAdjuster, BillingClientStateListener, SerieCallbacks, MenuCloseListener, CompCtaButtonDefault.CtaClickListener {

    /** The onboarding steps' CTA: the same step action as their primary button. */
    override fun onCtaClick() = onPrimaryAction()

    /**
     * Kind 11 with a null target.
     */
    constructor(): this(null, 11)

    /**
     * Kind 21, with the sign-in hub activity as target.
     */
    constructor(target: SignInHubActivity): this(target, 21)

    /**
     * Kind 0, with the database helper as target.
     */
    constructor(db: DatabaseHelper): this(db, 0)

    /**
     * Kind 23; resolveClass casts target back to this provider type.
     */
    constructor(packageFragmentProvider: RemoveExerciseEntryPoint): this(packageFragmentProvider, 23)

    /**
     * Kind 7: builds a dialog Uri for action and stores it in target. A null extras becomes an
     * empty Bundle, so the Uri builder never receives null parameters.
     */
    constructor(action: String, extras: Bundle?): this(null, 7) {
        val bundle = extras ?: Bundle()
        // Maps each value from PathBuilder.values(2) to an action name: 1 gives context_choose, 2
        // gives join_tournament, and any other value throws NullPointerException while the
        // constructor runs.
        val gamingActions = PathBuilder.values(2).map { value ->
            when (value) {
                1 -> "context_choose"
                2 -> "join_tournament"
                else -> throw NullPointerException()
            }
        }
        // Gaming actions open on the fb.gg host, all others on the regular dialog host
        val uri = if (action !in gamingActions) AuthenticationTokenHelper.buildUri(UriBuilderHelper.dialogAuthority(), AppContextProvider.apiVersion() + "/dialog/" + action, bundle) else {
            val context = AppContextProvider.instance
            // The gaming path has no version prefix, so join_tournament gives
            // /dialog/join_tournament.
            AuthenticationTokenHelper.buildUri(String.format("%s", "fb.gg"), "/dialog/" + action, bundle)
        }
        // The built Uri replaces the null target, so whoever created this dispatcher reads the
        // result from target.
        target = uri
    }

    /**
     * Kind 6, with the annotations holder as target.
     */
    constructor(inner: AnnotationsHolder): this(inner, 6)

    private fun unusedHandler(ev: ActivityComponent) {
    }

    /**
     * Requires target to be a SideSheetBehavior and returns its expandedOffset unchanged.
     */
    fun availableWidth(): Int {
        val b = target as SideSheetBehavior<*>
        // The parent width less the sheet's width and inner margin, clamped at 0 by the behavior.
        return b.expandedOffset
    }

    /**
     * pos must be a valid index into exerciseList; unlike the removal, option and toggle paths,
     * there is no bounds check here.
     */
    override fun onSerieChanged(pos: Int) {
        val frag = target as WorkoutExercisesSheet
        WorkoutExercisesSheet.openExercise(frag, frag.getViewModel().exerciseList[pos], pos)
    }

    /**
     * Both positions go straight to the view model's swapExercises, with no range check here.
     */
    override fun onSeriesSwapped(from: Int, to: Int) {
        val frag = target as WorkoutExercisesSheet
        val exerciseAdapter = frag.getViewModel()
        exerciseAdapter.swapExercises(from, to)
    }

    override fun onSerieRemoved(pos: Int) {
        val frag = target as WorkoutExercisesSheet
        // 0..<size covers 0 through size-1. With 5 exercises, pos 5 or -1 does nothing and no
        // dialog appears.
        if (pos in 0..<frag.getViewModel().exerciseList.size) {
            // selectedPosition is set before the confirmation, so the fragment holds the row that
            // the confirmation concerns.
            frag.selectedPosition = pos
            val model = frag.getViewModel().exerciseList[pos]
            frag.confirmRemoveExercise(model, true)
        }
    }

    /**
     * Kind 28 passes the item to the ActionMenuView's item-click listener. Every other kind treats
     * target as a PopupMenuHolder. The result is true only when something consumed the item.
     */
    override fun onMenuItem(menu: ActivityComponent, item: MenuItem): Boolean {
        return when (kind) {
            // The view's item-click listener gets the item (for a Toolbar: its menu providers
            // first, then its OnMenuItemClickListener); the field is package-private in appcompat.
            28 -> (ActionMenuView::class.java.getDeclaredField("mOnMenuItemClickListener").apply { isAccessible = true }
                .get(target) as ActionMenuView.OnMenuItemClickListener?)?.onMenuItemClick(item) == true
            else -> {
                // The holder's listener may be null; then result is null as well.
                val listener = (target as PopupMenuHolder).menuItemClickListener as PopupMenu.OnMenuItemClickListener?
                val result = listener?.onMenuItemClick(item)
                // Comparing with true turns both null and false into false, so an unhandled item
                // reports not consumed.
                result == true
            }
        }
    }

    override fun onAddSerie() {
        // Runs a MoveDatabaseCheck on the exercise sheet inside a suspend lambda handed to
        // CoroutineBuilders.launch on the default scope.
        val check: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { MoveDatabaseCheck(target as WorkoutExercisesSheet).run() }
        CoroutineBuilders.launch(CoroutineBuilders.defaultScope(), null, null, check, 3)
    }

    override fun cancelPending(ev: ActivityComponent, motionEvent: TouchEvent) {
        val dispatcher = target as PremiumClickListener
        // Removes only callbacks and messages whose token is ev. onTransition posts its delayed
        // action with the menu as token, so this cancels just that menu's pending step.
        dispatcher.handler.removeCallbacksAndMessages(ev)
    }

    /**
     * Gets the package fragments for the class's package and returns the first class data found,
     * or null when no deserialized fragment knows the class.
     */
    override fun resolveClass(classId: ClassIdHolder): ClassData? {
        val packageFragment = LinearBarcodeWriter.getPackageFragments(target as RemoveExerciseEntryPoint, classId.packageFqName)
        for (element in packageFragment) {
            val g = element as PackageFragment
            // Only deserialized fragments carry a classDataFinder; other fragment types are
            // skipped.
            if (g !is DeserializedPackageFragment) continue
            val classData = g.classDataFinder.findClassData(classId)
            // The first match wins, so fragment order decides the result when several fragments
            // hold the same class.
            if (classData != null) return classData
        }
        return null
    }

    override fun onMenuClosed(menu: ActivityComponent) {
        // Only kind 28 acts on the close (its view's popups close too). Other kinds ignore it.
        when (kind) {
            28 -> {
                (target as ActionMenuView).dismissPopupMenus()
            }
        }
    }

    override fun onSerieBound(pos: Int, view: ConstraintLayout) {
        val frag = target as WorkoutExercisesSheet
        // size.dec() makes the range 0..size-1, the same bounds as 0..<size. An empty list gives
        // 0..-1, so no sheet opens.
        if (pos in 0..frag.getViewModel().exerciseList.size.dec()) {
            frag.selectedPosition = pos
            val fm = frag.childFragmentManager
            val callback = frag.exerciseListListener
            val optionSheet = OptionSheetFragment()
            // The position is stored in a field and also in the arguments Bundle. Android restores
            // arguments when it recreates the fragment, while plain fields are lost.
            optionSheet.position = pos
            optionSheet.callback = callback
            val args = Bundle()
            args.putInt("position", pos)
            optionSheet.setArguments(args)
            // The tag identifies the sheet inside the sheet fragment's child fragment manager.
            optionSheet.show(fm, "ExerciseOptionsBottomSheet")
        }
    }

    override fun onSerieDecreased(pos: Int) {
        val frag = target as WorkoutExercisesSheet
        if (pos in 0..<frag.getViewModel().exerciseList.size) {
            // Toggles isFinished for the exercise at pos, so true becomes false and false becomes
            // true.
            frag.getViewModel().exerciseList[pos].isFinished = !frag.getViewModel().exerciseList[pos].isFinished
            val newList = frag.getViewModel().exerciseList
            // The same list, now holding the toggled entry, goes to the adapter together with the
            // assistant's current exercise position.
            frag.exercisesListAdapter.setItems(frag.assistantService.getCurrentExercisePosition(), newList)
        }
    }

    override fun onTransition(listener: ActivityComponent, view: TouchEvent) {
        val dispatcher = target as PremiumClickListener
        // A null token removes every pending callback and message on this handler, including
        // delayed actions posted for other menus, before the search below.
        dispatcher.handler.removeCallbacksAndMessages(null)

        val listeners = dispatcher.entries
        var index = -1
        // Finds the entry whose menu is the same instance as listener. The comparison uses
        // identity (===), not equals.
        for (i in listeners.indices) {
            val f = listeners[i] as ListenerEntry
            if (listener === f.menu) {
                index = i
                break
            }
        }
        // When listener matches no entry, nothing is posted, and the handler is left empty from
        // the clear above.
        if (index == -1) return

        // This is the entry after the match, or null when the match is last. With 3 entries and a
        // match at index 2, nextListener is null.
        val nextListener = if (index + 1 < listeners.size) listeners[index + 1] as ListenerEntry else null

        val action = DispatchRunnable(15, this, nextListener, view, listener)
        // postAtTime takes a time on the uptime clock, so the action runs 200 ms from now. Because
        // listener is the token, cancelPending with that menu drops it.
        val millis = SystemClock.uptimeMillis() + 200
        dispatcher.handler.postAtTime(action, listener, millis)
    }

    override fun onBillingServiceDisconnected() {
        val manager = target as BillingManager
        // connecting is cleared before deciding whether to retry.
        manager.connecting = false
        // Starting from retryCount 0, disconnects retry at 0, 1 and 2, each after 2000 ms, raising
        // the count to 3. The next disconnect, with the count at 3, stops retrying and reports to
        // the listener instead.
        if (manager.retryCount < 3) {
            manager.retryCount++
            manager.handler.postDelayed(ConnectRunnable(this, 1), 2000L)
        } else {
            // With a null listener the give-up is not reported anywhere.
            manager.listener?.onSubscriptionChecked()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val manager = target as BillingManager
        manager.connecting = false
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // A successful setup resets the retry count, so a later disconnect again gets three
            // attempts.
            manager.retryCount = 0
            // Purchases are queried only while an activity is attached; product details are
            // queried either way.
            if (manager.activity != null) {
                // Queries subscription purchases (product type "subs"), with a TaskDispatcher of
                // kind 24 as the result listener.
                manager.billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    TaskDispatcher(manager, 24)
                )
            }
            BillingManager.queryProductDetails(manager)
        } else if (manager.activity != null) {
            // The message is a string resource followed by the billing library's debug text.
            val message = manager.activity.getString(2132022958) + billingResult.debugMessage
            manager.retryWithDelay(billingResult.responseCode, ConnectRunnable(this, 0), message)
        }
    }

    override fun onPrimaryAction() {
        // Each branch casts target to the screen type that its kind stands for. Any kind not
        // listed falls into the freestyle branch at the end.
        when (kind) {
            12 -> {
                val frag = target as OnboardingFragment2
                // Kinds 12, 16, 17 and 18 only advance the onboarding flow through their view
                // model's loadSteps.
                frag.getViewModel().loadSteps()
            }
            3 -> {
                val activity = target as LetsStartActivity
                // Sets a custom transition pair, then reports RESULT_OK and closes.
                activity.overridePendingTransition(2130771999, 2130772001)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            4 -> {
                val activity = target as SplashOnboardingActivity
                (activity.registerFirebaseEvents as EventTracker).registerSimpleEvent("cta_start_intro_onboard")
                activity.registerMetaEvents.logCtaEvent("cta_start_intro_onboard")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            5 -> {
                val activity = target as UseAppAtGymActivity
                // No setResult is called here, so the caller receives RESULT_CANCELED unless a
                // result was set earlier.
                activity.overridePendingTransition(2130772000, 2130772002)
                activity.finish()
            }
            13 -> {
                val frag = target as UnitSetupFragment
                val binding = frag.binding
                // The two pickers make a one-decimal weight: integer 72 and fraction 5 give 72 +
                // 5/10 = 72.5.
                val decimal = binding.weightPicker.integerPicker.value + binding.weightPicker.fractionPicker.value.toFloat() / 10.0f
                // Imperial stores into weightGoalLbs and metric into weightGoalKg. Any other unit
                // string stores nothing, but the step still advances below.
                if (frag.unitSystem.contentEquals("UNITY_IMPERIAL")) {
                    val profile = frag.getViewModel().userProfile
                    profile.value?.weightGoalLbs = decimal
                    // The object is written back to value after the field change so the holder
                    // sees an update. If value is null, null is written back and no weight is
                    // kept.
                    profile.value = profile.value
                } else if (frag.unitSystem.contentEquals("UNITY_METRICO")) {
                    val profile = frag.getViewModel().userProfile
                    profile.value?.weightGoalKg = decimal
                    profile.value = profile.value
                }
                frag.getViewModel().loadSteps()
            }
            14 -> {
                val fragment = target as MuscleSelectionFragment
                val viewModel = fragment.getViewModel()
                // Busy with a non-null loadingEvent starts a fetch and advances. Busy with a null
                // loadingEvent does nothing. When not busy, only the toast appears.
                if (viewModel.isBusy.value == true) {
                    val errorMessage = viewModel.loadingEvent.value
                    if (errorMessage != null) {
                        val job = CoroutineBuilders.newJob()
                        val dispatchers = DispatcherRegistry.defaultDispatcher
                        val fetch: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { ExerciseViewFetcher(viewModel, errorMessage).fetch() }
                        // The fetch runs in a scope built from a new job plus
                        // CoroutineDispatchers.dispatcher. loadSteps is called as soon as the
                        // launch call returns.
                        CoroutineBuilders.launch(CoroutineBuilders.createScope(job + CoroutineDispatchers.dispatcher), null, null, fetch, 3)
                        viewModel.loadSteps()
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(2132023178), Toast.LENGTH_SHORT).show()
                }
            }
            15 -> {
                val f = target as WeightUnitFragment
                val binding = f.binding
                // Reads the weight the same one-decimal way as the goal step, but stores it in
                // weightLbs or weightKg.
                val decimal = binding.weightPicker.integerPicker.value + binding.weightPicker.fractionPicker.value.toFloat() / 10.0f
                if (f.unitSystem.contentEquals("UNITY_IMPERIAL")) {
                    val profile = f.getViewModel().userProfile
                    profile.value?.weightLbs = decimal
                    profile.value = profile.value
                } else if (f.unitSystem.contentEquals("UNITY_METRICO")) {
                    val profile = f.getViewModel().userProfile
                    profile.value?.weightKg = decimal
                    profile.value = profile.value
                }
                f.getViewModel().loadSteps()
            }
            16 -> {
                val fragment = target as WorkoutExperienceFragment
                fragment.getViewModel().loadSteps()
            }
            17 -> {
                val frag = target as WorkoutGoalFragment
                frag.getViewModel().loadSteps()
            }
            18 -> {
                val frag = target as OnboardingFragment
                frag.getViewModel().loadSteps()
            }
            20 -> {
                val fragment = target as ChronometerConfigFragment
                // Each string in soundItems is matched against ten event names; strings matching
                // none of them are skipped.
                for (swipe in fragment.soundItems) {
                    when (swipe) {
                        "turn_on_continuous_workout" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            // An event is logged only when the stored flag still holds the
                            // opposite state. For example, turn_on_1rm is logged only while
                            // SHOW_1RM is still false, so a repeated turn-on logs nothing.
                            if (!CatalogProvider.getFlag(context, "TREINO_CONTINUO")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_on_1rm" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (!CatalogProvider.getFlag(context, "SHOW_1RM")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_on_setup_time" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (!CatalogProvider.getFlag(context, "PLAY_ALERT_PREPARACAO")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_on_sound_alert" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (!CatalogProvider.getFlag(context, "CONFIG_TREINO_TEMPO_REAL_TOCAR_SOM")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_on_vibrate" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (!CatalogProvider.getFlag(context, "CONFIG_TREINO_TEMPO_REAL_VIBRAR")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_off_1rm" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (CatalogProvider.getFlag(context, "SHOW_1RM")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_off_setup_time" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (CatalogProvider.getFlag(context, "PLAY_ALERT_PREPARACAO")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_off_continuous_workout" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (CatalogProvider.getFlag(context, "TREINO_CONTINUO")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_off_sound_alert" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (CatalogProvider.getFlag(context, "CONFIG_TREINO_TEMPO_REAL_TOCAR_SOM")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                        "turn_off_vibrate" -> {
                            val context = fragment.getConfigGeraisCronometroTreino().context
                            if (CatalogProvider.getFlag(context, "CONFIG_TREINO_TEMPO_REAL_VIBRAR")) {
                                (fragment.getRegisterFirebaseEvents() as EventTracker).registerSimpleEvent(swipe)
                                fragment.getRegisterMetaEvents().logSimpleEvent(swipe)
                            }
                        }
                    }
                }

                // The flags are written only after the logging loop, because the loop compares
                // against the values stored before this save. Writing them first would suppress
                // every event.
                CatalogProvider.setFlag(fragment.getConfigGeraisCronometroTreino().context, "TREINO_CONTINUO", (fragment.binding!!.layoutTwo as MaterialSwitch).isChecked)
                CatalogProvider.setFlag(fragment.getConfigGeraisCronometroTreino().context, "CONFIG_TREINO_TEMPO_REAL_TOCAR_SOM", (fragment.binding!!.chart as MaterialSwitch).isChecked)
                CatalogProvider.setFlag(fragment.getConfigGeraisCronometroTreino().context, "PLAY_ALERT_PREPARACAO", (fragment.binding!!.image as MaterialSwitch).isChecked)
                CatalogProvider.setFlag(fragment.getConfigGeraisCronometroTreino().context, "CONFIG_TREINO_TEMPO_REAL_VIBRAR", (fragment.binding!!.startLabel as MaterialSwitch).isChecked)
                CatalogProvider.setFlag(fragment.getConfigGeraisCronometroTreino().context, "SHOW_1RM", (fragment.binding!!.topCorner as MaterialSwitch).isChecked)

                // A blank field stores -1. Otherwise the text is parsed with toInt, which throws
                // NumberFormatException for text that is not an Int.
                if ((fragment.binding!!.middleLabel as TextInputEditText).text.toString() != "") {
                    val config = fragment.getConfigGeraisCronometroTreino()
                    val timePreparation = (fragment.binding!!.middleLabel as TextInputEditText).text.toString().toInt()
                    val editor = config.context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).edit()
                    editor.putInt("TIME_PREPARACAO_DEFAULT", timePreparation)
                    // commit writes synchronously and returns a success flag, which is ignored
                    // here.
                    editor.commit()
                } else {
                    val editor = fragment.getConfigGeraisCronometroTreino().context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).edit()
                    editor.putInt("TIME_PREPARACAO_DEFAULT", -1)
                    editor.commit()
                }

                val prepConfig = fragment.getConfigGeraisCronometroTreino()
                // The chosen sound indices for the end of preparation and the end of execution are
                // saved in the same GERAL preferences.
                val prepEndSound = fragment.prepEndSoundIndex
                val prepEditor = prepConfig.context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).edit()
                prepEditor.putInt("AUDIO_ID_FIM_PREPARACAO", prepEndSound)
                prepEditor.commit()
                val execConfig = fragment.getConfigGeraisCronometroTreino()
                val execEndSound = fragment.execEndSoundIndex
                val execEditor = execConfig.context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).edit()
                execEditor.putInt("AUDIO_ID_FIM_EXECUCAO", execEndSound)
                execEditor.commit()
                // Confirms with a toast, resets the dismiss callback if one is set, then closes
                // the sheet.
                Toast.makeText(fragment.context, fragment.getString(2132023116), Toast.LENGTH_SHORT).show()
                fragment.dismissCallback?.reset()
                fragment.dismiss()
            }
            22 -> {
                val fragment = target as FinishWorkoutFragment
                // With finish_workout_directly on, the workout is finished if any exercise is
                // finished. If none is, the finish listener gets the workout date and the text of
                // detailCard instead.
                if (fragment.remoteConfig.getBoolean("finish_workout_directly")) {
                    var anyFinished = false
                    for (exercise in fragment.workoutExercises) {
                        val model = exercise
                        if (model.isFinished) {
                            anyFinished = true
                            // The scan stops at the first finished exercise, since one is enough.
                            break
                        }
                    }
                    if (anyFinished) FinishWorkoutFragment.finishWorkout(fragment) else {
                        fragment.finishListener?.onFinish(fragment.workoutDate, (fragment.binding.detailCard as TextInputEditText).text.toString())
                    }
                } else {
                    val configVersion = fragment.remoteConfig.getString("finish_workout_flow_version")
                    // Otherwise only the flow version string DEFAULT finishes at once. Any other
                    // version passes four strings, the parent fragment manager and a
                    // ShareCallbackLambda of kind 11 around this dispatcher to d_2.F.
                    if (configVersion.contentEquals("DEFAULT")) FinishWorkoutFragment.finishWorkout(fragment) else {
                        d_2.F(fragment.getString(2132017578), fragment.getString(2132017577), fragment.getString(2132023113), fragment.getString(2132018568), fragment.parentFragmentManager, false, ShareCallbackLambda(this, 11))
                    }
                }
            }
            else -> {
                // Freestyle start is allowed without counting when there is an unexpired
                // activation time, a lifetime flag or a PRO flag.
                val fragment = target as FreestyleWorkoutFragment
                val binding = fragment.binding!!
                val context = binding.rootLayout.context
                val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

                // A -1 default means no saved code passes the time check, since the current time
                // in millis is always greater than -1.
                val expireDate = WorkoutUtils.readLongPref(context, Context.MODE_PRIVATE, "data_codigo_ativacao", -1L)
                if (Calendar.getInstance().timeInMillis < expireDate) {
                    fragment.getViewModel().saveWorkoutDay(fragment.requireContext())
                } else if (prefs.getBoolean("isLifetimePro", false)) {
                    fragment.getViewModel().saveWorkoutDay(fragment.requireContext())
                } else if (prefs.getBoolean("isPRO", false)) {
                    fragment.getViewModel().saveWorkoutDay(fragment.requireContext())
                } else {
                    // Free starts are counted. With a remote limit of 3, starts at counts 0, 1 and
                    // 2 are allowed and saved as 1, 2 and 3. At count 3 the landing page opens and
                    // no day is saved.
                    val userStartsQty = AppHelpers.getIntPreference(fragment.context, 0, "times_started_freestyle")
                    // An unset remote value reads as 0.0, and then every free start opens the
                    // landing page.
                    val userCanStart = FirebaseRemoteConfig.getInstance().getDouble("times_user_can_start_freestyle_free")

                    if (userStartsQty.toDouble() < userCanStart) {
                        AppHelpers.saveIntPreference(fragment.context, userStartsQty + 1, "times_started_freestyle")
                        fragment.getViewModel().saveWorkoutDay(fragment.requireContext())
                    } else {
                        fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Copies the left, top and right insets into the target and asks it to update. The bottom
     * inset is not copied, and the insets are returned unchanged.
     */
    override fun onApplyInsets(v: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        val leftInset = insets.leftInset()
        val insetsTarget = this.target as InsetsTarget
        insetsTarget.leftInset = leftInset
        insetsTarget.topInset = insets.topInset()
        insetsTarget.rightInset = insets.rightInset()
        insetsTarget.updateInsets()
        return insets
    }
}
