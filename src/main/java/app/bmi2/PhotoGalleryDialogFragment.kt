/*
 * Shows a photo gallery as a bottom-sheet dialog and guards adding photos behind camera and
 * image-storage permissions. On attach it wraps its context and fills its two analytics loggers
 * from a generated component, doing each only once. onCreateView checks every required child of
 * the inflated layout before building the binding. onViewCreated wires the list adapter, observes
 * three view-model streams and computes the permission flags. It also builds a
 * PermissionsController whose allow action is ApplySuggestionCoroutine kind 0, and registers the
 * launcher whose result can open the image chooser. Dismissal reports dismissResult to an optional
 * callback.
 */
package app.bmi2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import app.bmi.ImageModel
import com.bumptech.glide.e_2
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.ui.adapters.SelectionAdapter
import app.exercise.tabs.MyBodyFragmentCallbacks
import app.bodyinfo.BodyInfoViewModel
import app.binding.ContentBinding
import app.exercise.tabs.l0
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.util6.WorkoutUtils
import injection.ComponentManager
import app.injection.HiltContextWrapper
import app.di.SubComponent
import app.billing2.AppHelpers
import components.GeneratedComponentHolder
import androidx.core.content.ContextCompat as ColorResolver
import permissions.PermissionsController
import picker.showChoiceDialog
import results.ActivityLauncher
import imagepicker.ImagePickerConfig

class PhotoGalleryDialogFragment :
    BaseDialogFragment(),
    GeneratedComponentHolder {
    var _binding: ContentBinding? = null
    /**
     * Reading binding before onCreateView has set _binding throws NullPointerException from the !!
     * operator.
     */
    val binding get() = _binding!!
    lateinit var adapter: SelectionAdapter
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var viewModel: BodyInfoViewModel
    var dismissCallback: MyBodyFragmentCallbacks? = null
    /**
     * Handed to dismissCallback in onDismiss; stays false unless something assigns it.
     */
    var dismissResult: Boolean = false
    var bodyInfo: MyBodyInfo = MyBodyInfo()
    val images = arrayListOf<ImageModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens fully expanded rather than at its peek height, and its window gets the
        // given background drawable.
        val dialog = SheetDialog(requireContext(), 2132082993)
        val v =
            WorkoutUtils
                .setupBottomSheetDialog(dialog, "dialog", dialog, "dialog")
        val window = WorkoutUtils.setupBottomSheetWindow(dialog, v)
        window?.setBackgroundDrawableResource(2131100893)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * Both flags are shared with ApplySuggestionCoroutine and with the permission result handler;
     * each writes them before deciding whether to open the chooser.
     */
    var cameraGranted: Boolean = false
    var storageGranted: Boolean = false
    var allowClickDialog: PermissionsController? = null
    /**
     * Assigned only in onViewCreated, so an allow action run before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityLauncher

    fun showAllowDialog() {
        // Without a host activity nothing is shown; otherwise a picker config with cropping and
        // size limits goes to the choice dialog.
        val launcher = activity ?: return
        val launchIntent =
            ImagePickerConfig(launcher).apply {
                this.enableCrop()
                setMaxDimensions()
            }
        showChoiceDialog(
            launchIntent,
            requireContext(),
            FragmentObserver(this, 3)
        )
    }

    /**
     * Because the click branch returns early, ARG_IMAGE_SELECTED is always false for the viewer;
     * the viewer gets the item id and its list position.
     */
    private fun itemClicked(item: ImageModel, position: Int, click: Boolean) {
        // The last tile adds a photo: the permissions' explanation first, whose allow button opens the chooser.
        if (click) {
            // If the controller was never built, because context was null in onViewCreated, the
            // tap does nothing.
            allowClickDialog?.i()
            return
        }
        val dialog = ImageViewerDialogFragment()
        dialog.arguments = Bundle().apply {
            putString(ImageViewerDialogFragment.ARG_IMAGE_ID, item.id)
            putBoolean(ImageViewerDialogFragment.ARG_IMAGE_SELECTED, click)
            putInt(ImageViewerDialogFragment.ARG_IMAGE_POSITION, position)
        }
        // The viewer is shown on the activity's fragment manager, so it is not owned by this
        // dialog.
        dialog.show(requireActivity().supportFragmentManager, null)
    }


    var contextWrapper: HiltContextWrapper? = null
    var contextReady = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }


    /**
     * Before attach this returns null unless contextReady was set; otherwise every caller,
     * including the permission checks, gets the wrapper rather than the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContext()
        return contextWrapper
    }

    /**
     * The wrapper is built once, so contextReady is computed from the context seen on the first
     * call and never refreshed.
     */
    fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = HiltContextWrapper(super.getContext(), this)
            contextReady = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }


    /**
     * This overload repeats the attach work; initContext and inject are no-ops after the first
     * call, and the check throws only if an existing wrapper belongs to a different activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        AppHelpers.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContext()
        inject()
    }

    @Volatile
    var componentManager: ComponentManager? = null


    val lock = Any()

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    var injected = false
    fun inject() {
        if (!injected) {
            // The flag is set before the lookups, so the two onAttach overloads fill the loggers
            // only once per instance.
            injected = true
            val appComponent =
                (generatedComponent() as SubComponent).appModule
            // A provider that returns another type makes these casts throw ClassCastException.
            this.registerFirebaseEvents = appComponent.analyticsTracker.get() as FirebaseEventLogger
            this.registerMetaEvents = appComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    override fun onGetLayoutInflater(
        savedInstanceState: Bundle?
    ): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater receive the wrapped context instead of the plain
        // one.
        return inflater.cloneInContext(
            HiltContextWrapper(
                inflater,
                this
            )
        )
    }

    /**
     * Registered as a field initializer, so this launcher exists from construction; its result
     * goes straight to viewModel.pickPhotos.
     */
    val pickerLauncher =
        registerForActivityResult(c0_2<Intent, Any?>(3)) {
            viewModel.pickPhotos(it)
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558501, container, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = 2131361904
        // Required children are checked in a fixed order, and missingId is moved forward before
        // each check. At the first null result the nesting falls through with missingId naming
        // that child. For example, if the first two are found but the third is not, the exception
        // names the third id.
        if ((e_2.o(view, 2131361904) as AppBarLayout?) != null) {
            missingId = 2131362080
            val secondary = e_2.o(view, 2131362080) as MaterialCardView?
            if (secondary != null) {
                missingId = 2131362109
                if ((e_2.o(view, 2131362109) as MaterialCardView?) != null) {
                    missingId = 2131362968
                    val image = e_2.o(view, 2131362968) as ImageView?
                    if (image != null) {
                        missingId = 2131363608
                        val extra = e_2.o(view, 2131363608) as RecyclerView?
                        if (extra != null) {
                            missingId = 2131363988
                            val firstText = e_2.o(view, 2131363988) as TextView?
                            if (firstText != null) {
                                missingId = 2131364407
                                val secondText = e_2.o(view, 2131364407) as TextView?
                                if (secondText != null) {
                                    missingId = 2131364439
                                    val thirdText = e_2.o(view, 2131364439) as TextView?
                                    if (thirdText != null) {
                                        missingId = 2131364603
                                        val callback = e_2.o(view, 2131364603) as MaterialToolbar?
                                        if (callback != null) {
                                            // A root that is not a ConstraintLayout makes this
                                            // cast throw ClassCastException.
                                            val root = view as ConstraintLayout
                                            _binding = ContentBinding(
                                                root, secondary, image, extra,
                                                firstText, secondText, thirdText, callback, 0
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
        // The id is turned into its resource name so the exception message identifies the layout
        // child.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerFirebaseEvents.registerSimpleEvent("photo_gallery_screen")
        registerMetaEvents.logScreenEvent("photo_gallery_screen")
        // The adapter starts empty and routes taps to itemClicked; images.size - 1 here is -1
        // while images is still empty.
        adapter = SelectionAdapter(::itemClicked, arrayListOf())
        (binding.extra as RecyclerView).adapter = adapter
        (binding.extra as RecyclerView).l0(images.size - 1)
        (binding.secondary as View).setOnClickListener {
            // Both the card and the toolbar's navigation button dismiss the sheet, which leads to
            // onDismiss and the callback.
            dismiss()
        }
        (binding.callback as MaterialToolbar).setNavigationOnClickListener {
            dismiss()
        }


        // Observing with viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is destroyed even if the fragment lives on.
        viewModel.valuesLive.observe(
            viewLifecycleOwner, FragmentObserver(this, 0)
        )
        viewModel.selectedBodyInfoLiveData.observe(
            viewLifecycleOwner, FragmentObserver(this, 1)
        )
        viewModel.unitLabelLive.observe(
            viewLifecycleOwner, FragmentObserver(this, 2)
        )
        // These are only the starting values; ApplySuggestionCoroutine re-reads them before
        // asking, and with a null context both start false.
        cameraGranted =
            context?.let {
                ColorResolver.checkSelfPermission(it, android.Manifest.permission.CAMERA)
            } == PackageManager.PERMISSION_GRANTED
        storageGranted =
            context?.let {
                ColorResolver.checkSelfPermission(
                    it,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        android.Manifest.permission.READ_MEDIA_IMAGES
                    else
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } == PackageManager.PERMISSION_GRANTED
        // With a null context no controller is built and adding a photo does nothing.
        context?.let {
            val allowClickListener = ApplySuggestionCoroutine(this, 0)
            val message = getString(2132019766)
            val controller = PermissionsController(it as ContextWrapper, parentFragmentManager)
            controller.message = message
            controller.allowClickListener = allowClickListener
            allowClickDialog = controller
        }
        permissionLauncher =
            registerForActivityResult(c0_2<Any?, Map<String, Boolean>>(1)) { result ->
                cameraGranted = result[android.Manifest.permission.CAMERA] ?: cameraGranted
                storageGranted = result[if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    android.Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                }] ?: storageGranted

                // If either permission stays denied, nothing further happens until the user taps
                // the add tile again.
                if (cameraGranted && storageGranted) {
                    showAllowDialog()
                }

            }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no callback set, dismissal is not reported anywhere.
        dismissCallback?.invoke(dismissResult)
    }


}
