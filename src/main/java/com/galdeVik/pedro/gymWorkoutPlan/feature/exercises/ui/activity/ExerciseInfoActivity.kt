/*
 * Shows the detail screen for one exercise, which arrives as the "exercicio" intent extra and is
 * either a built-in InternalExerciseInfo or a user-made UserExercise. onCreate binds the layout by
 * hand, hands the exercise to ExerciseInfoViewModel, fills the header through updateUi, and links
 * a three-button toggle group to a ViewPager2 that cannot be swiped. It then checks the camera and
 * image-read permissions, builds the permission controller and gallery launcher, and may load a
 * banner ad. objInfoExercise is the shared state: onCreate and returnResult write it, and updateUi
 * and showEditDialog read it, so it must be set before either runs. Edits come back through
 * onExerciseChanged, which sends the new exercise to the caller as this activity's result.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import app.ui.adapters.FragmentPageAdapter
import app.braravik.AdVisibilityListener
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.c0_2
import androidx.viewpager2.widget.ViewPager2
import app.ui.actions.BaseComponentActivity
import app.ui.actions.DependencyFactory
import app.ui.actions.FunctionObserver
import callbacks.ExerciseSavedCallback
import app.chronometer.ui.BottomSheetShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import compat.IntentCompatHelper
import app.editexercise.CreateExerciseFragment
import app.editexercise.EditExerciseHistoricDialog
import app.editexercise.ExerciseSelectionListener
import app.billing2.AppHelpers
import imagepicker.ImagePickerConfig
import app.exercise.listeners.ExerciseImageLoadListener
import app.exercise.listeners.ExerciseInfoClickListener
import app.exercise.listeners.ExerciseInfoEventHandler
import app.exercise.listeners.ExerciseInfoMenuHandler
import app.exercise.listeners.PermissionRequestAction
import app.events2.AppEventTracker
import permissions.PermissionsController
import app.analytics.BottomLineChartBinding
import shared.ExerciseImages
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import systembars.SystemBarHelper
import app.exercise.tabs.DispatchingCallback
import app.exercise.tabs.ExerciseTabListener
import app.exercise.tabs.TabCheckListener
import app.util6.WorkoutUtils
import app.exercise2.ExerciseInfoViewModel
import java.io.Serializable

/**
 * Implements ExerciseSelectionListener so that an edit dialog can hand back the changed exercise
 * through onExerciseChanged.
 */
class ExerciseInfoActivity : BaseComponentActivity(5), ExerciseSelectionListener {

    /**
     * Must be assigned before onCreate logs the screen event; onCreate casts it to
     * FirebaseEventLogger, so any other EventTracker implementation fails there with
     * ClassCastException.
     */
    lateinit var registerFirebaseEvents: EventTracker
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var binding: BottomLineChartBinding
    private var permissionDialog: PermissionsController? = null
    /**
     * Throws NullPointerException through !! until onCreate has built the controller.
     */
    val permissionsClass: PermissionsController get() = permissionDialog!!
    /**
     * Both permission flags are computed once in onCreate and are not refreshed anywhere here.
     */
    var hasCameraPermission: Boolean = false
    var hasStoragePermission: Boolean = false
    var galleryLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Expected to hold an InternalExerciseInfo or a UserExercise; any other type gets through
     * onCreate, but then updateUi shows no image or name and uses an all-'0' muscle map.
     */
    lateinit var objInfoExercise: Serializable

    val viewModel: ExerciseInfoViewModel by viewModels()

    /**
     * Built-in exercises keep this empty and use exerciseTag; user exercises set it and keep
     * exerciseTag at -1.
     */
    var exerciseId: String = ""
    var exerciseTag: Int = -1
    /**
     * Registered in a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(
        c0_2<Intent, androidx.activity.result.ActivityResult>(3), ExerciseInfoMenuHandler(this, 2)
    )
    /**
     * Built on first read, which is when onCreate creates the page adapter.
     */
    private val tabs by lazy(DependencyFactory(21))

    /**
     * Sets RESULT_OK with the exercise under "exercicioPreDefinidos" before anything else, so the
     * caller gets the change even when the screen closes at once. A deleted exercise closes the
     * screen; otherwise it replaces objInfoExercise, redraws the header and reloads the view model
     * with the field exerciseTag, which is -1 when the screen opened on a user exercise.
     */
    fun returnResult(userExercise: UserExercise) {
        val returnIntent = Intent()
        returnIntent.putExtra("exercicioPreDefinidos", userExercise)
        setResult(Activity.RESULT_OK, returnIntent)
        if (userExercise.isHas_deleted) {
            finish()
        } else {
            objInfoExercise = userExercise
            updateUi()
            viewModel.loadExercise(
                userExercise = userExercise,
                exerciseId = userExercise.id,
                tagCustomExercise = exerciseTag
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 34 and above the transition goes through a helper; older versions pass two
        // animation resources to overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) com.google.android.gms.common.api.a_2.o(this) else overridePendingTransition(2130771999, 2130772001)
        SystemBarHelper.applyStatusBarColor(this, R.color.neutral100)

        // Binds the layout views, failing on the first one that is missing
        val view = layoutInflater.inflate(2131558443, null, false)
        // Each lookup that comes back null throws the exception from missingView, which names the
        // missing resource.
        val adView = com.bumptech.glide.e_2.o<AdView>(view, 2131361876)
            ?: throw missingView(view, 2131361876)
        // The app bar result is discarded; the lookup only checks that the view exists.
        com.bumptech.glide.e_2.o<AppBarLayout>(view, 2131361906)
            ?: throw missingView(view, 2131361906)
        val buttonHistoric = com.bumptech.glide.e_2.o<MaterialButton>(view, 2131361998)
            ?: throw missingView(view, 2131361998)
        val buttonInstructions = com.bumptech.glide.e_2.o<MaterialButton>(view, 2131362003)
            ?: throw missingView(view, 2131362003)
        val buttonStatistics = com.bumptech.glide.e_2.o<MaterialButton>(view, 2131362013)
            ?: throw missingView(view, 2131362013)
        com.bumptech.glide.e_2.o<ConstraintLayout>(view, 2131362433)
            ?: throw missingView(view, 2131362433)
        val btnChangeImageProfile = com.bumptech.glide.e_2.o<AppCompatImageView>(view, 2131362847)
            ?: throw missingView(view, 2131362847)
        val ivExercicio = com.bumptech.glide.e_2.o<ShapeableImageView>(view, 2131362889)
            ?: throw missingView(view, 2131362889)
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val imageContainer = com.bumptech.glide.e_2.o<RelativeLayout>(view, 2131363653)
            ?: throw missingView(view, 2131363653)
        val tvExerciseName = com.bumptech.glide.e_2.o<MaterialTextView>(view, 2131364523)
            ?: throw missingView(view, 2131364523)
        val textMainMuscles = com.bumptech.glide.e_2.o<MaterialTextView>(view, 2131364532)
            ?: throw missingView(view, 2131364532)
        val textSecondaryMuscles = com.bumptech.glide.e_2.o<MaterialTextView>(view, 2131364533)
            ?: throw missingView(view, 2131364533)
        val btnGroup = com.bumptech.glide.e_2.o<MaterialButtonToggleGroup>(view, 2131364596)
            ?: throw missingView(view, 2131364596)
        val appBar = com.bumptech.glide.e_2.o<MaterialToolbar>(view, 2131364598)
            ?: throw missingView(view, 2131364598)
        val viewpagerMenu = com.bumptech.glide.e_2.o<ViewPager2>(view, 2131364832)
            ?: throw missingView(view, 2131364832)
        binding = BottomLineChartBinding(
            root, adView, buttonHistoric, buttonInstructions, buttonStatistics,
            btnChangeImageProfile, ivExercicio, imageContainer, tvExerciseName,
            textMainMuscles, textSecondaryMuscles, btnGroup, appBar, viewpagerMenu, 4
        )
        // The content view is set only after every required view has been found.
        setContentView(root)

        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("exercise_info_screen")
        registerMetaEvents.logScreenEvent("exercise_info_screen")
        // API 33 and above read the extra through IntentCompatHelper, older versions through
        // getSerializableExtra("exercicio"); a missing extra throws NullPointerException through
        // !!.
        objInfoExercise = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentCompatHelper.getExerciseExtra(
            intent
        ) else intent.getSerializableExtra("exercicio"))!!
        intent.getIntExtra("indice", defaultIndex)

        val internalExerciseInfo: InternalExerciseInfo?
        val userExercise: UserExercise?
        when (objInfoExercise) {
            is InternalExerciseInfo -> {
                // For example, a built-in exercise gives exerciseId "" and exerciseTag equal to
                // its tagExercise, while a user exercise gives its own id and tag -1.
                exerciseId = ""
                exerciseTag = (objInfoExercise as InternalExerciseInfo).tagExercise
                internalExerciseInfo = objInfoExercise as InternalExerciseInfo
                userExercise = null
            }

            is UserExercise -> {
                exerciseId = (objInfoExercise as UserExercise).id
                userExercise = objInfoExercise as UserExercise
                exerciseTag = -1
                internalExerciseInfo = null
            }

            else -> {
                // Any other type leaves exerciseId at "" and exerciseTag at -1, and the view model
                // gets two nulls.
                internalExerciseInfo = null
                userExercise = null
            }
        }
        viewModel.loadExercise(internalExerciseInfo, userExercise, exerciseId, exerciseTag)

        viewModel.updateProStatus()
        updateUi()

        // The lazy tabs value is cast to a list of fragments; the cast is unchecked, so a wrong
        // element type only fails when the adapter uses it.
        val adapter = FragmentPageAdapter(
            supportFragmentManager,
            lifecycle,
            tabs as List<androidx.fragment.app.Fragment>,
            1,
        )
        binding.viewpagerMenu.adapter = adapter
        val viewPager = binding.viewpagerMenu
        val stats = binding.buttonStatistics
        val instructions = binding.buttonInstructions
        val historic = binding.buttonHistoric
        // With swiping off, the page changes only through the toggle group; TabCheckListener below
        // gets the same three buttons so they can follow the page.
        viewPager.isUserInputEnabled = false
        binding.btnGroup.a(
            ExerciseTabListener(stats, viewPager, this, instructions, historic)
        )

        binding.viewpagerMenu.a(TabCheckListener(stats, instructions, historic, 1))

        // ExerciseInfoEventHandler variant 2 handles pagerRef values and variant 0 handles
        // stateRef values, both tied to this activity as lifecycle owner.
        viewModel.pagerRef.e(
            this,
            FunctionObserver(18, ExerciseInfoEventHandler(this, 2)),
        )

        viewModel.stateRef.e(
            this,
            FunctionObserver(18, ExerciseInfoEventHandler(this, 0)),
        )

        // From API 33 image access is checked against READ_MEDIA_IMAGES, and before that against
        // READ_EXTERNAL_STORAGE.
        val sdkCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        hasCameraPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        hasStoragePermission = ContextCompat.checkSelfPermission(
            this,
            if (sdkCheck) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val fragmentManager = supportFragmentManager
        val allowClickListener = PermissionRequestAction(this, this, this, 1)
        val dialogTitle = getString(R.string.app_name)
        // permissionsClass can be read only after this assignment; the dialog is titled with the
        // app name, and PermissionRequestAction receives this activity three times.
        permissionDialog =
            PermissionsController(this, fragmentManager).apply {
                title = dialogTitle
                this.allowClickListener = allowClickListener
            }

        // Registered during onCreate, which is still before the activity is started, so
        // registration is allowed.
        galleryLauncher =
            registerForActivityResult(c0_2(1), DispatchingCallback(15, this, this))

        // The banner is loaded only when the check on "DETALHES_EXERCICIO_KEY" returns true;
        // otherwise the AdView stays in the layout without a request.
        if (androidx.work.G_2.s(this, "DETALHES_EXERCICIO_KEY")) {
            val mAdView: AdView = binding.adView
            val adRequest = AdRequest.Builder().build()
            // Blocking descendant focus keeps the ad's inner views from taking focus.
            mAdView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            mAdView.loadAd(adRequest)
            mAdView.adListener = AdVisibilityListener(mAdView, 2)
        }
    }

    /**
     * getResourceName turns the numeric id into its resource name for the message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Called from onCreate and again from returnResult, so each step must be safe to repeat. A
     * menu is inflated only while the toolbar menu is empty, which means later calls never add
     * items twice and the menu chosen first stays.
     */
    fun updateUi() {
        val objInfo = objInfoExercise
        binding.appBar.run {
            if ((objInfo is UserExercise) && menu.size() == 0) {
                m(R.menu.menu_del)
            }
            if ((objInfo is InternalExerciseInfo) && menu.size() == 0) {
                m(R.menu.exercise_view_menu)
            }
        }
        binding.appBar.setNavigationOnClickListener(ExerciseInfoClickListener(this, 0))
        when (objInfo) {
            is UserExercise -> {
                // User exercises load their image from the uri given by ExerciseImages, with
                // exercise_empty_view as placeholder and ExerciseImageLoadListener told of the
                // load.
                val id = ExerciseImages.getImageUri(this, objInfo.id)
                val image = com.bumptech.glide.b_2.b(this)
                    .h(this)
                    .e(id)
                    .n(R.drawable.exercise_empty_view)
                    .f(com.bumptech.glide.load.engine.l_2.b)
                    .v().I(ExerciseImageLoadListener(this, 0))
                image.G(binding.ivExercicio)
                binding.btnChangeImageProfile.setOnClickListener(ExerciseInfoClickListener(this, 1))
                binding.tvExerciseName.text = objInfo.name
            }

            is InternalExerciseInfo -> {
                // Built-in images come from WorkoutUtils and sit on a white background inside the
                // handler drawable.
                val requestManager = com.bumptech.glide.b_2.b(this).h(this)
                val image = WorkoutUtils.loadExerciseImage(objInfo, requestManager)
                image.G(binding.ivExercicio)
                binding.ivExercicio.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.imageContainer.setBackgroundResource(R.drawable.handler)
                binding.tvExerciseName.text = objInfo.nome
            }
        }

        binding.appBar.setOnMenuItemClickListener(ExerciseInfoMenuHandler(this, 3))

        // Splits the muscle map into main ('3') and secondary ('1' or '2') muscle names
        val labelProvider = viewModel.labelProvider
        val mainMuscles = StringBuilder()
        val secondaryMuscles = StringBuilder()
        val muscleNames = labelProvider.getMuscleNames()
        // Each map character stands for the muscle at the same index in muscleNames: '3' is main,
        // '1' or '2' is secondary, and any other character is skipped.
        val muscleMap = when (objInfo) {
            is InternalExerciseInfo -> objInfo.stringGruposMusculares
            is UserExercise -> objInfo.muscle_list
            else -> "00000000000000000"
        }
        var mainCount = 0
        var secondaryCount = 0
        // Reads exactly 17 characters, so a shorter map throws StringIndexOutOfBoundsException and
        // muscleNames needs at least 17 entries. For example, "30020000000000000" gives main
        // "names[0]" with count 1 and secondary "names[3]" with count 1.
        for (index in 0 until 17) {
            if (muscleMap[index] == '3') {
                if (mainMuscles.isNotEmpty()) {
                    mainMuscles.append(", ")
                }
                mainMuscles.append(muscleNames[index])
                mainCount++
            } else if (muscleMap[index] == '1' || muscleMap[index] == '2') {
                if (secondaryMuscles.isNotEmpty()) {
                    secondaryMuscles.append(", ")
                }
                secondaryMuscles.append(muscleNames[index])
                secondaryCount++
            }
        }
        // The main muscles go into rightPercentage and rightMusclesSize, and the secondary ones
        // into leftPercentage and leftMusclesSize.
        val pairs = ArrayList<Pair<String, Int>>()
        pairs.add(Pair(mainMuscles.toString(), mainCount))
        pairs.add(Pair(secondaryMuscles.toString(), secondaryCount))
        val mutableState = viewModel.mutableState
        val currentState = mutableState.d()
        // If the current state is null, the safe call passes null on instead of a copy.
        mutableState.j(
            currentState?.copy(
                rightPercentage = pairs[0].first,
                rightMusclesSize = pairs[0].second,
                leftPercentage = pairs[1].first,
                leftMusclesSize = pairs[1].second,
            )
        )
    }

    /**
     * Works only for user exercises; on a built-in exercise the cast throws ClassCastException.
     */
    fun showEditDialog() {
        val exercise = objInfoExercise as UserExercise

        CreateExerciseFragment().apply {
            arguments = Bundle().apply {
                putSerializable("userExercise", exercise)
            }
        }.apply {
            // ExerciseSavedCallback receives the save result; show uses the new fragment's own
            // tag, which is null because the fragment has not been added yet.
            dialogHelper = ExerciseSavedCallback(this@ExerciseInfoActivity, 22)
        }.run {
            show(supportFragmentManager, tag)
        }
    }

    /**
     * The exercise may be null and is stored as is under "exercicio".
     */
    fun showHistoricDialog(exercise: FinishedExercise?) {
        val historicExercise = exercise

        val args = Bundle()
        args.putSerializable("exercicio", historicExercise)

        EditExerciseHistoricDialog().apply {
            arguments = args
            val dialog = SheetDialog(this@ExerciseInfoActivity, R.style.BottomSheetDialogTheme)
            val window: Window? = dialog.window
            window?.setBackgroundDrawableResource(2131100893)
            dialog.setOnShowListener(BottomSheetShowListener(1))

            // The dialog gets this activity through setEndDialog and is shown under the tag
            // "DialogEditarHostoricoExercicio".
            setEndDialog(this@ExerciseInfoActivity)
        }.show(supportFragmentManager, "DialogEditarHostoricoExercicio")
    }

    /**
     * The picker uses the activity argument only for its config, which crops and limits image
     * size; the chosen result goes to ExerciseInfoEventHandler variant 1.
     */
    fun showPermissionDialog(activity: ExerciseInfoActivity) {
        val imagePickerConfig = ImagePickerConfig(activity).apply {
            enableCrop()
            setMaxDimensions()
        }
        picker.showChoiceDialog(imagePickerConfig, this) { ExerciseInfoEventHandler(this, 1).invoke(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // recreate runs onCreate again from the original intent extra, so an exercise stored
        // earlier by returnResult is replaced by the one the screen opened with.
        if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            recreate()
        }
    }

    companion object {
        const val defaultIndex = 0

        /** Opens the info screen for the exercise, with the "indice" mode the screen reads. */
        fun newIntent(index: Int, context: android.content.Context, exercise: Any?): Intent =
            Intent(context, ExerciseInfoActivity::class.java)
                .putExtra("exercicio", exercise as Serializable).putExtra("indice", index)
    }

    /**
     * A null exercise throws NullPointerException through !!.
     */
    override fun onExerciseChanged(exercise: UserExercise?) {
        returnResult(exercise!!)
    }
}
