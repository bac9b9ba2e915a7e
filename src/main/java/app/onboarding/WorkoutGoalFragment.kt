/*
 * Shows the workout-goal onboarding step. It inflates the layout, requires four children, and
 * lists the view model's goal options in an adapter; each pick writes workoutGoal into the profile
 * of the activity-scoped OnboardingViewModel. With the show_cta_continue_onboarding remote flag,
 * the adapter mirrors the live profile and the primary CTA follows step validity. Without that
 * flag, the primary CTA is hidden and a pick leads to loadSteps on the next validity change.
 * updateCtaLayout then sets title size, CTA text, margin and the secondary CTA from other flags
 * and from isReturningUser.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import app.billing2.AppHelpers
import holder.ValueHolder
import listeners.FragmentClickListener
import app.workout.ui3.SelectableItemAdapter
import app.onboarding.viewmodel.OnboardingViewModel

class WorkoutGoalFragment : Fragment() {
	
	val viewModel: OnboardingViewModel
		get() = viewModelLazy.value as OnboardingViewModel
	
	/**
	 * These lambdas call requireActivity(), so they work only while the fragment is attached; the
	 * store comes from the activity, not from this fragment.
	 */
	val viewModelLazy =
		ValueHolder(
			OnboardingViewModel::class,
			{ requireActivity().viewModelStore },
			{ requireActivity().defaultViewModelProviderFactory },
			{ requireActivity().defaultViewModelCreationExtras },
		)
	
	/**
	 * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: ValueHolder
	lateinit var adapter: SelectableItemAdapter
	val remoteConfig = FirebaseRemoteConfig.getInstance()
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		AppHelpers.applyStatusBarColor(activity, 2131100966)
		val view = layoutInflater.inflate(2131558649, null, false)
		// Id of the child being looked up, reported if it is missing
		var missingId = 2131362503
		// Each lookup runs only when the one before it succeeded, and missingId moves ahead before
		// each one, so the message names the first absent child.
		val primaryCta = e_2.o(view, 2131362503) as CompCtaButtonDefault?
		if (primaryCta != null) {
			missingId = 2131362506
			val secondaryCta = e_2.o(view, 2131362506) as CompCtaButtonDefault?
			if (secondaryCta != null) {
				missingId = 2131363608
				val recycler = e_2.o(view, 2131363608) as RecyclerView?
				if (recycler != null) {
					missingId = 2131364359
					val title = e_2.o(view, 2131364359) as MaterialTextView?
					if (title != null) {
						// The title lookup is the last check, so the binding is only built once
						// all four children exist.
						binding = ValueHolder(view as RelativeLayout, primaryCta, secondaryCta, recycler, title, 28)
						return binding.root as RelativeLayout
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the id into its resource
		// name for the message.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		val useOnboardingPreferencesAlwaysExperimentJustTry =
			remoteConfig.getBoolean("show_cta_continue_onboarding")
		if (useOnboardingPreferencesAlwaysExperimentJustTry) {
			adapter = SelectableItemAdapter(viewModel.getGoalOptions(), { option ->
				val tag = option.tag
				val profileLive = viewModel.userProfile
				val profile = profileLive.value
				if (profile != null) {
					profile.workoutGoal = tag
					profileLive.setValue(profile)
				}
			}, 1)
			
			(binding.recycler as RecyclerView).adapter = adapter
			// Reselects the stored goal on every profile change, including the changes made by
			// picks in this adapter.
			viewModel.userProfileLive.observe(viewLifecycleOwner, { profile ->
				adapter.selectTag(profile.workoutGoal)
			})
			
			// Switches the primary CTA between two states, one for valid and one for invalid.
			viewModel.stepValidityLive.observe(viewLifecycleOwner) { enabled ->
				if (enabled) {
					(binding.primaryCta as CompCtaButtonDefault).setCtaState(2132018476)
				} else {
					(binding.primaryCta as CompCtaButtonDefault).setCtaState(2132018475)
				}
			}
			(binding.primaryCta as CompCtaButtonDefault).setOnCompCtaClickListener(FragmentClickListener(this, 17))
			
			updateCtaLayout()
		} else {
			adapter = SelectableItemAdapter(viewModel.getGoalOptions(), { option ->
				val tag = option.tag
				val profileLive = viewModel.userProfile
				val profile = profileLive.value
				if (profile != null) {
					profile.workoutGoal = tag
					profileLive.setValue(profile)
				}
				// Marks that a pick happened, so the validity observer below calls loadSteps.
				viewModel.flowStarted = true
			}, 1)
			
			// Runs on each validity change; only a preceding pick leads to loadSteps, and the flag
			// is reset either way.
			viewModel.stepValidityLive.observe(viewLifecycleOwner) {
				if (viewModel.flowStarted) {
					viewModel.loadSteps()
				}
				viewModel.flowStarted = false
			}
			
			(binding.recycler as RecyclerView).adapter = adapter
			
			(binding.primaryCta as CompCtaButtonDefault).visibility = View.GONE
		}
		updateCtaLayout()
		
		// Only V1 replaces the title text; any other value keeps the title from the layout.
		val experimentTitleVersion = remoteConfig.getString("inactivity_flow_version")
		when (experimentTitleVersion) {
			"V1" -> {
				(binding.title as MaterialTextView).text = getString(2132020250)
			}

			else -> {
			}
		}
	}
	
	fun updateCtaLayout() {
		// setTextSize(float) works in sp, so the title is 24sp when the flag is on and 16sp when
		// it is off.
		val titleSize =
			if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) 24f else 16f
		(binding.title as MaterialTextView).textSize = titleSize
		if (remoteConfig.getBoolean("onboarding_preferences_first")) {
			(binding.primaryCta as CompCtaButtonDefault).setCtaText(2132023232)
			val layoutParams = (binding.primaryCta as CompCtaButtonDefault).layoutParams as ViewGroup.MarginLayoutParams
			// Returning users and the non-preferences path share one bottom-margin dimension,
			// while new users get another to make room for the secondary CTA.
			if (viewModel.isReturningUser) {
				// Returning users get no secondary CTA
				(binding.secondaryCta as CompCtaButtonDefault).visibility = View.GONE
				layoutParams.bottomMargin = resources.getDimensionPixelSize(2131165768)
			} else {
				layoutParams.bottomMargin = resources.getDimensionPixelSize(2131165767)
				(binding.secondaryCta as CompCtaButtonDefault).visibility = View.VISIBLE
				(binding.secondaryCta as CompCtaButtonDefault).setOnCompCtaClickListener(FragmentClickListener(this, 14))
			}
			(binding.primaryCta as CompCtaButtonDefault).layoutParams = layoutParams
		} else {
			(binding.primaryCta as CompCtaButtonDefault).setCtaText(2132018508)
			
			val layoutParams = (binding.primaryCta as CompCtaButtonDefault).layoutParams as ViewGroup.MarginLayoutParams
			// Without onboarding_preferences_first, the secondary CTA is hidden whatever
			// isReturningUser is.
			layoutParams.bottomMargin = resources.getDimensionPixelSize(2131165768)
			(binding.secondaryCta as CompCtaButtonDefault).visibility = View.GONE
		}
	}
}
