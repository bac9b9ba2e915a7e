/*
 * Shows the user's workout plan as two lists, a phase list and a stage list, both driven by the
 * shared EvroTixViewModel. It also handles the toolbar menu and loads the signed-in user's photo
 * into the right icon. Through startActivityForResult it chains a series of screens: lets-start,
 * wizard, onboarding, custom plan creation and plan info, and the last one reinitializes the view
 * model. onCreateView must run before onViewCreated or loadProfilePhoto, because both read binding
 * with !!.
 */
package app.evrotix.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.RenderScript
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseEventLogger
import app.analytics2.EventTracker as FirebaseEventLoggerImpl
import app.billing2.AppHelpers
import app.evrotix.adapter.PhaseAdapter
import app.evrotix.adapter.StageAdapter
import app.events2.AppEventTracker
import app.handlers.ActionHandler
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.main.MainNavigationDirect
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel
import app.model.workout.WorkoutAction
import app.phase.IconListBinding
import app.render.DialogConfig
import app.scope.ApplicationScope
import app.billing2.AppHelpers.setStatusBarColor
import app.ui.actions.FunctionObserver
import app.util6.WorkoutUtils
import app.workout2.EvroTixModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.utils.SmoothScrollUtil
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CreateCustomPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.support.MultiModeHelper
import news.adapter.EndDialogListener
import workout.stats.Refreshable
import java.util.Calendar
import javax.inject.Inject

/**
 * refresh(), required by Refreshable, reloads only the profile photo and leaves the plan data as
 * it is.
 */
class EvroTixFragment : BaseFragment(0), Refreshable {

    /**
     * Set from the current FirebaseAuth user's photoUrl. It is null when nobody is signed in, and
     * keeps its previous value if that lookup throws NullPointerException.
     */
    var profilePhotoUri: Uri? = null

    /**
     * Assigned in onCreateView before the root view is returned. Every later use dereferences it
     * with !!.
     */
    var binding: IconListBinding? = null

    /**
     * Both adapters are built in onViewCreated, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: StageAdapter
    lateinit var adapterStage: PhaseAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    var lastScrollY = 0f

    // The day card menu (SwitchDispatcher kind 1) reads the one-based phase (kept in lastScrollY) and the trackers under these names.
    val currentStagePosition get() = lastScrollY
    val firebaseEvents get() = registerFirebaseEvents
    val metaEventsLogger get() = registerMetaEvents

    var viewModelFactory: MainNavigationDirect? = null

    /** Set by the main screen: asks it to start a new custom plan. */
    var listenCustomPlan: (() -> Unit)? = null

    // The activity's, which the sheets this page opens (ChangeRoutineFragment) change.
    val viewModel: EvroTixViewModel by activityViewModels()

    /**
     * Injected before onViewCreated runs. There it is cast to EventTracker, so any other
     * FirebaseEventLogger implementation would throw ClassCastException.
     */
    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Built once per fragment instance and exposed only through planHeader.
     */
    private val eventQueue = EvroTixModel()

    /** The plan header the list binding shows (plan name, goals, count). */
    val planHeader get() = eventQueue


    val mainHandler = Handler(Looper.getMainLooper())
    var isFirstLoad = true




    var lastRequestCode = -1

    /**
     * onActivityResult matches each of these request codes to pick the next screen, so all six
     * values must stay distinct.
     */
    private val onboardingRequestCode = 20
    private val customPlanRequestCode = 21

    private val planInfoRequestCode = 22

    val wizardRequestCode = 24

    val letsStartRequestCode = 26
    val landingRequestCode = 27

    /**
     * The default Remote Config instance, read when a menu item is handled or a result arrives
     * rather than cached.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Handles three menu items. Any other item falls through to the fragment's default
     * onOptionsItemSelected.
     */
    fun handleMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_restart -> {
                viewModel.restartPhase()

                true
            }

            R.id.menu_info -> {
                viewModel.mutableFinish.k(WorkoutAction.SHOW_CUSTOM_WORKOUT)
                true
            }

            R.id.menu_create_new_workout -> {
                // The landing-page gate applies only when the old-pro preference is true and the
                // remote config string equals "V1".
                val isOldPro = AppHelpers.getBooleanPreference(context, "IS_USER_OLD_PRO", false)
                val blockVersion =
                    remoteConfig.getString("old_premium_app_block_version")
                if (isOldPro && blockVersion == "V1") {
                    // Throws NullPointerException if the fragment is detached when the menu item
                    // is handled.
                    val currentContext = context!!
                    val prefs = currentContext.getSharedPreferences(
                        currentContext.packageName, Context.MODE_PRIVATE
                    )
                    // If the activation timestamp was never stored, this returns -1. The current
                    // time is then always >= -1, so the gate depends only on the two pro flags.
                    val expirationDate =
                        WorkoutUtils.readLongPref(currentContext, 0, "data_codigo_ativacao", -1L)
                    // Milliseconds since the epoch, compared directly with the stored millisecond
                    // expiration.
                    val unidade = Calendar.getInstance().timeInMillis
                    if (unidade >= expirationDate && !prefs.getBoolean(
                            "isLifetimePro",
                            false
                        ) && !prefs.getBoolean("isPRO", false)
                    ) {
                        val intent =
                            Intent(context, LandingPageActivity::class.java)
                        startActivityForResult(intent, landingRequestCode)
                        // Returning true consumes the menu event, so CHOOSE_SUGGESTED_WORKOUT is
                        // not sent while the landing page is shown.
                        return true
                    }
                }
                // Reached when the gate doesn't apply, or when the user is not expired or holds
                // isLifetimePro or isPRO.
                viewModel.mutableFinish.k(WorkoutAction.CHOOSE_SUGGESTED_WORKOUT)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing when the fragment has no context. Otherwise the request is built from
     * profilePhotoUri and the ic_user placeholder options, and targets binding.rightIcon.
     */
    fun loadProfilePhoto() {
        try {
            val usuario = FirebaseAuth.getInstance().currentUser
            profilePhotoUri = usuario?.photoUrl
        } catch (e: NullPointerException) {
        }

        context?.let { context ->
            val options = ImageOptions().placeholder(R.drawable.ic_user)
            com.bumptech.glide.b_2.b(context)
                .f(context)
                .e(profilePhotoUri)
                .a(options)
                .G(binding!!.rightIcon)
        }
    }


    /**
     * Starts onboarding for a new plan with the inactivity flow off. Its OK result comes back
     * under onboardingRequestCode.
     */
    fun openOnboarding() {
        val intent =
            Intent(requireContext(), OnboardingActivityModule::class.java).apply {
                putExtra("NEW_WORKOUT_PLAN", true)
                putExtra("INACTIVITY_FLOW", false)
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }

        startActivityForResult(intent, onboardingRequestCode)
    }

    override fun refresh() {
        loadProfilePhoto()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == wizardRequestCode && resultCode == RESULT_OK) {

            openOnboarding()

        }


        if (requestCode == onboardingRequestCode && resultCode == RESULT_OK) {


            // When this flag is true, onboarding is followed by CustomPlanLoadingActivity,
            // otherwise by CreateCustomPlanActivity. Both report back under customPlanRequestCode.
            when (remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                true -> {

                    requireContext().let {

                        val intent = Intent(it, CustomPlanLoadingActivity::class.java)
                        startActivityForResult(
                            intent, customPlanRequestCode
                        )
                    }

                }

                else -> {

                    requireContext().let {

                        val intent = Intent(it, CreateCustomPlanActivity::class.java)
                        startActivityForResult(
                            intent, customPlanRequestCode
                        )
                    }

                }
            }

        }


        if (requestCode == customPlanRequestCode && resultCode == RESULT_OK) {

            // The same flag picks the plan info intent builder, MultiModeHelper when true and
            // ApplicationScope otherwise. Both results return under planInfoRequestCode.
            when (remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")) {
                true -> {
                    requireContext().let {

                        val intent =
                            MultiModeHelper.createCustomPlanIntent(it, false, false)

                        startActivityForResult(
                            intent,
                            planInfoRequestCode
                        )
                    }
                }

                else -> {
                    requireContext().let {
                        val intent =
                            ApplicationScope.createOverviewIntent(it, false, false)
                        startActivityForResult(
                            intent,
                            planInfoRequestCode
                        )
                    }
                }

            }
        }


        if (requestCode == planInfoRequestCode && resultCode == RESULT_OK) {

            // Repeats the initialize() call that onViewCreated makes at startup.
            viewModel.initialize()


        }

        // This branch checks custom result codes 10 and 11, not RESULT_OK (which is -1). Any other
        // result code under this request code is ignored.
        if (requestCode == letsStartRequestCode) {
            when (resultCode) {

                10 -> {


                    viewModel.repeatPhase()

                }

                11 -> {


                    // When true, onboarding opens at once. Otherwise LetsStartActivity runs first,
                    // and its OK result under wizardRequestCode opens onboarding.
                    when (remoteConfig.getBoolean("onboarding_preferences_first")) {
                        true -> {

                            openOnboarding()
                        }

                        else -> {

                            val intent = Intent(requireContext(), LetsStartActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            startActivityForResult(intent, wizardRequestCode)
                        }
                    }
                }

            }
        } else if (requestCode == landingRequestCode && resultCode == RESULT_OK) {
            requireActivity().run {
                // On API 28 and higher the activity is recreated directly. Below that, a runnable
                // built from this activity is posted to its main looper instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    recreate()
                } else {
                    Handler(mainLooper).post(com.google.firebase.firestore.core.a_2(this, 19))
                }
            }
        }


    }

    /**
     * Inflates with the fragment's own layoutInflater and attachToParent false, because the
     * fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return IconListBinding.inflate(this.layoutInflater,container,false).apply {
            this@EvroTixFragment.binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(activity, R.color.grayStatusBar)
        // The fragment's context must be a ContextWrapper. Activities satisfy this.
        val contextWrapper = this.context as ContextWrapper
        // Create the shared instance once and warm up RenderScript with it
        if (DialogConfig.instance == null) {
            DialogConfig.instance = DialogConfig(3)
            RenderScript.create(contextWrapper.applicationContext)
        }

        (registerFirebaseEvents as FirebaseEventLoggerImpl).registerSimpleEvent("custom_workout_screen")
        registerMetaEvents.logScreenEvent("custom_workout_screen")


        // Runs before either adapter or observer is set up, and both adapters receive this same
        // view model.
        this.viewModel.initialize()

        adapterStage = PhaseAdapter(viewModel)


        binding!!.secondaryList.setAdapter(adapterStage)

        binding!!.secondaryList.setLayoutManager(SmoothScrollUtil(context))

        // Both icons use OptionsClickListener and are told apart only by the second argument.
        binding!!.leftIcon.setOnClickListener(OptionsClickListener(this, 0))
        binding!!.rightIcon.setOnClickListener(OptionsClickListener(this, 1))



        // Ten view model fields are paired with ControlClickListener indexes 0 through 9, each
        // index used once. events alone goes to ActionHandler. All are registered with
        // viewLifecycleOwner rather than the fragment.
        viewModel.plan.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 3)))
        viewModel.phases.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 4)))
        viewModel.phaseProgressLive.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 5)))
        viewModel.selectedPhaseLive.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 6)))
        viewModel.currentPhaseLive.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 7)))
        viewModel.dialogActionLive.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 8)))
        viewModel.percentageLive.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 9)))
        viewModel.finish.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 0)))
        viewModel.history.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 1)))
        viewModel.toast.e(viewLifecycleOwner, FunctionObserver(13, ControlClickListener(this, 2)))
        viewModel.events.e(viewLifecycleOwner, FunctionObserver(13, ActionHandler(6)))


        // Called only after binding is set, which the !! on rightIcon requires.
        loadProfilePhoto()


        // The stage list's adapter and layout manager are built after the observers are
        // registered.
        adapter = StageAdapter(viewModel, EndDialogListener(this, 9))

        linearLayoutManager = LinearLayoutManager(context)
        binding!!.primaryList.setLayoutManager(linearLayoutManager)
        binding!!.primaryList.adapter = adapter




        // Runs last, once both lists have adapters and layout managers.
        this.viewModel.showTutorial()
    }


}
