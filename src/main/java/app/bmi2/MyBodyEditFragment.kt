/*
 * A bottom-sheet dialog for entering a body record. It takes a weight plus a value chosen from one
 * of two lists, measure rows or the "advanced" body-fat row. Data arrives through LiveData on the
 * activity-scoped BodyInfoViewModel, which fills both ExploreAdapters, the weight field and the
 * helper text. Row clicks set selectedValue and selectedId and collapse the sections. The CTA
 * saves through the view model, clears its form fields and finishes the host activity. The
 * analytics loggers used in onViewCreated must already be set, so onAttach builds the context
 * wrapper and injects them first. The sheet also requests camera and media permissions for an
 * image chooser.
 */
package app.bmi2

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResult
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dranenia.ExploreAdapter
import app.analytics2.FirebaseEventLogger
import app.bmi2.MyBodyEditBinding as PlanViewBinding
import app.bodyinfo.BodyInfoViewModel
import app.di.SubComponent as DummyAppModule
import app.events2.AppEventTracker
import app.permission.PermissionsController
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import app.bmi.MyBodyValues
import mybodyorigin.ClassOpenRegisterMyBodyAddEdit
import imagechooser.showChoiceDialog
import imagepicker.ImagePickerConfig
import java.util.ArrayList

class MyBodyEditFragment : BaseDialogFragment(), sd.b_2 {
    private var _binding: PlanViewBinding? = null
    var permissionDialog: PermissionsController? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding: PlanViewBinding get() = _binding!!
    /**
     * Read from the "BUNDLE_ARGS" argument in onCreate and passed unchanged to saveRegisterValues.
     * It stays null when the fragment has no arguments.
     */
    private var args: ClassOpenRegisterMyBodyAddEdit? = null
    /**
     * Registered at the end of onViewCreated, so it is null before then, and
     * startPickImagePayMethodsBottomSheets then launches nothing.
     */
    private var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    var hasCameraPermission: Boolean = false
    var hasStoragePermission: Boolean = false
    lateinit var advancedAdapter: ExploreAdapter
    lateinit var measurementAdapter: ExploreAdapter
    /**
     * Starts as the view model's getUnityType2() value and is replaced by the name of whichever
     * row is clicked.
     */
    var selectedValue: String = ""
    /**
     * Replaced on each viewModelLiveData emission. The CTA inserts or saves whatever instance is
     * held at click time.
     */
    var bodyInfo = MyBodyInfo()
    val items = ArrayList<Any>()
    /**
     * -1 means no measure row is picked. With -1 the CTA calls insertOrUpdateRegisterData first,
     * and tapping constraintTop hides it. An OK result from the image picker resets it to -1.
     */
    var selectedId: Long = -1
    /**
     * Both are -1 until an advanced row is clicked. The CTA declares its own local weight and
     * ratio from the text fields, which shadow these two.
     */
    var ratio: Float = -1f
    var weight: Double = -1.0
    var pendingValue = ""

    // The body screen's view model (its host activity's), which holds the record opened for editing.
    val viewModel: BodyInfoViewModel by ViewModelLazy(
        BodyInfoViewModel::class,
        {
            requireActivity().viewModelStore
        },
        {
            requireActivity().defaultViewModelProviderFactory
        },
        {
            requireActivity().defaultViewModelCreationExtras
        }
    )

    /**
     * Receives dismissResult from onDismiss: true after the CTA saved, false otherwise.
     */
    var onDismissCallback: ((Boolean) -> Unit)? = null
    /** Run when the sheet saves input, so the body screen recomputes its pending position. */
    var inputHandler: (() -> Unit)? = null
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker

    private var dismissResult: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // When a bundle exists but the key is missing or holds another type, this non-null
            // cast throws.
            args = arguments.getSerializable("BUNDLE_ARGS") as ClassOpenRegisterMyBodyAddEdit
        }
    }


    /**
     * Uses the sheet style on a transparent window and opens fully expanded rather than at a peek
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(
            requireContext(),
            R.style.BottomSheetDialogMyBody
        )

        dialog.window?.setBackgroundDrawableResource(
            R.color.transparent
        )
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's layoutInflater, which onGetLayoutInflater cloned onto
        // the wrapped context, not through the inflater parameter.
        val view = layoutInflater.inflate(R.layout.my_body_edit_sheet, container, false)
        _binding = PlanViewBinding.bind(view)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(dismissResult)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater onto a qd.h_2 built from it and this fragment, the same type that
        // getContext hands out.
        return inflater.cloneInContext(qd.h_2(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two loggers are lateinit and are set by injectIfNeeded during onAttach, which always
        // runs before this.
        registerFirebaseEvents.registerSimpleEvent("add_edit_body_info_screen")
        registerMetaEvents.logScreenEvent("add_edit_body_info_screen")
        // Skipped when getContext returns null, so the measure rows are then not rebuilt.
        context?.let { viewModel.buildValueList(it) }
        selectedValue = viewModel.getUnityType2()
        binding.measurementLayout.b(true)
        binding.imageViewHint.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_baseline_help_24
                )
            }
        )
        rotateArrow(binding.imageViewArrowUpAndDownMeasurement, false)
        rotateArrow(binding.imageViewArrowUpAndDownAdvanced, false)
        // Both adapters must exist before the observers below fire, since the lateinit fields are
        // read inside them.
        measurementAdapter = ExploreAdapter(::itemClickedMeasurement)
        binding.recyclerMeasurement.adapter = measurementAdapter
        advancedAdapter = ExploreAdapter(::itemClickedAdvanced)
        binding.recyclerAdvanced.adapter = advancedAdapter
        viewModel.viewModelLiveData.observe(viewLifecycleOwner) {
            // The Details section: the record's body fat, the reading the field saves when no measure is picked.
            advancedAdapter.updateDataList(MyBodyValues(getString(R.string.label_body_fat_rate), "internValueType", it.fatRate, "%"))
            bodyInfo = it
            viewModel.getLastMeasures(it)
            binding.editTextWeight.append("")
        }
        // The measure rows of the record (buildValueList), one row each.
        viewModel.viewLiveData.observe(viewLifecycleOwner) {
            measurementAdapter.updateDataList(it)
        }

        viewModel.weightLive.observe(viewLifecycleOwner) {
            binding.editTextWeight.setText(it)
            binding.editTextWeight.append("")
        }
        viewModel.unitLabelLive.observe(
            viewLifecycleOwner
        ) {
            binding.textUnitMeasurement.setText(it)
        }
        viewModel.measureDifference.observe(viewLifecycleOwner) { binding.layoutInputA.helperText = it }


        // With a weight typed, it finishes the host activity with dismissResult false. With the
        // field empty, it closes only the sheet.
        binding.toolbar.setNavigationOnClickListener {
            if (binding.editTextWeight.text.toString().isNotEmpty()) {
                dismissResult = false
                activity?.finish()
            } else {
                dismissAllowingStateLoss()
            }
        }
        // Only onTextChanged acts. Non-blank text with at least one stored record asks the view
        // model for a difference, which comes back through measureDifference as helper text.
        binding.layoutInputA.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrBlank() && viewModel.allBodyInfos.isNotEmpty()) {
                    if (viewModel.allBodyInfos.size >= 1) {
                        viewModel.calculateDifferenceHeightMultiplySeverBody(
                            s,
                            bodyInfo,
                            requireContext()
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Toggles the measurement section and always collapses the advanced one. Opening shows
        // constraintTop and focuses the weight field. Closing hides constraintTop again, so it is
        // visible only while the measurement section is open.
        binding.cardView.setOnClickListener {
            binding.measurementLayout.toggle()
            rotateArrow(
                binding.imageViewArrowUpAndDownMeasurement,
                binding.measurementLayout.isExpanded
            )
            if (binding.measurementLayout.isExpanded) {
                binding.constraintTop.visibility = View.VISIBLE
                binding.editTextWeight.requestFocus()
            }
            binding.advancedLayout.collapse(true)
            rotateArrow(binding.imageViewArrowUpAndDownAdvanced, false)
            if (binding.constraintTop.visibility == View.VISIBLE && !binding.measurementLayout.isExpanded) {
                binding.constraintTop.visibility = View.GONE
            }
        }

        // Tapping the date field closes whichever section is open.
        binding.editTextDate.setOnClickListener {
            if (binding.measurementLayout.isExpanded) {
                binding.measurementLayout.toggle()
            }
            if (binding.advancedLayout.isExpanded) {
                binding.advancedLayout.toggle()
            }
        }

        // A blank weight sets an error and stops, so nothing is saved. ratio is null when the
        // input layout has no edit text.
        binding.ctaButton.setOnCompCtaClickListener {
            val weight = binding.editTextWeight.text.toString()
            val ratio = binding.layoutInputA.editText?.text?.toString()
            if (weight.isBlank()) {
                binding.editTextWeight.error = "Peso não pode ser vazio."
                return@setOnCompCtaClickListener
            }
            // When no measure row was picked, the held record is written first, with its own id,
            // tag and date.
            if (selectedId == -1L) {
                bodyInfo.let {
                    viewModel.insertOrUpdateRegisterData(
                        bodyInfo,
                        bodyInfo.id,
                        bodyInfo.tag,
                        bodyInfo.date
                    )
                }
            }
            viewModel.saveRegisterValues(
                weight, args, ratio, bodyInfo, selectedId
            ).also {
                viewModel.formValue = ""
                viewModel.labelTypeUnity2 = ""
                dismissResult = true
                inputHandler?.invoke()
                activity?.finish()
            }
        }

        // Toggles the advanced section and always collapses the measurement one, so at most one
        // stays open. The arrows follow each section's new state.
        binding.constraintBottom.setOnClickListener {
            binding.advancedLayout.toggle()
            rotateArrow(binding.imageViewArrowUpAndDownAdvanced, binding.advancedLayout.isExpanded)
            binding.measurementLayout.collapse(true)
            rotateArrow(
                binding.imageViewArrowUpAndDownMeasurement,
                binding.measurementLayout.isExpanded
            )
        }

        binding.constraintMiddle.setOnClickListener {
            binding.advancedLayout.collapse(true)
            rotateArrow(binding.imageViewArrowUpAndDownAdvanced, false)
        }
        // Acts only while no measure row is picked. After itemClickedMeasurement sets selectedId,
        // tapping here does nothing.
        binding.constraintTop.setOnClickListener {
            if (selectedId == -1L) {
                it.visibility = View.GONE
                binding.measurementLayout.collapse(true)
                rotateArrow(binding.imageViewArrowUpAndDownMeasurement, false)
            }
        }

        binding.editTextWeight.setOnClickListener {
            binding.measurementLayout.collapse(true)
            rotateArrow(binding.imageViewArrowUpAndDownMeasurement, false)
        }


        // With a null context, the let yields null, null never equals PERMISSION_GRANTED, and the
        // flag is false.
        hasCameraPermission = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        } == PackageManager.PERMISSION_GRANTED

        // The double negation reads as "is granted": READ_MEDIA_IMAGES on API 33 and up,
        // READ_EXTERNAL_STORAGE below. A null context gives null != GRANTED, which is true, so the
        // flag is false.
        hasStoragePermission = !(context?.let {
            ContextCompat.checkSelfPermission(
                it,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } != PackageManager.PERMISSION_GRANTED)

        // getContext returns componentContext here, and the cast throws if that is not a
        // ContextWrapper.
        context?.let { ctx ->
            permissionDialog = PermissionsController(
                ctx as ContextWrapper,
                parentFragmentManager
            ).apply {
                allowButtonText = getString(R.string.label_permit)
                allowClickListener = {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    )
                }
            }
        }
        // An OK result only resets selectedId to -1. The picked image itself is not read here.
        imagePickerLauncher = registerForActivityResult(c0_2<Intent, ActivityResult>(3))
        { if (it.resultCode == Activity.RESULT_OK) selectedId = -1 }
    }

    /**
     * Registered in the field initializer, at construction. CAMERA granted or denied both open the
     * chooser, so READ_MEDIA_IMAGES decides only when CAMERA is absent from the map. For example,
     * {CAMERA=false, READ_MEDIA_IMAGES=false} matches the second branch and still opens the
     * chooser.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(c0_2<Array<String>, Map<String, Boolean>>(1)) { permissions ->
            when {
                permissions[Manifest.permission.CAMERA] == true -> startPickImagePayMethodsBottomSheets()

                permissions[Manifest.permission.CAMERA] == false -> {
                    startPickImagePayMethodsBottomSheets()
                }

                permissions[Manifest.permission.READ_MEDIA_IMAGES] == true -> {
                    startPickImagePayMethodsBottomSheets()
                }

                permissions[Manifest.permission.READ_MEDIA_IMAGES] == false -> Unit
            }
        }



    /**
     * Resets the drawable and animates to an absolute angle over 300 ms: 180 when rotate is true,
     * 0 otherwise. Repeating a call with the same flag changes nothing. Nothing happens while
     * getContext is null.
     */
    fun rotateArrow(
        view: ImageView,
        rotate: Boolean
    ) {
        context?.let {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.baseline_arrow_drop_down_24
                )
            )
            if (rotate) {
                view.animate().rotation(180f).setDuration(300)
            } else {
                view.animate().rotation(0f).setDuration(300)
            }
        }
    }

    /**
     * Needs an attached activity. Crop and maximum dimensions are set on the config, and the
     * intent the chooser returns goes to imagePickerLauncher.
     */
    fun startPickImagePayMethodsBottomSheets() {
        val activity = activity
        if (activity != null) {
            val config = ImagePickerConfig(activity)
            config.enableCrop()
            config.setMaxDimensions()
            showChoiceDialog(
                config,
                requireContext()
            ) { intent -> imagePickerLauncher?.launch(intent) }
        }

    }

    /**
     * Adds decimal as tenths: (70, 5) gives 70.5, while (70, 12) gives 71.2 because 12 / 10f is
     * 1.2.
     */
    fun combineToFloat(int: Int, decimal: Int): Float {
        val decimalPart = decimal / 10f
        return int + decimalPart
    }

    private fun itemClickedAdvanced(bodyValue: MyBodyValues) {
        selectedValue = bodyValue.name
        // A row with a null value gives ratio 0 and weight 0.0 instead of keeping -1.
        ratio = bodyValue.value ?: 0f
        weight = bodyValue.value?.toDouble() ?: 0.0
        binding.layoutInputA.boxBackgroundColor = requireContext().getColor(R.color.transparent)
        binding.textViewTitle.text = bodyValue.name

        binding.constraintTop.visibility = View.VISIBLE
        // items keeps every clicked value, repeats included; the row to refresh is the value's
        // position in the adapter's own list.
        items.add(bodyValue)
        advancedAdapter.notifyItemChanged(advancedAdapter.items.indexOf(bodyValue))
        if (binding.advancedLayout.isExpanded) {
            binding.advancedLayout.toggle()
        }
        binding.measurementLayout.b(true)
        // The measurement arrow points up and the advanced arrow down, matching the section switch
        // made just above.
        rotateArrow(binding.imageViewArrowUpAndDownMeasurement, true)
        rotateArrow(binding.imageViewArrowUpAndDownAdvanced, false)
        // Empties the advanced list. Rows come back only when viewModelLiveData emits again and
        // calls updateDataList.
        advancedAdapter.submitList(emptyList<Any>())
    }

    private fun itemClickedMeasurement(bodyValue: MyBodyValues) {
        selectedValue = bodyValue.name
        // Setting selectedId makes the CTA skip insertOrUpdateRegisterData; it is the measure's row,
        // which the save writes the typed value to.
        selectedId = measurementAdapter.items.indexOf(bodyValue).toLong()
        binding.textViewTitle.text = bodyValue.name
        viewModel.formValue = bodyValue.name
        pendingValue = ""

        binding.layoutInputA.boxBackgroundColor = requireContext().getColor(R.color.transparent)
        binding.constraintTop.visibility = View.VISIBLE
        items.add(bodyValue)
        measurementAdapter.notifyItemChanged(measurementAdapter.items.indexOf(bodyValue))
        binding.measurementLayout.collapse(true)
        rotateArrow(binding.imageViewArrowUpAndDownMeasurement, false)
        // Empties the measure list. viewLiveData must emit again to refill it.
        measurementAdapter.submitList(emptyList<Any>())
    }

    private var componentContext: qd.h_2? = null

    private var contextAvailable = false

    // Hands out the component-aware context wrapper instead of the raw host context.
    override fun getContext(): Context? {
        // Returns null only while there is no host context and the flag from ensureContext is
        // false. Otherwise it returns the wrapper built earlier.
        if (super.getContext() == null && !contextAvailable) return null
        ensureContext()
        return componentContext
    }

    /**
     * Builds the wrapper once. Later calls do nothing, so the wrapper keeps the first host
     * context.
     */
    private fun ensureContext() {
        if (componentContext == null) {
            componentContext = qd.h_2(super.getContext(), this)
            contextAvailable = V2.f_2.t(super.getContext())
        }
    }

    @Volatile
    private var componentManager: qd.f_2? = null
    private val lock = Any()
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


    /**
     * Fragment.onAttach(Context) calls the Activity overload when the host is an activity. That
     * overload therefore builds the wrapper and injects first, and the two calls here then do
     * nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectIfNeeded()
    }

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // The condition holds when no wrapper exists yet or when qd.f_2.c of the wrapper is this
        // same activity.
        V2.f_2.g(
            contextWrapper == null || qd.f_2.c(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        injectIfNeeded()
    }

    private var injected = false
    /**
     * The flag is set before the lookups, so a failing cast here is not retried on a later attach.
     * registerMetaEvents is taken from the provider named preferenceRepository, cast to
     * AppEventTracker.
     */
    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val appModule = (a() as DummyAppModule)
                .appModule
            this.registerFirebaseEvents = appModule.analyticsTracker.get() as FirebaseEventLogger
            this.registerMetaEvents = appModule.preferenceRepository.get() as AppEventTracker
        }
    }

}
