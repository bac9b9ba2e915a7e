/*
 * Runs the body-tracking screen: a zooming, snapping timeline list, a three-page pager kept in
 * step with a button toggle group, an add button and a subscribe card. onAttach sets up the
 * context wrapper and fills the three injected fields once. onCreateView builds SummaryViewBinding
 * only after every required view is found. onViewCreated then logs screen events, deletes queued
 * images from Firebase Storage, and wires listeners, LiveData observers, permission state and
 * subscribe-button visibility. Premium checks combine the shared-preferences keys
 * data_codigo_ativacao, isLifetimePro and isPRO with remote config flags.
 */
package app.exercise.tabs

import Ff.I_2
import kotlinx.coroutines.Dispatchers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import bodyinfo.BodyInfoMigrationCoroutine
import app.bodyinfo.BodyInfoViewModel
import app.lanvonia.WeightFragment as ProgressCheckFragment
import app.lanvonia.MyBodyFragment as SummaryProBodyFragment
import app.lanvonia.BodyHistoryFragment as MetricsFragment

import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.mybody.customLayoutManager.CenterZoomLayoutManager
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

import app.binding.SummaryViewBinding
import app.di.SubComponent
import dranenia.ExploreAdapter
import app.callbacks.FailureLogger as FailureListeners
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers
import androidx.activity.result.ActivityResultLauncher
import imagepicker.ImagePickerConfig
import imagepickerdialogs.ImagePickerDialogs
import app.events2.AppEventTracker
import network.NetworkUtils
import app.ui.actions.FunctionObserver
import app.ui.adapters.FragmentPageAdapter
import permissions.PermissionsController
import app.billing2.AppHelpers as SharedPrefsUtils
import app.task.ScreenActionReference
import snap.SnapHelperAttacher
import image.storage.ImageUploadManager as StorageImageHelper
import storagecallbacks.DeleteImageCallback
import listeners.SuccessListenerAdapter
import app.util6.WorkoutUtils

import java.util.Calendar

import javax.inject.Inject

import sd.b_2

/**
 * The injected lateinit fields are read in onViewCreated and isPremiumBlocked, so onAttach's
 * inject() must run first, or Kotlin throws UninitializedPropertyAccessException.
 */
class MyBodyFragment : Fragment(),
    b_2 {
    /**
     * Created in onViewCreated and set on binding.colorImageView, so it is replaced each time the
     * view is rebuilt.
     */
    lateinit var timelineAdapter: ExploreAdapter
    /**
     * Also read by the scroll listener that tracks currentPosition, so it must stay the manager
     * installed on the list.
     */
    lateinit var layoutManager: CenterZoomLayoutManager

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Created lazily by initContextWrapper and returned by getContext once it exists.
     */
    private var contextWrapper: qd.h_2? = null
    private var hasBaseContext = false
    /**
     * Volatile so the double-checked locking in a() sees a fully assigned value from other
     * threads.
     */
    @Volatile
    private var componentManager: qd.f_2? = null
    lateinit var binding: SummaryViewBinding
    /**
     * Registered in onViewCreated, so it stays null until the view has been created.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var hasCameraPermission = false
    var hasStoragePermission = false
    private var permissionDialog: PermissionsController? = null
    /**
     * The non-null assertion throws NullPointerException if read before onViewCreated assigns
     * permissionDialog, or when the context there was null.
     */
    val permissionsClass: PermissionsController get() = permissionDialog!!
    private val lock = Any()
    private var injected = false
    /**
     * Built on first use and then reused, so a second setupViewPager call gets the same three
     * fragment instances; list order gives the page indexes 0, 1 and 2 that the toggle buttons map
     * to.
     */
    private val menuPages: Lazy<List<Fragment>> = lazy {
        listOf(
            ProgressCheckFragment(),
            SummaryProBodyFragment(),
            MetricsFragment()
        )
    }
    val viewModel: BodyInfoViewModel by activityViewModels()
    /**
     * JvmField makes this a plain public field for Java callers, with no getter or setter.
     */
    @JvmField var previousPosition = RecyclerView.NO_POSITION

    /**
     * Starts at RecyclerView.NO_POSITION and changes only when the timeline scroll listener fires.
     */
    var currentPosition = RecyclerView.NO_POSITION
    /**
     * Lazy, so one SnapHelperAttacher is kept across view recreations and attached to each new
     * list.
     */
    private val snapHelper: Lazy<SnapHelperAttacher> = lazy { SnapHelperAttacher() }
    var isFirstLoad = true
    /**
     * Registered while the fragment is constructed, which the Activity Result API allows because
     * it happens before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(
        c0_2<Intent, Any?>(3),
        MyBodyResultCallback(this, 1)
    )

    /**
     * Keeps the pager and toggle group in step both ways: a checked button sets the page, and a
     * selected page checks its button.
     */
    fun setupViewPager() {
        val viewPager = binding!!.viewpagerMenu
        val adapter = FragmentPageAdapter(
            childFragmentManager,
            lifecycle,
            menuPages.value,
            0
        )
        viewPager.adapter = adapter
        val buttonWeight = binding!!.buttonWeight
        val buttonAdvanced = binding!!.buttonAdvanced
        val buttonMetrics = binding!!.buttonMetrics

        // This turns off only swiping; the toggle buttons can still change pages, because their
        // listener sets currentItem directly.
        if (isPremiumBlocked()) {
            viewPager.isUserInputEnabled = false
        }
        // Unchecking the previous button also fires this listener with isChecked false, which is
        // returned early so only the newly checked button moves the pager.
        binding!!.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            when (checkedId) {
                buttonWeight.id -> {
                    viewPager.currentItem = 0 // ProgressCheckFragment
                }

                buttonAdvanced.id -> {
                    viewPager.currentItem = 1 // SummaryProBodyFragment
                }

                buttonMetrics.id -> {
                    viewPager.currentItem = 2 // MetricsFragment
                }
            }
        }
        // Checking a button here re-enters the toggle listener above, which sets currentItem to
        // the page already selected.
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> buttonWeight.isChecked = true
                    1 -> buttonAdvanced.isChecked = true
                    2 -> buttonMetrics.isChecked = true
                }
            }
        })

    }

    /**
     * Runs its body once per wrapper: later calls see a non-null contextWrapper and do nothing, so
     * both onAttach overloads and getContext can call it freely.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = qd.h_2(super.getContext(), this)
            hasBaseContext = V2.f_2.t(super.getContext())
        }
    }

    /**
     * The injected flag makes this idempotent, so the two onAttach overloads calling it in turn
     * assign the fields only once.
     */
    fun inject() {
        if (injected) return
        injected = true

        // Assumes the object from a() implements MyBodyFragmentInjector and SubComponent;
        // otherwise the cast throws ClassCastException.
        val component = ((this.a() as MyBodyFragmentInjector) as SubComponent).appModule
        this.registerFirebaseEvents =
            component.firebaseEventsProvider.get() as FirebaseEventLogger
        this.registerMetaEvents =
            component.metaEventsProvider.get() as AppEventTracker
        this.firebaseRemoteConfig =
            component.remoteConfigProvider.get() as FirebaseRemoteConfig
    }

    /**
     * Only request code 31 with RESULT_OK does anything; other codes and cancelled results are
     * ignored apart from the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Order: gender is refreshed from the stored profile before utils() and the pager rebuild,
        // then IS_TO_MIGRATE is saved as true before BodyInfoMigrationCoroutine is handed to
        // I_2.u, and loading body information comes last.
        if (requestCode == 31 && resultCode == Activity.RESULT_OK) {
            val bodyInfoViewModel = viewModel
            bodyInfoViewModel.gender =
                bodyInfoViewModel.repository.dataSource.getUserProfile().gender
            viewModel.utils()
            setupViewPager()
            SharedPrefsUtils.saveBooleanPrefs(
                viewModel.repository.context,
                "IS_TO_MIGRATE",
                true
            )
            val migratingViewModel = viewModel
            I_2.u(
                a0_2.i(migratingViewModel), null, null,
                BodyInfoMigrationCoroutine(migratingViewModel, null), 3
            )
            viewModel.loadUserBodyInformation()
        }
    }

    /**
     * Builds an ImagePickerConfig with crop and maximum dimensions enabled and opens the picker
     * with MyBodyFragmentCallbacks variant 1.
     */
    fun showReviewDialog() {
        val activity = activity
        // Returns quietly if the fragment is detached, since the picker config needs an activity.
        if (activity == null) return
        val builder = ImagePickerConfig(activity)
        builder.enableCrop()
        builder.setMaxDimensions()
        ImagePickerDialogs.showPickerDialog(
            builder,
            requireContext(),
            MyBodyFragmentCallbacks(this, 1)
        )
    }

    /**
     * Deprecated Activity overload; like the Context overload, it prepares the wrapper and
     * injects, and both may run on one attach without harm.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // The condition passed holds when no wrapper exists yet, or when qd.f_2.c maps the
        // existing wrapper to this same activity.
        V2.f_2.g(
            contextWrapper == null || qd.f_2.c(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    /**
     * The inflater is cloned in a context built from qd.h_2, so views inflated through the
     * fragment's layoutInflater get that context instead of the raw one.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(qd.h_2(layoutInflater, this))
    }

    /**
     * Returns the wrapper rather than the plain host context, creating it on first call.
     */
    override fun getContext(): Context? {
        // Yields null only when the fragment has no context and hasBaseContext is false; otherwise
        // initContextWrapper runs and the wrapper is returned.
        return if (super.getContext() == null && !hasBaseContext) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Calls initContextWrapper and inject; both have guards, so repeating them is harmless.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    /**
     * missingId moves forward before each lookup, so when the nested checks stop, it holds the
     * first required view that was not found.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Usa o layoutInflater do fragment em vez do inflater recebido
        val rootView = layoutInflater.inflate(
            R.layout.my_body_fragment,
            container,
            false
        )

        // Cria a instância do Binding só quando todas as views obrigatórias existem
        var missingId = R.id.appBarLayout
        // Worked example: if button_metrics is missing, missingId was just set to button_metrics,
        // the checks fall through, and the exception names that resource.
        if (e_2.o(rootView, R.id.appBarLayout) as AppBarLayout? != null) {
            missingId = R.id.button_advanced
            val buttonAdvanced = e_2.o(rootView, R.id.button_advanced) as MaterialButton?
            if (buttonAdvanced != null) {
                missingId = R.id.button_metrics
                val buttonMetrics = e_2.o(rootView, R.id.button_metrics) as MaterialButton?
                if (buttonMetrics != null) {
                    missingId = R.id.button_weight
                    val buttonWeight = e_2.o(rootView, R.id.button_weight) as MaterialButton?
                    if (buttonWeight != null) {
                        missingId = R.id.btnToSubscribeIcon
                        val btnSubscribe = e_2.o(rootView, R.id.btnToSubscribeIcon) as MaterialCardView?
                        if (btnSubscribe != null) {
                            missingId = R.id.contentLayout
                            if (e_2.o(rootView, R.id.contentLayout) as ConstraintLayout? != null) {
                                missingId = R.id.btnAddValueExtendedFab
                                val addActionButton =
                                    e_2.o(rootView, R.id.btnAddValueExtendedFab) as ExtendedFloatingActionButton?
                                if (addActionButton != null) {
                                    missingId = R.id.page_loading_cpi_asl
                                    val loading =
                                        e_2.o(rootView, R.id.page_loading_cpi_asl) as CircularProgressIndicator?
                                    if (loading != null) {
                                        missingId = R.id.bmi_result_rv
                                        val colorImageView = e_2.o(rootView, R.id.bmi_result_rv) as RecyclerView?
                                        if (colorImageView != null) {
                                            missingId = R.id.nested_os
                                            val fragmentContainer = e_2.o(rootView, R.id.nested_os) as NestedScrollView?
                                            if (fragmentContainer != null) {
                                                missingId = R.id.buttonToggleGroup
                                                val toggleGroup =
                                                    e_2.o(rootView, R.id.buttonToggleGroup) as MaterialButtonToggleGroup?
                                                if (toggleGroup != null) {
                                                    missingId = R.id.infoTrainingGroup
                                                    val infoTrainingGroup = e_2.o(rootView, R.id.infoTrainingGroup)
                                                    if (infoTrainingGroup != null) {
                                                        missingId = R.id.toolbar
                                                        if (e_2.o(rootView, R.id.toolbar) as MaterialToolbar? != null) {
                                                            missingId = R.id.infoCheckGroup
                                                            val infoCheckGroup = e_2.o(rootView, R.id.infoCheckGroup)
                                                            if (infoCheckGroup != null) {
                                                                missingId = R.id.viewpagerMenu
                                                                val viewpagerMenu =
                                                                    e_2.o(rootView, R.id.viewpagerMenu) as ViewPager2?
                                                                if (viewpagerMenu != null) {
                                                                    // The root must be a ConstraintLayout; any other
                                                                    // root type makes this cast throw
                                                                    // ClassCastException.
                                                                    val root = rootView as ConstraintLayout
                                                                    binding = SummaryViewBinding(
                                                                        root,
                                                                        buttonAdvanced,
                                                                        buttonMetrics,
                                                                        buttonWeight,
                                                                        btnSubscribe,
                                                                        addActionButton,
                                                                        loading,
                                                                        colorImageView,
                                                                        fragmentContainer,
                                                                        toggleGroup,
                                                                        infoTrainingGroup,
                                                                        infoCheckGroup,
                                                                        viewpagerMenu,
                                                                        0
                                                                    )
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the failure names the missing view instead
        // of a later NullPointerException in onViewCreated.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The first steps read the injected loggers, so a detached fragment that skipped inject()
     * would fail here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerFirebaseEvents.registerSimpleEvent("my_body_screen")
        registerMetaEvents.logScreenEvent("my_body_screen")
        AppHelpers.setStatusBarColor(getActivity(), R.color.white);
        // Pending uploads run only when the STORAGE_IMAGE_TO_UPLOAD preference holds a non-empty
        // value.
        if (SharedPrefsUtils.getStringPrefs(getContext(), "STORAGE_IMAGE_TO_UPLOAD", "") != "") {
            StorageImageHelper().uploadPendingImages(viewModel.app)
        }
        // Remove do Storage as imagens marcadas para exclusão
        if (SharedPrefsUtils.getStringPrefs(getContext(), "STORAGE_IMAGE_TO_DELETE", "") != "") {
            // Deletion needs a signed-in Firebase user and a network connection; without either,
            // the queued names stay in preferences untouched.
            val storageHelper = StorageImageHelper()
            val appContext = viewModel.app
            val currentUser = FirebaseAuth.getInstance().currentUser
            if (currentUser != null && NetworkUtils.isConnected(appContext)) {
                val imagesJson = SharedPrefsUtils.getStringPrefs(appContext, "STORAGE_IMAGE_TO_DELETE", "")
                val imageList = ArrayList<String>()
                if (imagesJson != "") {
                    // The stored value is a Gson-encoded JSON array of image names, decoded
                    // through a TypeToken so the generic element type is kept.
                    val type = object : TypeToken<ArrayList<String>>() {}.type
                    imageList.addAll(Gson().fromJson<Collection<String>>(imagesJson, type))
                }
                val reference = FirebaseStorage.getInstance().reference
                Log.d("BUSCANDO_ERRO_SALVAR", "changeData imageListToUpload " + imageList.size)
                for (imageName in imageList) {
                    Log.d("BUSCANDO_ERRO_SALVAR", "rodando na lista de image to upload")
                }
                if (imageList.isNotEmpty()) {
                    for (imageName in imageList) {
                        val uid = currentUser.uid
                        // Worked example: for image name abc and user uid u1, the deleted object
                        // is users/u1/register_body/img-abc.jpg.
                        val imageReference = reference.child("users").child(uid).child("register_body")
                            .child("img-" + imageName + ".jpg")
                        // Each delete is asynchronous; DeleteImageCallback gets the helper, app
                        // context and image name on success, and failures go to
                        // FailureListeners(9).
                        val task = imageReference.delete()
                        task.addOnSuccessListener(
                            SuccessListenerAdapter(DeleteImageCallback(storageHelper, appContext, imageName), 14)
                        ).addOnFailureListener(FailureListeners(9))
                    }
                }
            }
        }
        // The adapter receives a reference to this fragment's itemTimelineClicked, given by name
        // and JVM signature, which takes a TimelineModel and an Int.
        this.timelineAdapter = ExploreAdapter(
            ScreenActionReference(
                2,
                this,
                MyBodyFragment::class.java,
                "itemTimelineClicked",
                "itemTimelineClicked(Lcom/exampleStudio/developer/gymWorkoutPlan/feature/mybody/model/TimelineModel;I)V",
                0,
                1
            )
        )

        // Garante que o contextWrapper esteja inicializado
        getContext()
        // Zoom is turned on before the manager is set on the list, and the snap helper is attached
        // after the adapter.
        this.layoutManager = CenterZoomLayoutManager(0)
        this.layoutManager.zoomEnabled = true
        binding!!.colorImageView.setLayoutManager(this.layoutManager)
        binding!!.colorImageView.setAdapter(timelineAdapter)
        snapHelper.value.attachTo(binding!!.colorImageView)
        setupViewPager()

        // Each scroll stores the last completely visible item position, so currentPosition
        // reflects the item the carousel rests on.
        binding!!.colorImageView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                currentPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            }
        })

        // The add button opens a new record's sheet (ActionClickListener kind 0).
        binding!!.addActionButton.setOnClickListener(ActionClickListener(this, 0))
        binding!!.btnSubscribe.setOnClickListener {
            openLandingPage()
        }
        // The bottom bar is looked up two levels above the root, among the direct children of an
        // enclosing CoordinatorLayout; if none is found, no scroll hiding is installed.
        val parent = binding!!.root.parent?.parent
        if (parent is CoordinatorLayout) {
            val view = parent.children.firstOrNull { it is BottomNavigationView } as? BottomNavigationView
            if (view != null) {
                // The bar hides only while scrolling down past 32 px: 40 to 50 hides it, 20 to 30
                // keeps it, and 50 back to 45 shows it again.
                binding!!.fragmentContainer.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    val toolbarCollapsed = scrollY > oldScrollY && scrollY > 32
                    view.isVisible = !toolbarCollapsed
                }
            }
        }
        // All four observers are tied to viewLifecycleOwner, so LiveData removes them when the
        // view is destroyed and a rebuilt view doesn't collect duplicates.
        viewModel.unitLive.observe(
            viewLifecycleOwner,
            FunctionObserver(5, MyBodyFragmentCallbacks(this, 3))
        )
        viewModel.lastEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(5, MyBodyFragmentCallbacks(this, 4))
        )
        viewModel.lazyProfileLive.observe(
            viewLifecycleOwner,
            FunctionObserver(5, MyBodyFragmentCallbacks(this, 5))
        )
        viewModel.pendingEventLive.observe(
            viewLifecycleOwner,
            FunctionObserver(5, MyBodyFragmentCallbacks(this, 6))
        )
        // A permission counts as granted only when the check returns 0; a null context leaves the
        // flag false.
        val context = context
        this.hasCameraPermission = context != null && m1.h_2.checkSelfPermission(
            context,
            "android.permission.CAMERA"
        ) == 0
        val context2 = context
        // On API 33 (TIRAMISU) and above READ_MEDIA_IMAGES is checked; on API 32 and below,
        // READ_EXTERNAL_STORAGE.
        val storagePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
        this.hasStoragePermission = context2 != null && m1.h_2.checkSelfPermission(
            context2,
            storagePermission
        ) == 0
        // The controller is created only with a context, which is what makes the permissionsClass
        // getter safe to read later.
        val context3 = context
        if (context3 != null) {
            val fragmentManager = parentFragmentManager
            val allowClickListener = MyBodyPermissionRequester(this, 1)
            val message = getString(R.string.ts_permissions_callback)
            val permissionsController = PermissionsController(context3 as ContextWrapper, fragmentManager)
            permissionsController.message = message
            permissionsController.allowClickListener = allowClickListener
            this.permissionDialog = permissionsController
        }

        // Registered during onViewCreated, which is still before the fragment reaches STARTED, as
        // the Activity Result API requires.
        this.permissionLauncher = registerForActivityResult(
            c0_2(1),
            MyBodyResultCallback(this, 0)
        )

        I_2.u(
            I_2.c(Dispatchers.Main), null, null,
            ShowTutorialCoroutine(this, null), 3
        )

        // The non-null assertion throws if the fragment has no context at this point.
        val prefsContext = getContext()!!
        val sharedPrefs = prefsContext.getSharedPreferences(prefsContext.packageName, Context.MODE_PRIVATE)
        val valueDate = WorkoutUtils.getLongPrefs(
            prefsContext,
            Context.MODE_PRIVATE,
            "data_codigo_ativacao",
            -1
        )

        val calendar = Calendar.getInstance()
        // Worked example: with data_codigo_ativacao at its default -1, the current time in
        // milliseconds is never below it, so only isLifetimePro or isPRO can unlock.
        var isPremiumUnlocked =
            calendar.timeInMillis < valueDate || sharedPrefs.getBoolean("isLifetimePro", false)
                    || sharedPrefs.getBoolean("isPRO", false)

        // The subscribe card is shown only when the user is not unlocked and the remote flag
        // allows it; any other combination hides it with GONE.
        val shouldShowSubscribeButton = firebaseRemoteConfig.getBoolean("show_button_subscribe_toolbar")
        if (!isPremiumUnlocked && shouldShowSubscribeButton) { // Se não é PRO E configuração remota permite
            binding!!.btnSubscribe.visibility = View.VISIBLE
        } else {
            binding!!.btnSubscribe.visibility = View.GONE
        }
    }

    /**
     * Returns true only when all of these hold: the remote flag is V1, the user is an old user,
     * the stored date has passed, and neither premium flag is set.
     */
    fun isPremiumBlocked(): Boolean {
        // Any value other than V1, including an empty or unset parameter, disables the block.
        val blockVersion = firebaseRemoteConfig.getString("old_premium_my_body_block_version")

        // Só aplica o bloqueio se a flag for "V1"
        if (blockVersion != "V1") return false

        val context = requireContext()
        if (!SharedPrefsUtils.isOldUser(context)) return false

        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        // A missing date defaults to -1, which always counts as expired in the check below.
        val expDate = WorkoutUtils.getLongPrefs(
            context,
            Context.MODE_PRIVATE,
            "data_codigo_ativacao",
            -1
        )

        // This is the inverse of the unlock test in onViewCreated: a date equal to now already
        // counts as expired.
        val isExpired = Calendar.getInstance().timeInMillis >= expDate
        val userHasAccess =
            !isExpired || prefs.getBoolean("isLifetimePro", false) || prefs.getBoolean("isPRO", false)

        return !userHasAccess
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing LandingPageActivity in the task, closing the
     * activities above it instead of stacking a new copy.
     */
    fun openLandingPage() {
        val intent = Intent(getContext(), LandingPageActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once componentManager exists,
     * and the second check inside the lock stops two threads from both creating one.
     */
    override fun a(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = qd.f_2(this)
                }
            }
        }
        return componentManager!!.a()
    }


}
