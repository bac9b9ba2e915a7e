/*
 * Shows one muscle group's fatigue in a dialog, with a slider, a progress bar, a colour-coded band
 * label and cancel and confirm buttons. The fragment sets up its own injection: each onAttach
 * builds a FragmentContextWrapper and then fills the two event trackers from the app component.
 * That has to happen before onCreateView logs the screen events. onCreateView reads a
 * MuscleFatigue from the "grupoMuscular" argument, names the muscle by its tag id and sets the
 * slider and bar from level_fatigue. updateFatigueColor maps a level to one of four bands and
 * recolours the background, bar and band text, which needs a live binding.
 */
package app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.ContentBinding
import app.di.SubComponent
import app.events2.AppEventTracker
import app.lambdas.DispatchFunction
import com.bumptech.glide.e_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import androidx.core.content.ContextCompat as ColorResolver
import components.GeneratedComponentHolder
import injection.ComponentManager
import injection.FragmentContextWrapper

class  EditMuscleFatigueFragment :  DialogFragment(), GeneratedComponentHolder {

    /**
     * Non-null only between onCreateView and onDestroyView. Every !! access through it, including
     * those in updateFatigueColor, throws outside that window.
     */
    var binding: ContentBinding? = null

    var bfragment: DispatchFunction ?= null

    lateinit var registerFirebaseEvents: EventTracker
    lateinit var registerMetaEvents : AppEventTracker

    /**
     * Makes inject run its body once, even though both onAttach overloads call it.
     */
    private var injected = false


    /**
     * Holds the default instance until onCreateView replaces it with the serialized argument.
     * Without arguments, the default's tag id and level are shown.
     */
    var muscleFatigue : MuscleFatigue = MuscleFatigue()

    override fun getTheme(): Int {
        return R.style.Theme_DialogStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(2131558577, container, false)

        // Every child view the layout needs must be present
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each id is checked even where the view is not kept. If e_2.o gives null for any of them,
        // missingView throws with the resource's name.
        e_2.o<MaterialCardView>(view, 2131362061) ?: missingView(2131362061)
        val firstButton = e_2.o<MaterialTextView>(view, 2131362500) ?: missingView(2131362500)
        val secondButton = e_2.o<MaterialTextView>(view, 2131362523) ?: missingView(2131362523)
        val fatigueIndicator = e_2.o<LinearProgressIndicator>(view, 2131363578) ?: missingView(2131363578)
        val fatigueSlider = e_2.o<Slider>(view, 2131363785) ?: missingView(2131363785)
        e_2.o<MaterialTextView>(view, 2131363923) ?: missingView(2131363923)
        e_2.o<MaterialTextView>(view, 2131364001) ?: missingView(2131364001)
        e_2.o<MaterialTextView>(view, 2131364124) ?: missingView(2131364124)
        val muscleNameText = e_2.o<MaterialTextView>(view, 2131364320) ?: missingView(2131364320)
        val fatigueLevelText = e_2.o<TextView>(view, 2131364377) ?: missingView(2131364377)
        val backgroundLayout = e_2.o<ConstraintLayout>(view, 2131364697) ?: missingView(2131364697)

        // The eight kept views go into ContentBinding in this fixed order. Later code reaches them
        // through the binding's fields, such as slNomeDrawer and eSlider.
        binding = ContentBinding(view as ConstraintLayout, firstButton, secondButton, fatigueIndicator,
            fatigueSlider, muscleNameText, fatigueLevelText, backgroundLayout)

        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("edit_muscle_fatigue_screen")
        // Both screen events fire on every view creation, so a recreated view logs the screen
        // again.
        registerMetaEvents.logScreenEvent("edit_muscle_fatigue_screen")


        // When arguments exist, "grupoMuscular" must hold a MuscleFatigue; a missing or different
        // value makes the cast throw.
        arguments?.let { bundle ->
            muscleFatigue = bundle.getSerializable("grupoMuscular") as MuscleFatigue
        }

        (binding!!.slNomeDrawer as MaterialTextView).text =  when(muscleFatigue.id_tag_app_muscle) {
            // Tag ids 0 to 16 are positions of an exercise's muscle list (0 shoulders, 1 chest, ... 16 cardio),
            // named as the fatigue map's rows name them; any other id shows the literal "error".
            0 -> requireContext().getString(R.string.label_12)
            1 -> requireContext().getString(R.string.label_14)
            2 -> requireContext().getString(R.string.Biceps)
            3 -> requireContext().getString(R.string.statistics_adapter)
            4 -> requireContext().getString(R.string.label)
            5 -> requireContext().getString(R.string.label_11)
            6 -> requireContext().getString(R.string.label_15)
            7 -> requireContext().getString(R.string.label_3)
            8 -> requireContext().getString(R.string.label_2)
            9 -> requireContext().getString(R.string.label_16)
            10 -> requireContext().getString(R.string.label_18)
            11 -> requireContext().getString(R.string.label_7)
            12 -> requireContext().getString(R.string.label_10)
            13 ->requireContext().getString(R.string.label_8)
            14 -> requireContext().getString(R.string.label_9)
            15 -> requireContext().getString(R.string.label_13)
            16 -> requireContext().getString(R.string.label_6)

            else -> "error"
        }




        (binding!!.pbFatigueLevelIndicator as LinearProgressIndicator).setBackgroundColor(requireContext().resources.getColor(R.color.blueBackground))


        (binding!!.pbFatigueLevelIndicator as LinearProgressIndicator).progress = muscleFatigue.level_fatigue.toInt()
        // Truncation decides the band: a level of 69.9 becomes 69 and falls in the band starting
        // at 40, not the one starting at 70.
        updateFatigueColor(muscleFatigue.level_fatigue.toInt())
        (binding!!.eSlider as Slider).value = muscleFatigue.level_fatigue

        (binding!!.eSlider as Slider).addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
            }
        })

        (binding!!.eSlider as Slider).addOnChangeListener(SliderListener(this, 0))

        (binding!!.btCancelarEBuscarMuculo as MaterialTextView).setOnClickListener {
            // Cancel closes the dialog without touching muscleFatigue.
            dismiss()
        }
        (binding!!.btConfirmar as MaterialTextView).setOnClickListener(MuscleFatigueClickListener(this, 1))



        // The root layout inflated above is what the dialog shows.
        return binding!!.root as ConstraintLayout
    }

    /**
     * Public entry to the band update for other classes; the level must already be an Int.
     */
    fun updateFatigueLevel(level: Int) = updateFatigueColor(level)

    /**
     * The checks run from the top, so each branch covers a half-open range: 70 and up, 40 to 69,
     * 15 to 39, and everything below 15, negatives included. For example, 15 lands in the third
     * branch and 14 in the last. Each branch sets the background, band text and bar indicator to
     * matching resources.
     */
    private fun updateFatigueColor(_position : Int) {
        if (_position >= 70) {
            // Acima do intervalo "ALTO"
            (binding!!.main as ConstraintLayout).setBackgroundColor(ColorResolver.getColor(requireContext(), R.color.primaryColor))
            (binding!!.tvFatigueLevel as TextView).text = getString(R.string._4)
            (binding!!.pbFatigueLevelIndicator as LinearProgressIndicator).setIndicatorColor(resources.getColor(R.color.primaryColor))
        } else if (_position >= 40) {
            // Intervalo "ALTO"
            (binding!!.main as ConstraintLayout).setBackgroundColor(ColorResolver.getColor(requireContext(), R.color.warmupColor))
            (binding!!.tvFatigueLevel as TextView).text = getString(R.string._2)

            (binding!!.pbFatigueLevelIndicator as LinearProgressIndicator).setIndicatorColor(resources.getColor(R.color.warmupColor))
        } else if (_position >= 15) {
            // Intervalo "MÉDIO"
            (binding!!.main as ConstraintLayout).setBackgroundColor(ColorResolver.getColor(requireContext(), R.color.warmUpSetColor))
            (binding!!.tvFatigueLevel as TextView).text = getString(R.string._3)
            (binding!!.pbFatigueLevelIndicator as LinearProgressIndicator).setIndicatorColor(resources.getColor(R.color.warmUpSetColor))
        } else {
            // Intervalo "BAIXO"
            (binding!!.main as ConstraintLayout).setBackgroundColor(ColorResolver.getColor(requireContext(), R.color.normalSeriesColor))
            (binding!!.tvFatigueLevel as TextView).text = getString(R.string._1)

            (binding!!.pbFatigueLevelIndicator as LinearProgressIndicator).setIndicatorColor(resources.getColor(R.color.normalSeriesColor))
        }
    }


    /**
     * Casts the generated component to EditMuscleFatigueFragmentInjector and then to SubComponent,
     * and reads both trackers from the app component's providers. A component of another type
     * makes the cast throw.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as EditMuscleFatigueFragmentInjector as SubComponent).appComponent

            registerFirebaseEvents = appComponent.firebaseEventsProvider.get() as EventTracker
            registerMetaEvents = appComponent.metaEventsProvider.get() as AppEventTracker
        }
    }

    /**
     * @see Fragment.onAttach
     */
    override fun onAttach(context: Context) {
        // The wrapper is prepared before injection. When a host activity exists, super.onAttach
        // already calls the Activity overload below, so this second pass finds both steps done.
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    /**
     * An existing wrapper must resolve to the same activity passed here; otherwise checkState
     * receives false along with the message about differing contexts.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        AppHelpers.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Anything inflated through this fragment's inflater, such as the view in onCreateView,
        // gets a FragmentContextWrapper built from the original inflater and this fragment as its
        // context.
        return original.cloneInContext(FragmentContextWrapper(original, this))
    }

    override fun onStart() {
        super.onStart()
        // The width is 95% of the screen width, truncated: a 1080-pixel-wide screen gives a
        // 1026-pixel dialog. The height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive.
        binding = null
    }

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager set by another
     * thread.
     */
    @Volatile
    private var generatedComponentManager: ComponentManager? = null

    private val componentLock = Any()
    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * inside it stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }


    /**
     * Set once from AppHelpers when the wrapper is created. While it is false, getContext returns
     * null whenever the fragment has no base context.
     */
    private var disableGetContext = false
    private var componentManager: FragmentContextWrapper?=null

    /**
     * Returns the wrapper rather than the base context, creating the wrapper on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initComponentContext()
        return componentManager
    }

    /**
     * The wrapper is built only once, from whatever base context exists at the first call. Later
     * attachments keep it, and the onAttach(Activity) check compares against it.
     */
    private fun initComponentContext() {
        if (componentManager == null) {
            val context = super.getContext()
            componentManager =  FragmentContextWrapper(context, this)
            disableGetContext = AppHelpers.isDisableFragmentGetContextFix(context)
        }
    }

    /**
     * Recomputed on each read by passing this fragment and the superclass's default factory to
     * a_2.s.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)


}
