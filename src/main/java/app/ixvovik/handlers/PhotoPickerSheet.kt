/*
 * A dialog fragment that lets the user pick a photo and reports the choice to the
 * ShareWorkoutActivity's shapeUpdater through DispatchingFunction callbacks. On attach it wraps
 * its context and pulls analytics trackers from the generated component. onCreate reads the
 * preselected photo from the arguments, and the lazily built PhotoAdapter starts from it.
 * onViewCreated binds the callbacks, wires the close and save controls and observes the
 * activity-scoped ShareWorkoutViewModel. Save sends the selection to onSave and sets
 * saveRequested, so onDismiss reports a selection only when the sheet closes some other way.
 */
package app.ixvovik.handlers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.billing2.AppHelpers
import core.BodyInfoRepository
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.di.SubComponent
import app.events2.AppEventTracker
import app.exercise.detail.ViewClickHandler
import app.gallery.PhotoAdapter
import app.hilt.internal.GeneratedComponentHolder
import injection.ComponentManager
import injection.FragmentContextWrapper
import androidx.lifecycle.ViewModelLazy
import app.photo.share.ShareWorkoutViewModel
import app.task.DispatchingFunction
import app.task.FocusActionFunction
import app.ui.actions.ObserverWrapper
import app.ui.actions.ScreenEventHandler
import app.ui.sheet.BaseDialogFragment
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

class PhotoPickerSheet : BaseDialogFragment(), GeneratedComponentHolder {

    /**
     * Handed out by getContext; created on first attach and kept afterwards.
     */
    var componentContext: FragmentContextWrapper? = null

    /**
     * Result of AppHelpers.isDisableFragmentGetContextFix; when true, getContext still returns the
     * wrapper after the base context becomes null.
     */
    var injected = false

    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully constructed
     * manager to other threads.
     */
    @Volatile var componentManager: ComponentManager? = null

    val componentLock = Any()

    /**
     * Guards injectOnce, which both onAttach overloads call, so the trackers are fetched once per
     * instance.
     */
    var contextInjected = false

    lateinit var registerFirebaseEvents: EventTracker

    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Read only when adapterLazy is first resolved, so changes made after that never reach the
     * adapter.
     */
    var selectedPhoto: PhotoItemModel? = null

    /**
     * Null until onViewCreated binds the callbacks; this makes that binding happen once per
     * fragment even if the view is recreated.
     */
    var pickPhotoAction: FocusActionFunction? = null

    /**
     * Only assigned when the host is a ShareWorkoutActivity, and must be assigned before the sheet
     * is dismissed with a selection.
     */
    lateinit var onDismiss: DispatchingFunction

    lateinit var onChangeAction: DispatchingFunction

    lateinit var onSave: DispatchingFunction

    /**
     * Set by the save action just before dismiss(), so onDismiss knows the selection already went
     * to onSave.
     */
    var saveRequested = false

    /**
     * Holds the views between onCreateView and onDestroyView; outside that window the !! reads
     * throw.
     */
    var binding: BodyInfoRepository? = null

    /**
     * Producers 0, 2 and 1 give the activity's store, factory and extras, so the view model is
     * scoped to the host activity rather than to this sheet.
     */
    val viewModel = ViewModelLazy(ShareWorkoutViewModel::class, ActivityViewModelProvider(this, 0), ActivityViewModelProvider(this, 2), ActivityViewModelProvider(this, 1))

    /**
     * Built on first access by PhotoSheetAction kind 0; onViewCreated, onDismiss and the save
     * action all use this one instance.
     */
    val adapterLazy = lazy(PhotoSheetAction(this, 0))

    fun initContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            injected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    // Pulls the analytics trackers from the generated component once.
    fun injectOnce() {
        if (!contextInjected) {
            contextInjected = true
            val entryPoint = (this.generatedComponent() as SubComponent).appModule
            registerFirebaseEvents = entryPoint.analyticsTracker.get() as EventTracker
            registerMetaEvents = entryPoint.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * The outer check skips the lock once the manager exists; the inner check stops two threads
     * from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // When detached and the flag is off, this reports no context, as a plain fragment would.
        if (super.getContext() == null && !injected) {
            return null
        }
        initContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach(Context) and onAttach(Activity) can both run in one attach, so repeated calls
        // to initContext and injectOnce do nothing.
        initContext()
        injectOnce()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = getArguments()
        if (args != null) {
            // A missing argument, or one that isn't a PhotoItemModel, leaves selectedPhoto null.
            selectedPhoto = args.getParcelable<Parcelable>("start_selected_item") as? PhotoItemModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(2131558527, container, false)
        // Holds the id of the lookup in progress, so when a lookup returns null the exception
        // names that view; each success moves it on to the next id.
        var missingId = 2131362240
        val saveButton = e_2.o(root, 2131362240) as CompCtaButtonDefault?
        if (saveButton != null) {
            missingId = 2131362241
            val errorTxt = e_2.o(root, 2131362241) as MaterialTextView?
            if (errorTxt != null) {
                missingId = 2131362307
                val closeBtn = e_2.o(root, 2131362307) as AppCompatImageView?
                if (closeBtn != null) {
                    missingId = 2131363641
                    val gallery = e_2.o(root, 2131363641) as RecyclerView?
                    if (gallery != null) {
                        binding = BodyInfoRepository(22, root as ConstraintLayout, saveButton, closeBtn, gallery)
                        val dialog = getDialog()
                        // Taps outside the dialog don't close it; the close button and the save
                        // action do.
                        dialog?.setCanceledOnTouchOutside(false)
                        return binding!!.target as ConstraintLayout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(missingId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment doesn't keep them after the view is gone.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Calls onDismiss only when save wasn't pressed, an item is selected and the activity is
        // still alive.
        if (!saveRequested && (adapterLazy.value as PhotoAdapter).selectedItemId != null) {
            val activity = getActivity()
            if (activity != null && !activity.isDestroyed()) {
                onDismiss.invoke((adapterLazy.value as PhotoAdapter).getSelectedItem()!!)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the fragment's wrapper context instead of the
        // plain one.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shareActivity = getActivity() as? ShareWorkoutActivity
        // Binds the shapeUpdater callbacks only when the host is a ShareWorkoutActivity and
        // pickPhotoAction is still null.
        if (shareActivity != null && pickPhotoAction == null) {
            val container: ShareWorkoutActivity? = requireActivity() as? ShareWorkoutActivity
            if (container != null) {
                val shapeUpdater = container.shapeUpdater
                pickPhotoAction = FocusActionFunction(0, shapeUpdater, ShapeUpdater::class.java, "pickPhoto", "pickPhoto()V", 0, 9)
                onDismiss = DispatchingFunction(1, shapeUpdater, ShapeUpdater::class.java, "onDismiss", "onDismiss(Lcom/galdeVik/pedro/gymWorkoutPlan/commonModel/shareWorkout/PhotoItemModel;)V", 0, 19)
                onChangeAction = DispatchingFunction(1, shapeUpdater, ShapeUpdater::class.java, "onChange", "onChange(Lcom/galdeVik/pedro/gymWorkoutPlan/commonModel/shareWorkout/PhotoItemModel;)V", 0, 20)
                onSave = DispatchingFunction(1, shapeUpdater, ShapeUpdater::class.java, "onSave", "onSave(Lcom/galdeVik/pedro/gymWorkoutPlan/commonModel/shareWorkout/PhotoItemModel;)V", 0, 21)
            }
        }
        // In the binding, extra is the gallery list, helper is the close button and store is the
        // save button.
        val gallery = binding!!.extra as RecyclerView
        gallery.setAdapter(adapterLazy.value as PhotoAdapter)
        val closeBtn = binding!!.helper as AppCompatImageView
        closeBtn.setOnClickListener(ViewClickHandler(this, 5))
        val saveButton = binding!!.store
        saveButton.setOnCompCtaClickListener(PhotoSheetAction(this, 1))
        // Observed with the view lifecycle owner, so the observer is removed with the view and
        // added again on the next onViewCreated.
        viewModel.value.state.observe(getViewLifecycleOwner(), ObserverWrapper(ScreenEventHandler(this, 21), 0.toByte(), 0.toByte()))
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("change_photo_ixvovik_screen")
        registerMetaEvents.logScreenEvent("change_photo_ixvovik_screen")
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        // If a wrapper already exists, its activity must be the one now attaching; attaching to a
        // different activity fails this check.
        AppHelpers.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContext()
        injectOnce()
    }
}
