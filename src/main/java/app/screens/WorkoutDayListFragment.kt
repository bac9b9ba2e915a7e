/*
 * Shows the user's workout plans as a snapping list that has an empty state, a profile picture
 * that opens the side bar, and optional banner and interstitial ads. All plan rows come from
 * dbHelper into workoutPlans, which loadWorkoutPlans rebuilds with a trailing null and
 * updateEmptyState turns into visible views. Creating, editing, duplicating and deleting go
 * through item menus, confirm dialogs and EditWorkoutPlanDialog, whose fragment result triggers a
 * reload. PRO gates compare the stored activation time, the isLifetimePro and isPRO flags, and
 * remote config values, and they send blocked users to the landing page. selectedWorkoutPlan is
 * set by showWorkoutMenu and read by the edit, duplicate and delete paths afterwards.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.G_2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

import java.util.Calendar

import app.billing2.AppHelpers
import app.billing2.AppHelpers.applyStatusBarColor
import app.binding2.EditWorkoutDayBinding
import app.teldavex.EditWorkoutPlanDialog
import app.main.MainNavigationSwitch
import app.evrotix.fragment.BaseFragment
import app.ui.callbacks.InterstitialLoadCallback
import app.ui.dialogs.ConfirmDialogFragment
import app.util3.ItemLimitProvider
import app.workouts.actions.AdLoadListener
import app.workout.exercises.WorkoutPlanAdapter2 as WorkoutPlanAdapter
import ml.tensor.AppHelper.Companion.showItemMenu
import app.workout.viewmodel.WorkoutHomeViewModel
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.db.DatabaseHelper
import app.util6.WorkoutUtils
import workout.stats.Refreshable

/**
 * Implements Refreshable, so an outside caller can ask it to redraw the profile picture through
 * refresh.
 */
class WorkoutDayListFragment : BaseFragment(2), Refreshable {

    /** Set by the main screen: asks it to show the premium offer. */
    var listenShowPromoPremium: (() -> Unit)? = null

    /**
     * The lateinit loggers, remote config and database helper are never assigned in this class, so
     * they must be set before onViewCreated runs or the first use throws.
     */
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var dbHelper: DatabaseHelper
    private var _binding: EditWorkoutDayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!
    /**
     * Written by showWorkoutMenu and read with !! by the edit, duplicate and delete callbacks,
     * which rely on a menu having opened first.
     */
    var selectedWorkoutPlan: WorkoutPlan? = null
    lateinit var viewModel: WorkoutHomeViewModel
    lateinit var myWorkoutsAdapter: WorkoutPlanAdapter
    /**
     * Copied from the flag_recreate_main_activity argument in onViewCreated and checked in
     * onDestroy.
     */
    var recreateMainActivity: Boolean = false
    var eventsTracker: MainNavigationSwitch? = null
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    /**
     * Holds every stored plan plus one trailing null, and the adapter shares this same list
     * instance, so it is changed in place and never replaced.
     */
    val workoutPlans = mutableListOf<WorkoutPlan?>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = EditWorkoutDayBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed before _binding is cleared, because the view cannot be reached
        // afterwards.
        binding.adView.destroy()
        _binding = null

        requireActivity().overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // When the flag is set and the activity is not merely being recreated for a configuration
        // change, the whole task is finished and MainActivity is started fresh.
        if (recreateMainActivity && !requireActivity().isChangingConfigurations) {
            requireActivity().finishAffinity()
            try {
                val mainActivityIntent = Intent(requireContext(), MainActivity::class.java)
                startActivity(mainActivityIntent)
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When G_2.s returns false for this key, the ad container is hidden and no banner is
        // requested; otherwise a banner loads on every resume.
        if (!G_2.s(context, "DIA_TREINO_KEY")) {
            binding.adContainer.visibility = View.GONE
            return
        }
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        binding.adView.adListener = AdLoadListener(this, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyStatusBarColor(
            requireActivity(),
            R.color.action_bar_background
        )

        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        // The view model is scoped to the activity, so the duplicatePlan calls here share its
        // instance with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity())[WorkoutHomeViewModel::class.java]
        (registerFirebaseEvents as EventTracker).registerSimpleEvent("workout_day_list_screen")
        registerMetaEvents.logScreenEvent("workout_day_list_screen")
        recreateMainActivity = arguments?.getBoolean("flag_recreate_main_activity") ?: false

        binding.apply {
            imageViewProfile.setOnClickListener { openDrawer() }
            newWorkoutButton.setOnClickListener { checkPaywallAndAddWorkout() }
            createButton.setOnClickListener { showNewWorkoutOrLanding() }
            newWorkoutButton.setOnClickListener { showNewWorkoutOrLanding() }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                isNestedScrollingEnabled = false
                // The snap helper and disabled nested scrolling make the list move one plan at a
                // time inside its parent.
                SnapHelperOneByOne().attachToRecyclerView(this)
                myWorkoutsAdapter = WorkoutPlanAdapter(
                    requireContext(),
                    workoutPlans,
                    this@WorkoutDayListFragment
                )
                adapter = myWorkoutsAdapter
            }
        }

        updateProfileImage()

        // The interstitial is requested only when the key allows it, and context?.let skips the
        // request if the fragment is no longer attached.
        if (G_2.s(context, "DIA_TREINO_INTERSTITIAL_KEY")) {
            val adRequest = AdRequest.Builder().build()
            context?.let {
                InterstitialAd.load(
                    it,
                    getString(R.string.ad_dia_treino_unit_id),
                    adRequest,
                    InterstitialLoadCallback(this, 2)
                )
            }
        }

        // Loads the plans for the first time and picks between the list and the empty layout.
        updateEmptyState()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK reloads only if data_modified is true, while a cancelled
        // result always reloads.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val shouldUpdate = data?.getBooleanExtra("data_modified", false) ?: false
            if (shouldUpdate) {
                loadWorkoutPlans()
                updateEmptyState()  // <- atualiza os botões para mostrar/esconder corretamente
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            loadWorkoutPlans()
            updateEmptyState()
        }
    }

    fun updateProfileImage() {
        // Without a signed-in user or a photo URL, the local placeholder is shown; otherwise Glide
        // draws the photo cropped to a circle, with the same placeholder while it loads.
        val user = FirebaseAuth.getInstance().currentUser
        val photoUrl: String? = user?.photoUrl?.toString()
        val placeholder1 = ContextCompat.getDrawable(requireContext(), R.drawable.profile_group)

        // Carrega a imagem de perfil no ImageView
        if (photoUrl != null && photoUrl.isNotEmpty()) {
            Glide.with(requireContext()).load(photoUrl)
                .apply(RequestOptions().placeholder(placeholder1).circleCrop())
                .into(binding.imageViewProfile)
        } else {
            // Carregar imagem local se não houver URL
            binding.imageViewProfile.setImageDrawable(placeholder1)
        }
    }

    fun checkPaywallAndAddWorkout() {
        // True once any stored plan carries tag -1, the tag every plan created on this screen
        // receives.
        val firstCoachDone = dbHelper.getWorkoutPlans().any { it.tag_app_workout == -1 }
        val isOldPro = WorkoutUtils.getBooleanPreference(requireContext(), "IS_USER_OLD_PRO", false)
        val oldPremiumAppBlock =
            firebaseRemoteConfig.getString("old_premium_app_block_version")
        if (isOldPro) {
            // Not PRO: activation period over and no PRO flags stored
            val currentContext = context!!
            val sharedPreferences =
                currentContext.getSharedPreferences(currentContext.packageName, Context.MODE_PRIVATE)
            // A missing activation time reads as -1, so the current time is always later, and the
            // user counts as lapsed unless a PRO flag is stored.
            val activationDate =
                AppHelpers.getLongPreference(currentContext, 0, "data_codigo_ativacao", -1L)
            // First gate: a lapsed old PRO user with no PRO flags goes to the landing page when
            // old_premium_app_block_version is V1.
            if (Calendar.getInstance().timeInMillis >= activationDate &&
                !sharedPreferences.getBoolean("isLifetimePro", false) &&
                !sharedPreferences.getBoolean("isPRO", false) &&
                oldPremiumAppBlock == "V1"
            ) {
                openLandingPage()
                return
            }
        }
        val oldPremiumMyWorkoutsVersion =
            firebaseRemoteConfig.getString("old_premium_my_workouts_version")
        if (isOldPro) {
            val currentContext = context!!
            val sharedPreferences =
                currentContext.getSharedPreferences(currentContext.packageName, Context.MODE_PRIVATE)
            val activationDate =
                AppHelpers.getLongPreference(currentContext, 0, "data_codigo_ativacao", -1L)
            // Second gate: a lapsed old PRO user who already has a self-made plan gets the create
            // dialog for DEFAULT or the landing page for V1. Any other value returns without doing
            // anything.
            if (Calendar.getInstance().timeInMillis >= activationDate &&
                !sharedPreferences.getBoolean("isLifetimePro", false) &&
                !sharedPreferences.getBoolean("isPRO", false) &&
                firstCoachDone
            ) {
                if (oldPremiumMyWorkoutsVersion == "DEFAULT") {
                    showWorkoutDialog(
                        WorkoutPlan("", Calendar.getInstance().timeInMillis, "", "", -1)
                    )
                } else if (oldPremiumMyWorkoutsVersion == "V1") {
                    openLandingPage()
                }
                return
            }
        }
        val cardCreateMyWorkout = firebaseRemoteConfig.getString("card_create_my_workout")
        // Limit on the number of plans, read from the remote config singleton.
        val workoutPlansSize =
            FirebaseRemoteConfig.getInstance().getLong("limit_workout_plan_key")
        if (cardCreateMyWorkout == "V1") {
            val currentContext = context!!
            val sharedPreferences =
                currentContext.getSharedPreferences(currentContext.packageName, Context.MODE_PRIVATE)
            val activationDate =
                AppHelpers.getLongPreference(currentContext, 0, "data_codigo_ativacao", -1L)
            // The count comes from the database, not workoutPlans, so the trailing null is not
            // counted. For example, with a limit of 3 and 3 stored plans, a lapsed non-PRO user is
            // sent to the landing page.
            if (Calendar.getInstance().timeInMillis >= activationDate &&
                !sharedPreferences.getBoolean("isLifetimePro", false) &&
                !sharedPreferences.getBoolean("isPRO", false) &&
                dbHelper.getWorkoutPlans().size >= workoutPlansSize
            ) {
                openLandingPage()
                return
            }
        }
        // Every gate passed: opens the dialog for a new plan stamped with the current time and tag
        // -1.
        showWorkoutDialog(
            WorkoutPlan("", Calendar.getInstance().timeInMillis, "", "", -1)
        )
    }

    /**
     * Applies only the first gate of checkPaywallAndAddWorkout. There is no plan-count limit here.
     */
    fun showNewWorkoutOrLanding() {
        val isOldPro = WorkoutUtils.getBooleanPreference(requireContext(), "IS_USER_OLD_PRO", false)
        val oldPremiumAppBlock =
            firebaseRemoteConfig.getString("old_premium_app_block_version")
        if (isOldPro) {
            // Not PRO: activation period over and no PRO flags stored
            val currentContext = context!!
            val sharedPreferences =
                currentContext.getSharedPreferences(currentContext.packageName, Context.MODE_PRIVATE)
            val activationDate =
                AppHelpers.getLongPreference(currentContext, 0, "data_codigo_ativacao", -1L)
            if (Calendar.getInstance().timeInMillis >= activationDate &&
                !sharedPreferences.getBoolean("isLifetimePro", false) &&
                !sharedPreferences.getBoolean("isPRO", false) &&
                oldPremiumAppBlock == "V1"
            ) {
                openLandingPage()
                return
            }
        }
        showWorkoutDialog(
            WorkoutPlan("", Calendar.getInstance().timeInMillis, "", "", -1)
        )
    }

    override fun refresh() {
        updateProfileImage()
    }

    /**
     * Clears and refills the shared list, then tells the adapter that the whole data set changed.
     */
    fun loadWorkoutPlans() {
        workoutPlans.clear()
        workoutPlans.addAll(dbHelper.getWorkoutPlans())
        // Trailing null entry for the adapter's last item
        workoutPlans.add(null)
        myWorkoutsAdapter.notifyDataSetChanged()
    }

    fun showWorkoutDialog(workoutPlan: WorkoutPlan) {
        // Plans tagged 0 or above cannot be edited. The user gets a toast and no dialog opens.
        if (workoutPlan.tag_app_workout >= 0) {
            val dialogDescription = getString(R.string.dialog_delete_engage_description)
            Toast.makeText(context, dialogDescription, Toast.LENGTH_SHORT).show()
            return
        }
        val bundle = Bundle()
        // The plan travels to the dialog as a Serializable argument. A new plan with an empty name
        // and tag -1 is passed the same way.
        bundle.putSerializable("workoutPlan", workoutPlan)
        val dialog = EditWorkoutPlanDialog()
        dialog.arguments = bundle

        dialog.show(childFragmentManager, null)

        // Registering again under the dialog's result key replaces the earlier listener, so repeated
        // calls do not stack. Because it is tied to viewLifecycleOwner, it is removed when the
        // view is destroyed. The dialog publishes only after saving (the flag: added or edited).
        childFragmentManager.setFragmentResultListener(
            "EditWorkoutPlanDialog2 result",
            viewLifecycleOwner
        ) { requestKey, resultBundle ->
            val updated = resultBundle.containsKey(EditWorkoutPlanDialog.EDIT_WORKOUT_PLAN_DIALOG_WORKOUT_ADD)
            if (updated) {
                // Reloads the list and shows it in place of the empty state once a plan exists.
                updateEmptyState()
            }
        }
    }

    /**
     * The create button's listener is set again on each call and then the plans are reloaded, so
     * the visibility below always reflects the database.
     */
    fun updateEmptyState() {
        binding.createButton.setOnClickListener { showNewWorkoutOrLanding() }
        loadWorkoutPlans()
        // The list always ends in a null, so its size is at least 1. With no stored plans it holds
        // only [null], and the empty layout is shown. With one plan it holds 2 items, and the list
        // is shown.
        if (workoutPlans.size <= 1 && (workoutPlans.size != 1 || workoutPlans[0] == null)) {
            binding.apply {
                createHint.visibility = View.GONE
                createButton.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        } else {
            binding.apply {
                createHint.visibility = View.VISIBLE
                createButton.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    fun showWorkoutMenu(view: View, workoutPlan: WorkoutPlan) {
        // Stored first because the three menu callbacks read it only later, when the user picks
        // edit, duplicate or delete, in that order.
        selectedWorkoutPlan = workoutPlan
        showItemMenu(
            requireContext(),
            view,
            { showWorkoutDialog(selectedWorkoutPlan!!) },
            { actionDuplicatePlan() },
            { actionDeleteWorkout() })
    }

    private fun actionDeleteWorkout() {
        val dialogTitle = getString(R.string.delete_workout_dialog_title)
        val dialogDescription = getString(R.string.delete_workout_dialog_description)
        val confirmDialog = ConfirmDialogFragment()
        val dialogArguments = Bundle()
        dialogArguments.putString("title", dialogTitle)
        dialogArguments.putString("description", dialogDescription)
        confirmDialog.arguments = dialogArguments
        // Deletion runs only on confirmation, while the two events below are logged as soon as the
        // dialog opens.
        confirmDialog.allowClickListener = { workoutPlanAction() }
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        (registerFirebaseEvents as EventTracker).registerSimpleEvent(
            "delete_workout_from_my_list_screen"
        )
        registerMetaEvents.logScreenEvent("delete_workout_from_my_list_screen")
    }

    private fun workoutPlanAction() {
        // Removes each exercise, then its day, then the plan, so no child row outlives its parent.
        // updateEmptyState then reloads the list and can switch to the empty layout.
        val selectedWorkoutPlanId = selectedWorkoutPlan!!.id
        val workoutDaysOfPlan = dbHelper.getWorkoutDaysByPlan(selectedWorkoutPlanId)
        for (i in workoutDaysOfPlan) {
            val exercises = dbHelper.getWorkoutExercisesByDay(i.id)
            for (ex in exercises) {
                dbHelper.deleteWorkoutExercise(ex)
            }
            dbHelper.deleteWorkoutDay(i)
        }
        dbHelper.deleteWorkoutPlan(selectedWorkoutPlan!!)
        (registerFirebaseEvents as EventTracker).registerSimpleEvent("delete_workout")
        registerMetaEvents.logSimpleEvent("delete_workout")
        val message = getString(R.string.delete_workout_exit_message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        updateEmptyState()
    }

    private fun actionDuplicatePlan() {
        val currentContext = requireContext()
        val sharedPreferences =
            currentContext.getSharedPreferences(currentContext.packageName, Context.MODE_PRIVATE)
        val activationDate =
            AppHelpers.getLongPreference(currentContext, 0, "data_codigo_ativacao", -1L)
        // PRO means the activation time is still in the future or a lifetime or PRO flag is
        // stored. A missing activation time is -1, so only the flags can grant PRO.
        val isProUser = Calendar.getInstance().timeInMillis < activationDate ||
                sharedPreferences.getBoolean("isLifetimePro", false) ||
                sharedPreferences.getBoolean("isPRO", false)
        if (!isProUser) {
            openLandingPage()
            return
        } else if (selectedWorkoutPlan!!.tag_app_workout >= 0) {
            val dialogDescription = getString(R.string.dialog_duplicate_engage_description)
            Toast.makeText(context, dialogDescription, Toast.LENGTH_SHORT).show()
            return
        }

        viewModel.duplicatePlan(selectedWorkoutPlan!!)

        val message = getString(R.string.duplicate_workout_message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        loadWorkoutPlans()

        // After the copy is added, the list scrolls smoothly to position 0 unless it has no layout
        // manager. The adapter refresh 300 ms later runs on the same view that was captured in rv.
        binding.recyclerView.let { rv ->
            if (rv.layoutManager == null) return@let
            val smoothScroller = ItemLimitProvider(requireContext())
            smoothScroller.targetPosition = 0
            rv.layoutManager?.startSmoothScroll(smoothScroller)
            rv.postDelayed({
                rv.adapter?.notifyDataSetChanged()
            }, 300L)
        }
    }

    /**
     * Starts the sales landing page from whichever gate blocked the user. It is also reachable
     * from outside the class.
     */
    fun openLandingPage() {
        val landingPageIntent = Intent(context, LandingPageActivity::class.java)
        startActivity(landingPageIntent)
    }

    /** The profile picture opens the side bar, as on the discovery screen. */
    fun openDrawer() = app.discovery.SideBarFragment().show(childFragmentManager, app.discovery.SideBarFragment.SIDE_BAR_TAG)
}
