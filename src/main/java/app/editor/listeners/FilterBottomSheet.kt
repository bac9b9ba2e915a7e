/*
 * Shows a dialog where the user picks an overlay colour from a fixed list and sets its intensity
 * on a 0–100 slider, working on the activity-scoped ShareWorkoutViewModel that the host screen
 * also reads. onAttach runs first: it builds the context wrapper and injects the two event
 * trackers once. onCreateView then builds the binding, and onViewCreated wires the list, slider
 * and buttons to it. Apply marks the choice as kept; if the sheet closes any other way, onDismiss
 * sends the colour and intensity held in selectedColor and sliderValue back to the view model. The
 * injection component is created lazily under a lock and reused by later calls.
 */
package app.editor.listeners

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.e_2
import com.google.android.material.slider.Slider
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import javax.inject.Inject

import V2.f_2

import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.databinding.ActivityMoreSettingsBinding
import app.di.AppComponent2
import app.di.SubComponent
import app.events2.AppEventTracker
import app.exercise.detail.ViewClickHandler
import app.gallery.ColorAdapter
import app.path.ChipViewHolder
import app.photo.share.ColorPickerAction
import app.photo.share.RatioChangeAction
import app.photo.share.ShareWorkoutViewModel
import app.ui.actions.ScreenEventHandler
import app.ui.dialogs.SliderListener
import app.ui.sheet.BaseDialogFragment

class FilterBottomSheet : BaseDialogFragment(), GeneratedComponentManager<Any> {

	/**
	 * Created on the first read of componentContext and kept afterwards; onAttach(Activity)
	 * compares the activity behind it with the one being attached.
	 */
	private var cFactoryInstance: injection.FragmentContextWrapper? = null
	/**
	 * Set together with the wrapper from f_2.t; getContext reads it to decide whether to return
	 * the wrapper once super.getContext() is null.
	 */
	private var isContextInitialized = false
	/**
	 * Volatile so the double-checked lock in generatedComponent sees a fully built manager without
	 * taking the lock on every call.
	 */
	@Volatile
	protected var componentProvider: injection.ComponentManager? = null
	protected val componentLock = Any()
	/**
	 * Guards inject, so the two onAttach overloads together run it at most once per instance.
	 */
	protected var isInjected = false

	@Inject
	lateinit var registerFirebaseEvents: FirebaseEventLogger

	@Inject
	lateinit var registerMetaEvents: AppEventTracker

	/**
	 * Assigned only in onCreateView; updateSliderMargin and onViewCreated throw
	 * UninitializedPropertyAccessException if they run before it.
	 */
	lateinit var binding: ActivityMoreSettingsBinding
	/**
	 * Scoped to the host activity, so actions sent here change the same state the share screen
	 * shows.
	 */
	private val viewModelDelegate = activityViewModels<ShareWorkoutViewModel>()
	val viewModel: ShareWorkoutViewModel get() = viewModelDelegate.value
	var sliderValue: Float = 0f
	var selectedColor: Int = 0
	/**
	 * The overlay the share screen opens the sheet with (WorkoutShareClickListener id 5): opacity and
	 * colour, the ones closing without Apply puts back.
	 */
	var opacity by this::sliderValue
	/**
	 * Alias for selectedColor: both names read and write one field. A value set before
	 * colorAdapter is first built decides which entry is preselected, and the current value is
	 * what onDismiss restores.
	 */
	var overlayColor: Int
		get() = selectedColor
		set(value) { selectedColor = value }
	/**
	 * Set only by the Apply button; while false, onDismiss restores the saved colour and
	 * intensity.
	 */
	private var applied: Boolean = false

	/**
	 * A hidden slider gets a bottom margin of 72 dp converted to pixels, e.g. density 2.0 gives
	 * 144 px; a visible one gets 0.
	 */
	fun updateSliderMargin(isVisible: Boolean) {
		val params = binding.slider.layoutParams as ViewGroup.MarginLayoutParams
		params.bottomMargin =
			if (isVisible) 0 else ((requireContext().resources.displayMetrics.density) * 72).toInt()
		binding.slider.layoutParams = params
	}

	/**
	 * The first read builds the wrapper around the base context, so reading this property has a
	 * side effect, which onAttach relies on.
	 */
	private val componentContext: Context?
		get() {
			if (cFactoryInstance == null) {
				cFactoryInstance = injection.FragmentContextWrapper(super.getContext(), this)
				isContextInitialized = f_2.t(super.getContext())
			}
			return cFactoryInstance
		}

	@Override override fun getContext(): Context? {
		// Returns null only while the base context is null and the flag is false; in every other
		// case callers get the wrapper rather than the raw context.
		return if (super.getContext() == null && !isContextInitialized) null else componentContext
	}

	private fun inject() {
		// Both casts throw ClassCastException if generatedComponent returns a different component
		// type or the providers yield other classes.
		val component: AppComponent2 = (generatedComponent() as SubComponent).appComponent
		registerFirebaseEvents = component.firebaseEventsProvider.get() as FirebaseEventLogger
		registerMetaEvents = component.metaEventsProvider.get() as AppEventTracker
	}

	final override fun generatedComponent(): Any {
		if (componentProvider == null) {
			synchronized(componentLock) {
				if (componentProvider == null) {
					componentProvider = injection.ComponentManager(this)
				}
			}
		}
		// The block above assigns the manager before this line, so the result is non-null here.
		return componentProvider!!.generatedComponent()
	}

	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Read only for its side effect of building the wrapper before injection.
		componentContext
		if (!isInjected) {
			isInjected = true
			inject()
		}
	}

	@Override
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		// Here componentContext is the inflated root view, shadowing the property of the same
		// name.
		val componentContext = inflater.inflate(2131558495, container, false)
		val caption: ConstraintLayout? = e_2.o<ConstraintLayout>(componentContext, 2131362432)
		val cTASection: CompCtaButtonDefault? = e_2.o<CompCtaButtonDefault>(componentContext, 2131362502)
		val closeButton: AppCompatImageView? = e_2.o<AppCompatImageView>(componentContext, 2131362877)
		val colorList: RecyclerView? = e_2.o<RecyclerView>(componentContext, 2131363632)
		val slider: Slider? = e_2.o<Slider>(componentContext, 2131363786)
		val caption2: TextView? = e_2.o<TextView>(componentContext, 2131364320)
		// The checks run in order and the first missing view throws a NullPointerException naming
		// its resource.
		if (caption != null) {
			if (cTASection != null) {
				if (closeButton != null) {
					if (colorList != null) {
						if (slider != null) {
							if (caption2 != null) {
								// Assumes the layout's root is a LinearLayout; any other root type
								// throws ClassCastException.
								val group = componentContext as LinearLayout
								binding = ActivityMoreSettingsBinding(
                                    group,
                                    cTASection,
                                    closeButton,
                                    colorList,
                                    slider, 20
                                )
							} else {
								val v = componentContext.resources.getResourceName(2131364320)
								throw NullPointerException("Missing required view with ID: $v")
							}
						} else {
							val v = componentContext.resources.getResourceName(2131363786)
							throw NullPointerException("Missing required view with ID: $v")
						}
					} else {
						val v = componentContext.resources.getResourceName(2131363632)
						throw NullPointerException("Missing required view with ID: $v")
					}
				} else {
					val v = componentContext.resources.getResourceName(2131362877)
					throw NullPointerException("Missing required view with ID: $v")
				}
			} else {
				val missingViewName = componentContext.resources.getResourceName(2131362502)
				throw NullPointerException("Missing required view with ID: $missingViewName")
			}
		} else {
			val missingViewName = componentContext.resources.getResourceName(2131362432)
			throw NullPointerException("Missing required view with ID: $missingViewName")
		}
		// Outside taps do not close the sheet.
		dialog?.setCanceledOnTouchOutside(false)
		return binding.getRoot()
	}

	override fun onDismiss(dialog: DialogInterface) {
		if (!applied) {
			// Puts the colour back first, then the intensity, both through transformInto on
			// stateLiveData.
			viewModelDelegate.value.transformInto(viewModelDelegate.value.stateLiveData, ColorPickerAction(selectedColor))
			viewModelDelegate.value.transformInto(
                    viewModelDelegate.value.stateLiveData,
                    RatioChangeAction(sliderValue)
            )
		}
		super.onDismiss(dialog)
	}

	@Override
	override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
		// Views inflated with this inflater get the injection wrapper as their context.
		val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
		return cloneInContext.cloneInContext(
			injection.FragmentContextWrapper(
				cloneInContext,
				this
			)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(registerFirebaseEvents as EventTracker).registerSimpleEvent("apply_filter_screen")
		registerMetaEvents.logScreenEvent("apply_filter_screen")
		// This first access builds colorAdapter lazily, so selectedColor must already hold the
		// overlay colour by now.
		binding.colorList.setAdapter(colorAdapter)

		val slider: Slider = binding.slider as Slider
		slider.setValueFrom(0f)
		slider.setValueTo(100f)
		val currentState = viewModelDelegate.value.currentState()
		// Intensity is scaled by 100 to fit the 0–100 range, e.g. 0.35 gives 35; with no current
		// state the slider starts at 40.
		slider.setValue(if (currentState != null) currentState.intensity * 100 else 40f)
		// The slider shows only when an entry past the first is selected, so index 0 or -1 (no
		// colour matched) hides it.
		val visibility = if (colorAdapter.selectedIndex > 0) View.VISIBLE else View.GONE
		slider.setVisibility(visibility)
		updateSliderMargin(slider.visibility == View.VISIBLE)
		slider.addOnChangeListener(SliderListener(this, 1))
		slider.setLabelFormatter(ChipViewHolder(28))

		(binding.applyButton as CompCtaButtonDefault).setOnCompCtaClickListener {
			// Set before dismiss so that onDismiss skips the restore.
			applied = true
			dismiss()
		}
		binding.closeButton.setOnClickListener(ViewClickHandler(this, 2))
	}

	/**
	 * Built on first access and needs an attached context. The preselected index is the first
	 * colour resource whose resolved value equals selectedColor, or -1 if none does.
	 */
	private val colorAdapter: ColorAdapter by lazy {
		val colors: List<Int> = listOf(
			2131101009,
			2131099904,
			2131099901,
			2131099905,
			2131099902,
			2131099900,
			2131099903
		)
		ColorAdapter(
			colors,
			colors.indexOfFirst {
				ContextCompat.getColor(requireContext(), it) == selectedColor
			},
			ScreenEventHandler(this, 15)
		)
	}

	/**
	 * Also called by the framework. The check passed to f_2.g holds when no wrapper exists yet or
	 * when the wrapper belongs to this activity, and injection stays guarded by isInjected.
	 */
	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		val contextWrapper = cFactoryInstance
		f_2.g(
			contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		)
		componentContext
		if (!isInjected) {
			isInjected = true
			inject()
		}
	}
}
