/*
 * Shows a reminder-frequency picker as a dialog fragment that is 95% of the screen width wide and
 * always uses the FullScreenFragmentDialog theme. On attach it wraps its base context in a
 * FragmentContextWrapper and, once per instance, takes two event trackers from the component that
 * generatedComponent creates lazily. Both trackers must be set before onCreateView, which logs a
 * screen event with them. onCreateView then builds a HomeViewBinding, reads the starting frequency
 * from the arguments, checks the matching radio button and gives each card, radio button and label
 * a ViewActionClickListener with its own code. selectedFrequency and updateRadioSelection are
 * public, so other code can change the choice and redraw it while the view exists.
 */
package app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.HomeViewBinding
import app.di.AppComponent2 as AppModule
import app.di.SubComponent
import app.events2.AppEventTracker
import injection.ComponentManager
import injection.FragmentContextWrapper
import app.hilt.internal.GeneratedComponentHolder
import dranenia.ResultCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * Implements GeneratedComponentHolder through generatedComponent, whose result inject casts first
 * to ReminderFragmentEntryPoint and then to SubComponent to reach the tracker providers.
 */
class ReminderFrequencyDialog : DialogFragment, GeneratedComponentHolder {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between those two
     * calls; updateRadioSelection reads it with !! and throws NullPointerException outside that
     * window.
     */
    var binding: HomeViewBinding? = null

    @JvmField var stateHolder: ResultCallback? = null

    /**
     * Assigned in inject; onCreateView casts it to FirebaseEventLogger, so the provided tracker
     * must be that type or a ClassCastException is thrown when the view is created.
     */
    lateinit var registerFirebaseEvents: EventTracker

    /**
     * Assigned in inject from the appModule's preferenceRepository provider, then used in
     * onCreateView for logScreenEvent.
     */
    lateinit var registerMetaEvents: AppEventTracker

    /**
     * Current choice: updateRadioSelection checks one radio button for 0 to 3 and leaves all four
     * unchecked for any other value, such as -1.
     */
    @JvmField var selectedFrequency: Int = 0

    /**
     * A public no-argument constructor lets the fragment manager recreate this dialog by
     * reflection after a configuration change or process restart.
     */
    constructor(): super() {}

    /**
     * Created once by initializeContext and returned by getContext in place of the plain base
     * context.
     */
    private var componentContext: FragmentContextWrapper? = null

    /**
     * Computed by AppHelpers from the base context together with the wrapper; when true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    private var hasFragmentContext = false

    /**
     * Returns null only when the base context is null and the flag is false; in every other case
     * it makes sure the wrapper exists and returns that wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() != null || hasFragmentContext) {
            initializeContext()
            return componentContext
        }
        return null
    }

    /**
     * Only the first call does any work: it builds the wrapper from the current base context and
     * computes the flag, so the wrapper stays tied to the context of the first attach.
     */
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

    /**
     * The inflater is cloned onto a new FragmentContextWrapper built from the base inflater and
     * this fragment, so views inflated in onCreateView receive that wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(
            FragmentContextWrapper(
                baseLayoutInflater,
                this
            )
        )
    }

    /**
     * The wrapper is built before inject runs; both steps are guarded, so running them here and
     * again in the Activity overload does no extra work.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        inject()
    }

    /**
     * Before it touches the wrapper, this checks that a wrapper from an earlier attach belongs to
     * this same activity; attaching to a different activity fails the state check with the message
     * below.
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
     * Runs at most once per instance because injected is set before any lookup. It goes from
     * generatedComponent to ReminderFragmentEntryPoint, then to SubComponent and its appModule,
     * and takes the two tracker providers from there. Each result is cast, so a provider of the
     * wrong type throws ClassCastException during attach.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as ReminderFragmentEntryPoint
            val subcomponent = generatedComponent as SubComponent
            val appModule: AppModule = subcomponent.appModule

             registerFirebaseEvents = appModule.analyticsTracker.get() as EventTracker
             registerMetaEvents = appModule.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * Returns whatever a_2.s gives for this fragment and the superclass's default factory, and
     * uses that as the ViewModel factory for this fragment.
     */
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
        // Example: a screen 1080 pixels wide gives (1080 * 0.95).toInt() = 1026 pixels; the height
        // wraps the content.
        val desiredWidth = (screenWidth * 0.95).toInt()

        // getDialog() is non-null only while the fragment is shown as a dialog, so the !! throws
        // in any other case; by onStart the dialog and its window already exist.
        val window = getDialog()!!.window
        window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot set to false, so the fragment manager, not the inflater, adds
        // the view to the container.
        val view =  inflater.inflate(
            R.layout.fragment_reminder_metadata, container,
            false
        )
        // Each of the twenty results is cast nullably. The nested checks below turn the first
        // null, in declaration order, into a NullPointerException that names that resource ID, so
        // a layout without any of these views fails at once.
        val index = com.bumptech.glide.e_2.o(view, R.id.card_one) as MaterialCardView?
        val index2 = com.bumptech.glide.e_2.o(view, R.id.card_two) as MaterialCardView?
        val index3 = com.bumptech.glide.e_2.o(view, R.id.card_three) as MaterialCardView?
        val index4 = com.bumptech.glide.e_2.o(view, R.id.card_four) as MaterialCardView?
        val index5 = com.bumptech.glide.e_2.o(view, R.id.title_text) as MaterialTextView?
        val index6 = com.bumptech.glide.e_2.o(view, R.id.card_title_two) as MaterialTextView?
        val index7 = com.bumptech.glide.e_2.o(view, R.id.divider_one) as AppCompatImageView?
        val index8 = com.bumptech.glide.e_2.o(view, R.id.radio_zero) as MaterialRadioButton?
        val index9 = com.bumptech.glide.e_2.o(view, R.id.radio_one) as MaterialRadioButton?
        val index10 = com.bumptech.glide.e_2.o(view, R.id.radio_two) as MaterialRadioButton?
        val index11 = com.bumptech.glide.e_2.o(view, R.id.radio_three) as MaterialRadioButton?
        val index12 = com.bumptech.glide.e_2.o(view, R.id.label_one) as MaterialTextView?
        val index13 = com.bumptech.glide.e_2.o(view, R.id.label_two) as MaterialTextView?
        val index14 = com.bumptech.glide.e_2.o(view, R.id.label_three) as MaterialTextView?
        val index15 = com.bumptech.glide.e_2.o(view, R.id.ll_one) as MaterialTextView?
        val index16 = com.bumptech.glide.e_2.o(view, R.id.ll_two) as MaterialTextView?
        val index17 = com.bumptech.glide.e_2.o(view, R.id.ll_three) as MaterialTextView?
        val index18 = com.bumptech.glide.e_2.o(view, R.id.ll_four) as MaterialTextView?
        val index19 = com.bumptech.glide.e_2.o(view, R.id.ll_five) as MaterialTextView?
        val index20 = com.bumptech.glide.e_2.o(view, R.id.ll_six) as MaterialTextView?
        if (index != null) {
            if (index2 != null) {
                if (index3 != null) {
                    if (index4 != null) {
                        if (index5 != null) {
                            if (index6 != null) {
                                if (index7 != null) {
                                    if (index8 != null) {
                                        if (index9 != null) {
                                            if (index10 != null) {
                                                if (index11 != null) {
                                                    if (index12 != null) {
                                                        if (index13 != null) {
                                                            if (index14 != null) {
                                                                if (index15 != null) {
                                                                    if (index16 != null) {
                                                                        if (index17 != null) {
                                                                            if (index18 != null) {
                                                                                if (index19 != null) {
                                                                                    if (index20 != null) {
                                                                                        // The binding is built from the root, the four
                                                                                        // cards, two text views and the four radio buttons,
                                                                                        // with 4 as its last constructor argument.
                                                                                        val binding = HomeViewBinding(
                                                                                            view as ConstraintLayout,
                                                                                            index,
                                                                                            index2,
                                                                                            index3,
                                                                                            index4,
                                                                                            index5,
                                                                                            index6,
                                                                                            index8,
                                                                                            index9,
                                                                                            index10,
                                                                                            index11,
                                                                                            4
                                                                                        )

                                                                                        // Stored on the field before updateRadioSelection
                                                                                        // runs, because that method reads the view through
                                                                                        // binding!!.
                                                                                        this@ReminderFrequencyDialog.binding = binding

                                                                                        val screenName = "reminder_notification_screen"

                                                                                        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent(screenName)
                                                                                        // The same screen name goes to both trackers; if
                                                                                        // inject has not set these lateinit fields,
                                                                                        // UninitializedPropertyAccessException is thrown
                                                                                        // here.
                                                                                        registerMetaEvents.logScreenEvent(screenName)

                                                                                        // The field changes only when arguments exist;
                                                                                        // Bundle.getInt returns 0 when the key is missing,
                                                                                        // so a missing key and a stored 0 lead to the same
                                                                                        // result below.
                                                                                        arguments?.let { bundle ->
                                                                                            selectedFrequency = bundle.getInt(
                                                                                                "notificationFrequency"
                                                                                            )
                                                                                        }

                                                                                        // A frequency of 0 leaves every option unselected
                                                                                        if(selectedFrequency == 0){
                                                                                            selectedFrequency = -1
                                                                                        }
                                                                                        // Click codes follow: 0 to 3 for the cards, 4 to 7
                                                                                        // for the radio buttons, and 8 and 9 for the two
                                                                                        // labels; ViewActionClickListener decides what each
                                                                                        // code does.
                                                                                        updateRadioSelection()

                                                                                        (binding.cardOne as MaterialCardView).setOnClickListener(ViewActionClickListener(this, 0))
                                                                                        (binding.cardTwo as MaterialCardView).setOnClickListener(ViewActionClickListener(this, 1))
                                                                                        (binding.cardThree as MaterialCardView).setOnClickListener(ViewActionClickListener(this, 2))
                                                                                        (binding.cardFour as MaterialCardView).setOnClickListener(ViewActionClickListener(this, 3))

                                                                                        (binding.radioZero as MaterialRadioButton).setOnClickListener(ViewActionClickListener(this, 4))
                                                                                        (binding.radioOne as MaterialRadioButton).setOnClickListener(ViewActionClickListener(this, 5))
                                                                                        (binding.radioTwo as MaterialRadioButton).setOnClickListener(ViewActionClickListener(this, 6))
                                                                                        (binding.radioThree as MaterialRadioButton).setOnClickListener(ViewActionClickListener(this, 7))

                                                                                        (binding.labelOne as MaterialTextView).setOnClickListener(ViewActionClickListener(this, 8))
                                                                                        (binding.labelTwo as MaterialTextView).setOnClickListener(ViewActionClickListener(this, 9))

                                                                                        // Returns the binding's root layout, which is the
                                                                                        // view inflated above, cast back to
                                                                                        // ConstraintLayout.
                                                                                        return binding.rootLayout as ConstraintLayout
                                                                                    }
                                                                                    // Each throw below belongs to one null check above,
                                                                                    // from the innermost (ll_six) out to card_one, and
                                                                                    // gets the resource name of that ID for its message.
                                                                                    throw NullPointerException("Missing required view with ID: ".plus(
                                                                                        view.resources
                                                                                            .getResourceName(R.id.ll_six)))
                                                                                }
                                                                                throw NullPointerException("Missing required view with ID: ".plus(
                                                                                    view.resources
                                                                                        .getResourceName(R.id.ll_five)))
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: ".plus(
                                                                                view.resources
                                                                                    .getResourceName(R.id.ll_four)))
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ".plus(
                                                                            view.resources
                                                                                .getResourceName(R.id.ll_three)))
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ".plus(
                                                                        view.resources
                                                                            .getResourceName(R.id.ll_two)))
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ".plus(
                                                                    view.resources
                                                                        .getResourceName(R.id.ll_one)))
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ".plus(
                                                                view.resources
                                                                    .getResourceName(R.id.label_three)))
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ".plus(
                                                            view.resources
                                                                .getResourceName(R.id.label_two)))
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ".plus(
                                                        view.resources
                                                            .getResourceName(R.id.label_one)))
                                                }
                                                throw NullPointerException("Missing required view with ID: ".plus(
                                                    view.resources
                                                        .getResourceName(R.id.radio_three)))
                                            }
                                            throw NullPointerException("Missing required view with ID: ".plus(
                                                view.resources
                                                    .getResourceName(R.id.radio_two)))
                                        }
                                        throw NullPointerException("Missing required view with ID: ".plus(
                                            view.resources
                                                .getResourceName(R.id.radio_one)))
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(
                                        view.resources
                                            .getResourceName(R.id.radio_zero)))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(
                                    view.resources
                                        .getResourceName(R.id.divider_one)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(
                                view.resources
                                    .getResourceName(R.id.card_title_two)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(
                            view.resources
                                .getResourceName(R.id.title_text)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view.resources
                            .getResourceName(R.id.card_four)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources
                        .getResourceName(R.id.card_three)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources
                    .getResourceName(R.id.card_two)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources
            .getResourceName(R.id.card_one)))
    }

    /**
     * Clearing the binding stops the fragment from holding on to the destroyed view hierarchy
     * while the fragment itself lives on. Any later call to updateRadioSelection throws until
     * onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Unchecks all four buttons first and then checks at most one, so an earlier choice never
     * stays checked beside the new one. Example: selectedFrequency 2 leaves only radioTwo checked,
     * while -1 or 7 leaves none checked.
     */
    fun updateRadioSelection() {
        (binding!!.radioZero as MaterialRadioButton).isChecked = false
        (binding!!.radioOne as MaterialRadioButton).isChecked = false
        (binding!!.radioTwo as MaterialRadioButton).isChecked = false
        (binding!!.radioThree as MaterialRadioButton).isChecked = false

        when (selectedFrequency) {
            0 -> (binding!!.radioZero as MaterialRadioButton).isChecked = true
            1 -> (binding!!.radioOne as MaterialRadioButton).isChecked = true
            2 -> (binding!!.radioTwo as MaterialRadioButton).isChecked = true
            3 -> (binding!!.radioThree as MaterialRadioButton).isChecked = true
        }
    }

    /**
     * Same effect as updateRadioSelection, and the view must exist in the same way.
     */
    fun refreshSelection() = updateRadioSelection()

    /**
     * Set by inject before it resolves anything and never reset afterwards.
     */
    private var injected = false

    /**
     * Returns the FullScreenFragmentDialog style in every case, whatever style was set before.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenFragmentDialog
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) { if (componentManager == null) componentManager = ComponentManager(this) }
        }
        return componentManager!!.generatedComponent()
    }

    @Volatile
    private var componentManager: ComponentManager? = null

    /**
     * The monitor that generatedComponent locks on; it is private, so no outside code can lock on
     * the same object.
     */
    private val lock: Any = Any()
}
