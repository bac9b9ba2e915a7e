/*
 * Lets the user confirm removal of an exercise in a dialog fragment that is 95% of the screen
 * width wide. On attach it wraps its context and injects two event trackers once per instance.
 * onCreateView inflates the checkbox row layout, checks that six views are present and builds a
 * CheckboxRowBinding. It then logs a screen event and gives title_text code 0 and subtitle_text
 * code 1 of RemoveExerciseClickListener. That listener reads binding and stateHolder, so both must
 * be set while the dialog is on screen.
 */
package app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding2.CheckboxRowBinding
import app.di.AppComponent2 as AppModule
import app.di.SubComponent
import app.events2.AppEventTracker
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.hilt.internal.GeneratedComponentHolder
import app.holder2.TaggedWrapper
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R

class RemoveExerciseDialog : DialogFragment,
    GeneratedComponentHolder {

    /**
     * Non-null only between onCreateView and onDestroyView; RemoveExerciseClickListener reads the
     * checkbox through it with !!.
     */
    var binding: CheckboxRowBinding? = null

    /**
     * Set by the caller; when it is null, a click with code 1 dismisses the dialog without posting
     * a delete event.
     */
    var stateHolder: TaggedWrapper? = null

    lateinit var registerFirebaseEvents: EventTracker

    lateinit var registerMetaEvents: AppEventTracker

    constructor(): super() {}

    private var componentContext: FragmentContextWrapper? = null

    private var hasFragmentContext = false

    /**
     * Returns null only when the base context is null and the AppHelpers flag is false; otherwise
     * it returns the wrapper, building it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() != null || hasFragmentContext) {
            initializeContext()
            return componentContext
        }
        return null
    }

    private fun initializeContext() {
        if (componentContext == null) {
            componentContext =
                FragmentContextWrapper(
                    super.getContext(),
                    this
                )
            hasFragmentContext =
                AppHelpers.isDisableFragmentGetContextFix(
                    super.getContext()
                )
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(
            FragmentContextWrapper(
                baseLayoutInflater,
                this
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        inject()
    }

    /**
     * Fails the state check if a wrapper from an earlier attach belongs to a different activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initializeContext()
        inject()
    }

    /**
     * The injected flag keeps the two onAttach paths from resolving the trackers twice; the
     * component is cast to RemoveExerciseEntryPoint and then SubComponent to reach appModule.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as RemoveExerciseEntryPoint
            val subcomponent = generatedComponent as SubComponent
            val appModule: AppModule = subcomponent.appModule

            registerFirebaseEvents = appModule.analyticsTracker.get() as EventTracker
            registerMetaEvents = appModule.preferenceRepository.get() as AppEventTracker
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return android.support.v4.media.session.a_2.s(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun onStart() {
        super.onStart()
        // Set a width of 95% of the screen width
        val screenWidth = resources.displayMetrics.widthPixels
        // Example: a screen 720 pixels wide gives 684 pixels; the height wraps the content.
        val desiredWidth = (screenWidth * 0.95).toInt()

        val window = getDialog()!!.window
        window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.checkbox_row, container,
            false
        )

        // Six views are required; each result is cast nullably, and any null skips the block below
        // and reaches the throw.
        val index = com.bumptech.glide.e_2.o(view, R.id.checkBox) as MaterialCheckBox?
        val index2 = com.bumptech.glide.e_2.o(view, R.id.title_text) as MaterialTextView?
        val index3 = com.bumptech.glide.e_2.o(view, R.id.subtitle_text) as MaterialTextView?
        val index4 = com.bumptech.glide.e_2.o(view, R.id.save_btn) as MaterialTextView?
        val index5 = com.bumptech.glide.e_2.o(view, R.id.view_width_zero) as MaterialTextView?
        val index6 = com.bumptech.glide.e_2.o(view, R.id.ll_six) as MaterialTextView?

        if(index != null && index2 != null && index3 != null && index4 != null && index5 != null && index6 != null){
            // Only the checkbox and the two text views go into the binding, with 1 as the last
            // constructor argument.
            val binding = CheckboxRowBinding(
                view as ConstraintLayout,
                index,
                index2,
                index3,
                1
                )

            this@RemoveExerciseDialog.binding = binding

            val screenName = "remove_exercise_screen"

            (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent(screenName)
            registerMetaEvents.logScreenEvent(screenName)

            // Code 0 only dismisses the dialog, while code 1 posts the delete event through the
            // caller's stateHolder and then dismisses.
            binding.titleText.setOnClickListener(RemoveExerciseClickListener(this, 0))
            binding.subtitleText.setOnClickListener(RemoveExerciseClickListener(this, 1))

            return binding.rootLayout
        }
        // Report the first view that is missing
        val missingId = when {
            index == null -> R.id.checkBox
            index2 == null -> R.id.title_text
            index3 == null -> R.id.subtitle_text
            index4 == null -> R.id.save_btn
            index5 == null -> R.id.view_width_zero
            else -> R.id.ll_six
        }
        // getResourceName turns the ID into its package:type/entry form for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources
            .getResourceName(missingId)))
    }

    /**
     * After this, a click that reaches the listener would fail at binding!! until a new view is
     * created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    private var injected = false

    override fun getTheme(): Int {
        return R.style.FullScreenFragmentDialog
    }

    /**
     * Creates one ComponentManager under the lock, with a second null check inside the lock, and
     * returns that manager's generated component on every call.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) { if (componentManager == null) componentManager = ComponentManager(this) }
        }
        return componentManager!!.generatedComponent()
    }

    @Volatile
    private var componentManager: ComponentManager? = null

    private val lock: Any = Any()
}
