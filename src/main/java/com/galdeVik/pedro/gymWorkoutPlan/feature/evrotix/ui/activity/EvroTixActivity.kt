/*
 * Shows a workout plan as two lists fed by EvroTixViewModel: the phases in secondaryList through
 * PhaseAdapter, and the stages in primaryList through StageAdapter. onCreate wires each LiveData
 * of the view model to an EvroTixHandler callback, and those callbacks read and update the public
 * fields and getters declared further down. onActivityResult chains the plan-creation screens by
 * request code: restart, then onboarding, then plan creation, then overview, finishing this screen
 * once the overview returns OK.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity

import dranenia.BaseActivityInjector
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.RenderScript
import android.transition.TransitionInflater
import android.view.Menu
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers
import app.evrotix.adapter.PhaseAdapter
import app.evrotix.adapter.StageAdapter
import app.evrotix.ui.EvroTixHandler
import app.dialog.DialogConfig
import app.dispatch3.MultiTypeHandler
import app.events2.AppEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel
import app.phase.ProgressListBinding
import app.workout2.EvroTixModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.utils.SmoothScrollUtil
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CreateCustomPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EvroTixActivity : BaseActivityInjector(1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both transitions are set before super.onCreate and setContentView, so the window already
        // has them when its content is first shown.
        window.enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.g_transition_full_body_in)
        window.exitTransition = TransitionInflater.from(this).inflateTransition(R.transition.g_transition_full_body_out)
        super.onCreate(savedInstanceState)
        AppHelpers.applyStatusBarColor(this, R.color.custom_workout_status_bar_color)
        // The binding is assigned before any observer is registered, because the EvroTixHandler
        // callbacks reach the views through it.
        binding = ProgressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One-time setup of the shared instance and RenderScript
        if (DialogConfig.instance == null) {
            // The instance is created only while it is null, so a later recreate() or a second
            // launch keeps the first DialogConfig.
            DialogConfig.instance = DialogConfig(3)
            RenderScript.create(applicationContext)
        }
        // This runs after super.onCreate, where Hilt injects the two loggers, so both lateinit
        // trackers are set by now.
        registerFirebaseEvents.registerSimpleEvent("custom_workout_screen")
        registerMetaEvents.logScreenEvent("custom_workout_screen")
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = EvroTixHandler.OnBack(this))
        // The view model is fetched and initialized before the adapters are built, because both
        // adapters are constructed with it.
        viewModel = ViewModelProvider(this)[EvroTixViewModel::class.java]
        viewModel.initialize()
        adapterStage = PhaseAdapter(viewModel)
        binding.secondaryList.adapter = adapterStage
        binding.secondaryList.layoutManager = SmoothScrollUtil(0)

        // The toolbar's navigation icon finishes directly and does not go through the OnBack
        // handler used for the back gesture.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setOnMenuItemClickListener(EvroTixHandler.OnMenuClick(this))
        // LiveData delivers values only once the activity is started, so no callback runs before
        // onCreate returns, and adapter and linearLayoutManager, which are set below, are in place
        // by then.
        viewModel.plan.observe(this, EvroTixHandler.OnPlan(this))
        viewModel.phases.observe(this, EvroTixHandler.OnPhaseUpdated(this))
        viewModel.phaseProgressLive.observe(this, EvroTixHandler.PhaseProgressUpdate(this))
        viewModel.selectedPhaseLive.observe(this, EvroTixHandler.OnPhaseSelected(this))
        viewModel.currentPhaseLive.observe(this, EvroTixHandler.CurrentPhaseUpdate(this))
        viewModel.dialogActionLive.observe(this, EvroTixHandler.OnPositiveDialogButton(this))
        viewModel.percentageLive.observe(this, EvroTixHandler.OnWorkoutProgressChange(this))
        viewModel.finish.observe(this, EvroTixHandler.OnFinish(this))
        viewModel.history.observe(this, EvroTixHandler.OnHistory(this))
        viewModel.toast.observe(this, EvroTixHandler.OnToast(this))
        viewModel.events.observe(this, EvroTixHandler.OnEventReceived(this))

        val adapter = MultiTypeHandler(this, 23)
        // The local named adapter shadows the field, so this.adapter is what the field receives.
        this.adapter = StageAdapter(viewModel, adapter)

        linearLayoutManager = LinearLayoutManager(this)
        binding.primaryList.layoutManager = linearLayoutManager
        binding.primaryList.adapter = this.adapter
        // The tutorial is requested last, after both lists have their adapters and layout
        // managers.
        viewModel.showTutorial()
    }

    /**
     * The onboarding screen reports back under onboardingRequestCode, and onActivityResult then
     * opens plan creation.
     */
    fun startNewWorkoutPlan() {
        val intent = Intent(this, OnboardingActivityModule::class.java)
        intent.putExtra("NEW_WORKOUT_PLAN", true)
        intent.putExtra("INACTIVITY_FLOW", false)
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        this.startActivityForResult(intent, onboardingRequestCode)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_custom_workout, menu)
        return true
    }

    /**
     * The codes are distinct, so each branch of onActivityResult matches at most one launched
     * screen.
     */
    private val onboardingRequestCode = 20
    private val createPlanRequestCode = 21
    private val overviewRequestCode = 22
    private val restartRequestCode = 24
    private val phaseRequestCode = 26
    private val recreateRequestCode = 27
    val landingPageRequestCode = 28
    /** The phase summary (PlannerResumeActivity) reports 10/11 under phaseRequestCode. */
    val plannerResumeRequestCode get() = phaseRequestCode
    /**
     * The flags are read at each result rather than cached, so values activated while the app runs
     * take effect on the next result.
     */
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Worked chain: restart OK (24) starts onboarding (20); onboarding OK opens plan creation
        // (21); creation OK opens the overview (22); overview OK finishes this activity.
        if (requestCode == restartRequestCode && resultCode == Activity.RESULT_OK) {
            startNewWorkoutPlan()
        }
        if (requestCode == onboardingRequestCode && resultCode == Activity.RESULT_OK) {
            // Either screen reports under createPlanRequestCode, so the next step is the same
            // whichever one the flag picks.
            if (remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                startActivityForResult(Intent(this, CustomPlanLoadingActivity::class.java), createPlanRequestCode)
            } else {
                startActivityForResult(Intent(this, CreateCustomPlanActivity::class.java), createPlanRequestCode)
            }
        }
        if (requestCode == createPlanRequestCode && resultCode == Activity.RESULT_OK) {
            if (remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                // Both overview variants get the same extras and request code, so the receiving
                // screen must read these exact keys.
                startActivityForResult(Intent(this, CustomPlanInfoActivity::class.java)
                    .putExtra("SHOW_PROMO_SCREE", false)
                    .putExtra("isOpenedToSeeEvroTixPlanDetails", false), overviewRequestCode)
            } else {
                startActivityForResult(Intent(this, EvroTixPlanOverviewActivity::class.java)
                    .putExtra("SHOW_PROMO_SCREE", false)
                    .putExtra("isOpenedToSeeEvroTixPlanDetails", false), overviewRequestCode)
            }
        }
        if (requestCode == overviewRequestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
        // The phase result is matched on its custom code and not on RESULT_OK; any other code
        // under phaseRequestCode does nothing.
        if (requestCode == phaseRequestCode) {
            // 10 repeats the phase, 11 starts over with a new plan
            if (resultCode == 10) viewModel.repeatPhase()
            else if (resultCode == 11) {
                // When the flag is off, LetsStart comes first and reports under
                // restartRequestCode, and that branch then starts onboarding.
                if (remoteConfig.getBoolean("onboarding_preferences_first")) {
                    startNewWorkoutPlan()
                } else {
                    startActivityForResult(Intent(this, LetsStartActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), restartRequestCode)
                }
            }
        } else if (requestCode == recreateRequestCode && resultCode == Activity.RESULT_OK) {
            // recreate() runs onCreate again with a new binding, view model observers and
            // adapters.
            recreate()
        }
    }

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Each activity instance, including one made by recreate(), gets a fresh model.
     */
    private val evroTixModel = EvroTixModel()

    // What EvroTixHandler reads and updates: the plan header it fills and rebinds, the LetsStart
    // request code (LetsStart reports back under restart), the phase pager's last position (its
    // first change is not animated) and the current phase number.
    val evroTixInfo: EvroTixModel get() = evroTixModel
    val letsStartRequestCode get() = restartRequestCode
    /**
     * This starts true, so the first phase pager change is not animated.
     */
    var skipPhaseAnimation = true
    var lastPhasePosition = 0
    /**
     * The phase number is one-based; for example, 3 gives currentStagePosition 3.0f.
     */
    var currentPhaseNumber = 1

    /**
     * Alias kept for callers that name the preferences flow; it behaves exactly like
     * startNewWorkoutPlan.
     */
    fun startPreferencesOnboarding() = startNewWorkoutPlan()

    /**
     * Returns the Firebase event logger, the same object that firebaseEvents returns.
     */
    fun getAppContext() = registerFirebaseEvents

    /**
     * Returns the AppEventTracker, the same object that metaEventsLogger returns.
     */
    fun getScreenTracker() = registerMetaEvents

    // The day card menu (SwitchDispatcher kind 0) reads the one-based phase and the trackers under these names.
    val currentStagePosition get() = currentPhaseNumber.toFloat()
    val firebaseEvents get() = registerFirebaseEvents
    val metaEventsLogger get() = registerMetaEvents

    lateinit var adapter: StageAdapter
    lateinit var adapterStage: PhaseAdapter
    /**
     * Runnables posted here run on the UI thread, where views and LiveData can be touched.
     */
    val handler = Handler(Looper.getMainLooper())
    private var shouldReload = true
    private var pendingIndex = -1
    lateinit var binding: ProgressListBinding
    lateinit var viewModel: EvroTixViewModel
    var defaultValue: Float = 0f

    companion object {
        const val DEFAULT_INDEX = 0
        // The tutorial steps read it as the result that carries no action
        const val RESULT_NONE = 0
    }

    /**
     * Injected by Hilt during super.onCreate; it must not be read before that call.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker
}
