/*
 * A dialog fragment that creates or edits a user exercise: it shows name and notes fields, an
 * image picker, and primary and secondary muscle summaries, and stores the result through
 * DatabaseHelper. The exercise's muscle_list is read one character per muscle for 17 muscles. A
 * '3' marks a primary muscle and a '1' a secondary one, and index i lines up with muscleNames[i]
 * and with the i-th checkbox in the selection dialog. Dependencies are injected on attach, so the
 * lateinit trackers and Remote Config must not be read earlier, and binding exists only between
 * onCreateView and onDestroyView. onViewCreated loads the view model and the exercise, fills the
 * views and wires listeners, while updateFreeBlock runs there and on every resume. Saving writes
 * the exercise and any picked bitmap, calls showErrorMsg and puts the exercise into historyState,
 * which this fragment also observes.
 */
package app.editexercise

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.ContentBinding
import app.chronometer.ui.BottomSheetShowListener
import app.billing2.AppHelpers
import app.di.SubComponent
import app.dispatch2.TaskWrapper
import app.events2.AppEventTracker
import app.exercise2.ExerciseInfoViewModel
import app.ui.actions.FunctionObserver
import app.ui.callbacks.ActivityObserver
import app.ui.dialogs.DismissClickListener
import app.ui.layout.LayoutHolder
import app.ui.sheet.BaseDialogFragment
import app.util6.WorkoutUtils
import app.workout3.MuscleKey
import app.db.DatabaseHelper
import viewmodel.MuscleSelectionBinding
import androidx.core.content.ContextCompat as ColorResolver
import injection.ComponentManager
import generatedcomponent.GeneratedComponentHolder
import imagepicker.ImagePickerConfig
import picker.showChoiceDialog
import dialogbuilder.AlertDialogBuilder

import java.util.Calendar

/**
 * Besides building the screen, the fragment serves as its own GeneratedComponentHolder by creating
 * a ComponentManager lazily. Its getContext and onGetLayoutInflater hand out contexts built from
 * qd.h_2 instead of the plain host context.
 */
open class CreateExerciseFragment : BaseDialogFragment(), GeneratedComponentHolder {
    /**
     * Built at most once by initComponent and returned by getContext from then on; it stays null
     * until the fragment first asks for a context or attaches.
     */
    var componentContext: qd.h_2? = null
    /**
     * Set together with componentContext from AppHelpers.isDisableFragmentGetContextFix; when
     * true, getContext keeps returning the wrapper even after super.getContext() has gone null.
     */
    var needsContextFix = false
    /**
     * Volatile because generatedComponent reads this field outside the lock before deciding
     * whether to create it.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    /**
     * Monitor object that generatedComponent holds while it creates componentManager.
     */
    val lock = Any()
    /**
     * Guards injectDependencies so that it does its work once, even though both onAttach overloads
     * call it.
     */
    var injected = false

    /**
     * Holds the views found in onCreateView and is cleared in onDestroyView, so every binding!!
     * below is valid only while the view exists.
     */
    var binding: ContentBinding? = null
    lateinit var crudUserExerciseExerciseViewModel: ExerciseInfoViewModel
    /**
     * A picked image waiting to be saved; saveExercise writes it only when it is non-null.
     */
    var bitmap: Bitmap? = null
    var dialogHelper: ApplyClickListener? = null
    /** The opening screen's callback, run once the exercise is saved (the catalogue hands ActivityCallback kind 15). */
    var showErrorMsg: (() -> Unit)? = null
    /**
     * The exercise being edited, taken from the "userExercise" argument; onViewCreated replaces it
     * with a blank exercise when its id is empty.
     */
    var userExercise: UserExercise? = null
    lateinit var registerFirebaseEvents: EventTracker
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Display names indexed like muscle_list; filled in onViewCreated before the loops that read
     * indices 0 through 16.
     */
    var muscleNames: MutableList<String> = ArrayList()

    /**
     * Returns null only while the base context is null and the fix flag is off. Otherwise it makes
     * sure the wrapper exists and returns it, so callers receive the wrapper rather than the host
     * context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !needsContextFix) {
            return null
        }
        initComponent()
        return componentContext
    }

    /**
     * Checks for null so that the wrapper and the flag are computed once; later calls keep the
     * first wrapper even if the base context changes.
     */
    fun initComponent() {
        if (componentContext == null) {
            componentContext = qd.h_2(super.getContext(), this)
            needsContextFix = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    /**
     * The Activity overload checks an existing wrapper against the new activity before reusing it,
     * with the given message passed to checkState; a first attach has no wrapper yet and skips the
     * check.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        if (wrapper != null) {
            AppHelpers.checkState(
                ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            )
        }
        initComponent()
        injectDependencies()
    }

    /**
     * Calls the same two methods as the Activity overload, and the injected flag keeps a double
     * attach from injecting twice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponent()
        injectDependencies()
    }

    /**
     * Pulls the three dependencies out of the app component taken from generatedComponent(); each
     * provider's result is cast to the field's type.
     */
    fun injectDependencies() {
        if (!injected) {
            injected = true
            val appComponent = ((generatedComponent() as GoogleFitLogHolder) as SubComponent).appComponent
            registerFirebaseEvents = appComponent.analyticsTracker.get() as EventTracker
            registerMetaEvents = appComponent.preferenceRepository.get() as AppEventTracker
            firebaseRemoteConfig = appComponent.remoteConfig.get() as FirebaseRemoteConfig
        }
    }

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created. Both launchers hand results to ExerciseResultHandler,
     * kind 0 for the image request and kind 1 for the crop.
     */
    val imageLauncher = registerForActivityResult(androidx.fragment.app.c0_2<Array<String>, Any>(1), ExerciseResultHandler(this, 0))
    val cropLauncher = registerForActivityResult(androidx.fragment.app.c0_2<android.content.Intent, Any>(3), ExerciseResultHandler(this, 1))

    /**
     * Builds the dialog with a style resource, then gives the window returned by
     * setupBottomSheetWindow a background resource, but only when a window comes back.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = R5.h_2(requireContext(), 2132083000)
        val wrapWindow = WorkoutUtils.setupBottomSheetWindow(dialog, dialog.g())
        wrapWindow?.setBackgroundDrawableResource(2131100893)
        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }

    /**
     * The views are looked up one by one, and `id` is set just before each lookup. If any lookup
     * yields null, control falls out of the nested lets to the throw at the end, which therefore
     * names the first missing view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = 2131558636
        val rootView = inflater.inflate(layoutId, container, false)
        var id = R.id.app_bar
        (com.bumptech.glide.e_2.o(rootView, id) as AppBarLayout?)?.let { appBar ->
            id = R.id.close_button_container
            (com.bumptech.glide.e_2.o(rootView, id) as MaterialCardView?)?.let { closeContainer ->
                val constraintRoot = rootView as ConstraintLayout
                // The lookups from here on search inside the scroll view's content view rather
                // than the root, and that content view is cast to LinearLayout for the holder.
                id = R.id.content_scroll_view
                com.bumptech.glide.e_2.o(rootView, id)?.let { contentView ->
                    id = R.id.created_exercise_card
                    (com.bumptech.glide.e_2.o(contentView, id) as MaterialCardView?)?.let { exerciseCard ->
                        id = R.id.cl_create_exercise_content
                        (com.bumptech.glide.e_2.o(contentView, id) as ConstraintLayout?)?.let { content1 ->
                            id = R.id.cl_create_exercise_content_two
                            (com.bumptech.glide.e_2.o(contentView, id) as ConstraintLayout?)?.let { content2 ->
                                val innerLinear = contentView as LinearLayout
                                id = R.id.d_th_type
                                (com.bumptech.glide.e_2.o(contentView, id) as FrameLayout?)?.let { typeTop ->
                                    id = R.id.d_th_type_subtitle_1
                                    (com.bumptech.glide.e_2.o(contentView, id) as FrameLayout?)?.let { typeBottom ->
                                        id = R.id.early_access_proui_3
                                        (com.bumptech.glide.e_2.o(contentView, id) as ImageView?)?.let { badge1 ->
                                            id = R.id.early_access_proui_4
                                            (com.bumptech.glide.e_2.o(contentView, id) as ImageView?)?.let { badge2 ->
                                                id = R.id.ll_create_exercise_content_left
                                                (com.bumptech.glide.e_2.o(contentView, id) as LinearLayoutCompat?)?.let { left ->
                                                    id = R.id.ll_create_exercise_content_left_types
                                                    (com.bumptech.glide.e_2.o(contentView, id) as LinearLayoutCompat?)?.let { leftTypes ->
                                                        id = R.id.ll_create_exercise_content_right
                                                        (com.bumptech.glide.e_2.o(contentView, id) as LinearLayoutCompat?)?.let { right ->
                                                            id = R.id.ll_create_exercise_content_right_types
                                                            (com.bumptech.glide.e_2.o(contentView, id) as LinearLayoutCompat?)?.let { rightTypes ->
                                                                id = R.id.mcv_create_exercise_content_1
                                                                (com.bumptech.glide.e_2.o(contentView, id) as MaterialCardView?)?.let { card1 ->
                                                                    id = R.id.mcv_create_exercise_content_2
                                                                    (com.bumptech.glide.e_2.o(contentView, id) as MaterialCardView?)?.let { card2 ->
                                                                        id = R.id.name_edit_text
                                                                        (com.bumptech.glide.e_2.o(contentView, id) as TextInputEditText?)?.let { nameInput ->
                                                                            id = R.id.notes_edit_text
                                                                            (com.bumptech.glide.e_2.o(contentView, id) as TextInputEditText?)?.let { notesInput ->
                                                                                id = R.id.notes_input_layout
                                                                                (com.bumptech.glide.e_2.o(contentView, id) as TextInputLayout?)?.let { inLayout ->
                                                                                    id = R.id.notes_text_length_indicator
                                                                                    (com.bumptech.glide.e_2.o(contentView, id) as TextInputLayout?)?.let { lengthIndicator ->
                                                                                        id = R.id.primary_muscle_group_empty_label
                                                                                        (com.bumptech.glide.e_2.o(contentView, id) as MaterialTextView?)?.let { primaryEmpty ->
                                                                                            id = R.id.primary_muscle_group_required_asterisk
                                                                                            (com.bumptech.glide.e_2.o(contentView, id) as TextView?)?.let { primaryReq ->
                                                                                                id = R.id.primary_muscle_group_subtitle_6
                                                                                                (com.bumptech.glide.e_2.o(contentView, id) as MaterialTextView?)?.let { primarySub ->
                                                                                                    id = R.id.secondary_muscle_group_empty_label
                                                                                                    (com.bumptech.glide.e_2.o(contentView, id) as MaterialTextView?)?.let { secondaryEmpty ->
                                                                                                        id = R.id.secondary_muscle_group_required_asterisk
                                                                                                        (com.bumptech.glide.e_2.o(contentView, id) as TextView?)?.let { secondaryReq ->
                                                                                                            id = R.id.select_chip_1
                                                                                                            (com.bumptech.glide.e_2.o(contentView, id) as TextView?)?.let { selectChip1 ->
                                                                                                                id = R.id.select_chip_2
                                                                                                                (com.bumptech.glide.e_2.o(contentView, id) as TextView?)?.let { selectChip2 ->
                                                                                                                    val contentHolder = LayoutHolder(
                                                                                                                        innerLinear, typeTop, typeBottom,
                                                                                                                        badge1, badge2, left,
                                                                                                                        right, rightTypes, card1, card2,
                                                                                                                        nameInput, notesInput,
                                                                                                                        lengthIndicator, primaryEmpty,
                                                                                                                        primaryReq, primarySub,
                                                                                                                        secondaryEmpty, secondaryReq,
                                                                                                                        selectChip1, selectChip2
                                                                                                                    )
                                                                                                                    // After the content holder is built, the save
                                                                                                                    // button, image picker container, close image,
                                                                                                                    // preview and toolbar are looked up from the root
                                                                                                                    // again.
                                                                                                                    id = R.id.fab_ex_save
                                                                                                                    (com.bumptech.glide.e_2.o(rootView, id) as CompCtaButtonDefault?)?.let { fabSave ->
                                                                                                                        id = R.id.image_picker_container
                                                                                                                        (com.bumptech.glide.e_2.o(rootView, id) as LinearLayout?)?.let { imagePickerContainer ->
                                                                                                                            id = R.id.img_close
                                                                                                                            (com.bumptech.glide.e_2.o(rootView, id) as ImageView?)?.let { imgClose ->
                                                                                                                                id = R.id.image_picker_preview
                                                                                                                                (com.bumptech.glide.e_2.o(rootView, id) as ShapeableImageView?)?.let { imagePickerPreview ->
                                                                                                                                    id = R.id.top_app_bar
                                                                                                                                    (com.bumptech.glide.e_2.o(rootView, id) as MaterialToolbar?)?.let { topBar ->
                                                                                                                                        binding = ContentBinding(
                                                                                                                                            root = constraintRoot,
                                                                                                                                            callback = closeContainer,
                                                                                                                                            extra = contentHolder,
                                                                                                                                            label = fabSave,
                                                                                                                                            listeners = imagePickerContainer,
                                                                                                                                            secondary = imgClose,
                                                                                                                                            store = imagePickerPreview,
                                                                                                                                            value = topBar
                                                                                                                                        )
                                                                                                                                        // This is the only normal exit: it is reached once
                                                                                                                                        // every required view was found and binding is set.
                                                                                                                                        return constraintRoot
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
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the failed id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps destroyed views from being held. Any later binding!!
        // outside the view's lifetime would throw.
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context built from the base inflater and the
        // fragment, rather than the base inflater's own context.
        return baseInflater.cloneInContext(qd.h_2(baseInflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the free-user block on every resume, so a purchase made on another screen
        // shows up when the user returns.
        updateFreeBlock()
    }

    /**
     * Reads four Remote Config strings and computes pro status, then sets padding, the visibility
     * of the default and free blocks, and the pro badges. It is called from onViewCreated and
     * onResume and sets the same values each time it runs, so running it twice does no harm.
     */
    fun updateFreeBlock() {
        val userTypeString = firebaseRemoteConfig.getString("create_exercise_block_free_users_type")
        val titleString = firebaseRemoteConfig.getString("create_exercise_block_free_card_title")
        val descString = firebaseRemoteConfig.getString("create_exercise_block_free_card_description")
        val ctaString = firebaseRemoteConfig.getString("create_exercise_block_free_cta_title")

        // Needs an attached fragment: getContext()!! throws when getContext returns null.
        val ctx = getContext()!!
        val prefs = ctx.getSharedPreferences(ctx.packageName, 0)
        val nowMs = Calendar.getInstance().timeInMillis
        // The stored expiry defaults to -1 when missing, so nowMs < expireMs is then false and pro
        // status rests only on the two boolean flags. For example, with an expiry stored one hour
        // ahead of now the user counts as pro without either flag.
        val expireMs = WorkoutUtils.readLongPref(ctx, 0, "data_codigo_ativacao", -1L)
        val isPro = nowMs < expireMs ||
            prefs.getBoolean("isLifetimePro", false) ||
            prefs.getBoolean("isPRO", false)

        // The free layout (V1 and not pro) uses 200 and every other case uses 500. The value goes
        // through o_2.m before it becomes the image picker container's bottom padding.
        val paddingDp = if ("V1" == userTypeString && !isPro) 200 else 500
        val linear = binding!!.listeners as LinearLayout
        linear.setPadding(
            linear.paddingLeft,
            linear.paddingTop,
            linear.paddingRight,
            com.google.common.util.concurrent.o_2.m(paddingDp)
        )

        val h = binding!!.extra as LayoutHolder
        // With "DEFAULT" the default block shows and the free block is hidden. With "V1" the free
        // card shows only for non-pro users, with Remote Config texts and kinds 0 and 1 of
        // ControlClickListener. Any other value leaves both blocks as they were.
        when (userTypeString) {
            "DEFAULT" -> {
                // Visibility values follow the View constants: 0 is VISIBLE and 8 is GONE.
                h.defaultBlock.setVisibility(0)
                h.freeBlock.setVisibility(8)
            }
            "V1" -> {
                if (isPro) {
                    h.defaultBlock.setVisibility(0)
                    h.freeBlock.setVisibility(8)
                } else {
                    h.defaultBlock.setVisibility(8)
                    h.freeBlock.setVisibility(0)
                    h.freeTitle.setText(titleString)
                    h.freeDescription.setText(descString)
                    h.freeCtaTitle.setText(ctaString)
                    h.freeBlock.setOnClickListener(ControlClickListener(this, 0))
                    h.freeCtaBlock.setOnClickListener(ControlClickListener(this, 1))
                }
            }
        }
        (h.proBadge as View).setVisibility(if (isPro) 8 else 0)
        // Both pro badges are hidden for pro users and shown to everyone else, whatever the user
        // type string is.
        h.proBadgeSecondary.setVisibility(if (isPro) 8 else 0)
    }

    /**
     * The order matters here: the view model has to exist before muscleNames is read, and
     * muscleNames has to be filled before the muscle loops index it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("create_exercise_screen")
        registerMetaEvents.logScreenEvent("create_exercise_screen")

        // The key built below has the same form ViewModelProvider uses for its default key, so
        // this returns the same ExerciseInfoViewModel instance that a plain get on this fragment's
        // store would return.
        val vmProvider = MuscleSelectionBinding(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val modelClass = ExerciseInfoViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        crudUserExerciseExerciseViewModel = vmProvider.getViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
        )
        muscleNames = crudUserExerciseExerciseViewModel.muscleRepository.getMuscleNames()

        // Without arguments userExercise stays null, and the userExercise!! just below then
        // throws.
        val args = arguments
        if (args != null) {
            userExercise = args.getSerializable("userExercise") as UserExercise
        }

        // Picks one title resource when an exercise with a non-empty id was passed in, and the
        // other title otherwise.
        val titleRes =
            if (userExercise?.id != "" && userExercise != null) 2132019753
            else 2132017503
        (binding!!.value as MaterialToolbar).setTitle(getText(titleRes))
        (binding!!.label as CompCtaButtonDefault).setButtonText(2132017504)
        // An empty id gets a blank exercise whose muscle_list has 17 '0' characters, so neither
        // list is filled. Otherwise the name and notes are copied into the inputs and the stored
        // image is loaded into the preview, which is then shown.
        userExercise = if (userExercise!!.id == "") {
            UserExercise("", "", "", "00000000000000000", false, "")
        } else {
            (binding!!.extra as LayoutHolder).nameInput.setText(userExercise!!.name)
            (binding!!.extra as LayoutHolder).detailsInput.setText(userExercise!!.details)
            val requestManager = com.bumptech.glide.b_2.e(requireContext())
            // The image location is derived from the exercise id, the same id saveExercise later
            // uses when it saves a bitmap.
            val exerciseId = AppHelpers.getImageUri(getContext(), userExercise!!.id)
            val request = requestManager.e(exerciseId).f(com.bumptech.glide.load.engine.l_2.b)
            request.v().G(binding!!.store as ShapeableImageView)
            (binding!!.store as ShapeableImageView).setVisibility(View.VISIBLE)
            userExercise!!
        }

        updateFreeBlock()
        val primaryList = ArrayList<String>()
        val secondaryList = ArrayList<String>()

        val h = binding!!.extra as LayoutHolder
        h.primaryEmptyText.setText(getString(2132017505))
        h.secondaryEmptyText.setText(getString(2132017506))

        // Each of the 17 characters is sorted: '3' goes to primary, '1' to secondary, and anything
        // else is skipped. For example, a muscle_list that starts "3010" puts muscleNames[0] in
        // primary and muscleNames[2] in secondary.
        for (i in 0 until 17) {
            if (userExercise!!.muscle_list[i] == '3') {
                primaryList.add(muscleNames[i])
            } else if (userExercise!!.muscle_list[i] == '1') {
                secondaryList.add(muscleNames[i])
            }
        }
        if (primaryList.size == 0) {
            (binding!!.extra as LayoutHolder).primaryEmptyText.setText(getString(2132017505))
        } else {
            // Joins the names with " - ", starting from the first one run through
            // concatObjectString. If that yields "Chest" and "Triceps" follows, the label reads
            // "Chest - Triceps", and the count shows 2.
            var primaryString = WorkoutUtils.concatObjectString(primaryList[0], "")
            val primarySize = primaryList.size
            for (p in 1 until primarySize) {
                primaryString = "$primaryString - ${primaryList[p]}"
            }
            (binding!!.extra as LayoutHolder).primaryEmptyText.setText(primaryString)
            (binding!!.extra as LayoutHolder).primaryCount.setText(primaryList.size.toString())
            (binding!!.extra as LayoutHolder).primaryCard.setStrokeColor(
                ColorResolver.getColor(requireContext(), 2131100961)
            )
            (binding!!.extra as LayoutHolder).primaryEmptyText.setTextColor(
                ColorResolver.getColor(requireContext(), 2131100961)
            )
            (binding!!.extra as LayoutHolder).primaryCount.setVisibility(View.VISIBLE)
        }
        // The secondary summary follows the primary pattern: the joined text, a count, and the
        // highlight colour on both the card stroke and the text.
        if (secondaryList.size == 0) {
            (binding!!.extra as LayoutHolder).secondaryEmptyText.setText(getString(2132017506))
        } else {
            var secondaryString = WorkoutUtils.concatObjectString(secondaryList[0], "")
            val secondarySize = secondaryList.size
            for (s in 1 until secondarySize) {
                secondaryString = "$secondaryString - ${secondaryList[s]}"
            }
            (binding!!.extra as LayoutHolder).secondaryEmptyText.setText(secondaryString)
            (binding!!.extra as LayoutHolder).secondaryCount.setText(secondaryList.size.toString())
            (binding!!.extra as LayoutHolder).secondaryCard.setStrokeColor(
                ColorResolver.getColor(requireContext(), 2131100961)
            )
            (binding!!.extra as LayoutHolder).secondaryEmptyText.setTextColor(
                ColorResolver.getColor(requireContext(), 2131100961)
            )
            (binding!!.extra as LayoutHolder).secondaryCount.setVisibility(View.VISIBLE)
        }

        (binding!!.listeners as LinearLayout).setOnClickListener(ControlClickListener(this, 2))
        (binding!!.value as MaterialToolbar).setNavigationOnClickListener(ControlClickListener(this, 3))
        (binding!!.callback as MaterialCardView).setOnClickListener(ControlClickListener(this, 4))
        (binding!!.label as CompCtaButtonDefault).setOnCompCtaClickListener(
            { saveExercise() }
        )
        (binding!!.extra as LayoutHolder).primaryCard.setOnClickListener(ControlClickListener(this, 5))
        (binding!!.extra as LayoutHolder).secondaryCard.setOnClickListener(ControlClickListener(this, 6))

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // The historyState observer also receives the exercise that saveExercise posts.
        val vm = crudUserExerciseExerciseViewModel
        vm.recordsState.observe(viewLifecycleOwner, FunctionObserver(20, ConfirmClickListener(this, 1)))
        vm.historyState.observe(viewLifecycleOwner, ActivityObserver(this, 4))
        vm.volumeState.observe(viewLifecycleOwner, FunctionObserver(20, ConfirmClickListener(this, 2)))
    }

    /**
     * The save button: a named exercise with a primary muscle is stored (the picked image under its
     * id) and handed to the view model's saved-exercise state; a missing name or primary muscle is
     * asked for first.
     */
    fun saveExercise() {
        // Returns without doing anything if the view or the exercise is gone.
        val holder = binding?.extra as LayoutHolder? ?: return
        val exercise = userExercise ?: return
        // The stored name is trimmed, so a name made only of spaces counts as empty and moves
        // focus to the name field instead of saving.
        val name = holder.nameInput.text.toString().trim()
        if (name.isEmpty()) {
            holder.nameInput.requestFocus()
            return
        }
        // No '3' anywhere in muscle_list means no primary muscle, so the primary selection dialog
        // opens and nothing is saved.
        if (!exercise.muscle_list.contains('3')) {
            showMuscleSelectionDialog(MuscleKey.PRIMARY_MUSCLE_KEY, exercise)
            return
        }
        exercise.name = name
        // Notes are stored as typed, without trimming.
        exercise.details = holder.detailsInput.text.toString()
        DatabaseHelper(requireContext()).saveUserExercise(exercise)
        // The image file is keyed by exercise.id, read after the database save.
        bitmap?.let { app.analytics.saveImage(requireContext(), it, exercise.id, true) }
        // The screen that opened the sheet is told (the catalogue reloads its user exercises).
        showErrorMsg?.invoke()
        crudUserExerciseExerciseViewModel.historyState.value = exercise
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it enables cropping and maximum
     * dimensions on the picker, then shows the source choice with ConfirmClickListener kind 0.
     */
    fun showImageOptions() {
        val act = getActivity()
        if (act != null) {
            val picker = ImagePickerConfig(act)
            picker.enableCrop()
            picker.setMaxDimensions()
            val ctx = requireContext()
            showChoiceDialog(picker, ctx, ConfirmClickListener(this, 0))
        }
    }

    /**
     * Non-pro users are sent to LandingPageActivity and get no dialog. Pro users get 17 labelled
     * checkboxes, pre-checked from muscle_list for the given key: '3' for primary and '1' for
     * secondary.
     */
    fun showMuscleSelectionDialog(type: MuscleKey, exerciseInfo: UserExercise) {
        val ctx = requireContext()
        val prefs = ctx.getSharedPreferences(ctx.packageName, 0)
        val nowMs = Calendar.getInstance().timeInMillis
        val expireMs = WorkoutUtils.readLongPref(ctx, 0, "data_codigo_ativacao", -1L)
        // Uses the same pro test as updateFreeBlock: either an unexpired activation time or one of
        // the two boolean flags.
        val isPro = nowMs < expireMs ||
            prefs.getBoolean("isLifetimePro", false) ||
            prefs.getBoolean("isPRO", false)

        if (!isPro) {
            startActivity(Intent(getContext(), LandingPageActivity::class.java))
            return
        }

        val ctx2 = getContext() ?: return
        val builder = AlertDialogBuilder(ctx2, 2132083520)
        val dialogView = layoutInflater.inflate(2131558607, null, false)

        fun resourceNameOf(id: Int) = dialogView.resources.getResourceName(id)

        // Each checkbox lookup that yields null throws with that view's resource name, so a layout
        // missing any of the 17 boxes fails here.
        val c1 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_1) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_1)}")
        val c2 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_2) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_2)}")
        val c3 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_3) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_3)}")
        val c4 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_4) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_4)}")
        val c5 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_5) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_5)}")
        val c6 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_6) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_6)}")
        val c7 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_7) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_7)}")
        val c8 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_8) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_8)}")
        val c9 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_9) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_9)}")
        val c10 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_10) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_10)}")
        val c11 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_11) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_11)}")
        val c12 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_12) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_12)}")
        val c13 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_13) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_13)}")
        val c14 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_14) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_14)}")
        val c15 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_15) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_15)}")
        val c16 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_16) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_16)}")
        val c17 = com.bumptech.glide.e_2.o(dialogView, R.id.exercise_muscle_selection_c_17) as MaterialCheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${resourceNameOf(R.id.exercise_muscle_selection_c_17)}")

        val dialogRoot = dialogView as ScrollView
        // Binding object for the dialog views; only the root is used afterwards
        TaskWrapper(
            dialogRoot, c1, c2, c3, c4, c5, c6, c7, c8, c9,
            c10, c11, c12, c13, c14, c15, c16, c17
        )
        builder.setView(dialogRoot)

        // Ordered so that index i matches muscleNames[i] and muscle_list[i]
        val checkBoxes = ArrayList<CheckBox>()
        // The list order is c1, c2, c10 through c17, then c3 through c9, so index 2 is c10 and
        // index 10 is c3. For example, muscleNames[2] labels c10.
        checkBoxes.add(c1)
        checkBoxes.add(c2)
        checkBoxes.add(c10)
        checkBoxes.add(c11)
        checkBoxes.add(c12)
        checkBoxes.add(c13)
        checkBoxes.add(c14)
        checkBoxes.add(c15)
        checkBoxes.add(c16)
        checkBoxes.add(c17)
        checkBoxes.add(c3)
        checkBoxes.add(c4)
        checkBoxes.add(c5)
        checkBoxes.add(c6)
        checkBoxes.add(c7)
        checkBoxes.add(c8)
        checkBoxes.add(c9)

        // Gives each checkbox in list order the muscle name with the same index.
        for (idx in 0 until 17) {
            checkBoxes[idx].setText(muscleNames[idx])
        }

        // The title and the pre-checked character depend on the key. A muscle marked '1' stays
        // unchecked in the primary dialog, and a muscle marked '3' stays unchecked in the
        // secondary one.
        if (type == MuscleKey.PRIMARY_MUSCLE_KEY) {
            builder.params.title = getString(2132017501)
            for (idx in 0 until 17) {
                if (exerciseInfo.muscle_list[idx] == '3') checkBoxes[idx].setChecked(true)
            }
        } else {
            builder.params.title = getString(2132017502)
            for (idx in 0 until 17) {
                if (exerciseInfo.muscle_list[idx] == '1') checkBoxes[idx].setChecked(true)
            }
        }

        // The positive button gets the key, the ordered checkbox list and the exercise, so the
        // callback can map box i back to muscle_list[i].
        builder.setPositiveButton(
            getString(2132017500),
            DoublePickerCallback(type, checkBoxes, exerciseInfo, this)
        )
        builder.setNegativeButton(getString(2132017495), DismissClickListener(6))
        builder.create()
        builder.create().show()
    }

    /**
     * Uses double-checked locking: the unsynchronized null test skips the lock once the manager
     * exists, and the second test inside the lock keeps two threads from each creating one.
     */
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
}
