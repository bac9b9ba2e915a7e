/*
 * Shows the onboarding choice of workout place as a selectable list with a title and a
 * call-to-action button. onCreateView inflates the layout and builds the binding by hand, and it
 * fails if a required view is absent. onViewCreated then chooses one of two wirings from a remote
 * config flag. With the flag on, the list, the LiveData observers and the button go through
 * OnboardDispatcher and ActionDispatcher. With it off, the button is hidden and steps load after a
 * selection.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.billing2.AppHelpers
import app.dispatch4.ActionDispatcher
import app.onboarding.viewmodel.OnboardingViewModel
import app.viewbinding.FragmentOnboardingBinding
import app.workout.ui3.SelectableItemAdapter
import com.bumptech.glide.e_2
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import androidx.lifecycle.ViewModelLazy as K0_2

class OnboardingFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws, so onViewCreated and updateTitleSize rely on
     * that order.
     */
    lateinit var binding: FragmentOnboardingBinding

    // Remote Config
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    // View model scoped to the hosting activity
    val viewModel: OnboardingViewModel by K0_2(
        OnboardingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )
    /**
     * Assigned in onViewCreated before the profile observer, whose dispatcher reads
     * fragment.adapter, is attached.
     */
    lateinit var adapter: SelectableItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        AppHelpers.applyStatusBarColor(activity, R.color.white)
        val view = layoutInflater.inflate(2131558682, null, false)
        // missingId is advanced before each lookup, so when a lookup returns null the exception
        // below names the view that was absent.
        var missingId = 2131362506
        val ctaButton = e_2.o(view, 2131362506) as CompCtaButtonDefault?
        if (ctaButton != null) {
            missingId = 2131363608
            val recyclerView = e_2.o(view, 2131363608) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131364359
                val titleView = e_2.o(view, 2131364359) as MaterialTextView?
                if (titleView != null) {
                    // The inflated root must be a RelativeLayout or this cast throws.
                    val rootView = FragmentOnboardingBinding(view as RelativeLayout, ctaButton, recyclerView, titleView, 3)
                    binding = rootView
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean yields false when the key has no value, so by default the wiring without the
        // button is used.
        val enableCtaContinue = remoteConfig.getBoolean("show_cta_continue_onboarding")
        if (enableCtaContinue) {
            adapter = SelectableItemAdapter(viewModel.getTrainingPlaceOptions(), OnboardDispatcher(this, 0), 1)
            binding.recyclerView.adapter = adapter
            //handle UI
            viewModel.userProfileLive.observe(viewLifecycleOwner, ObserverAdapter(8, OnboardDispatcher(this, 1)))
            viewModel.stepValidityLive.observe(viewLifecycleOwner, ObserverAdapter(8, OnboardDispatcher(this, 2)))
            binding.ctaButton.setOnCompCtaClickListener(ActionDispatcher(this, 18))
            updateTitleSize()
        } else {
            // Here a tap saves the choice and sets flowStarted, and the validity observer then
            // loads the steps and clears the flag.
            adapter = SelectableItemAdapter(viewModel.getTrainingPlaceOptions(), OnboardDispatcher(this, 3), 1)
            binding.recyclerView.adapter = adapter
            viewModel.stepValidityLive.observe(viewLifecycleOwner, ObserverAdapter(8, OnboardDispatcher(this, 4)))
            binding.recyclerView.adapter = adapter
            binding.ctaButton.visibility = View.GONE
        }
        updateTitleSize()
    }

    fun updateTitleSize() {
        val bigTittle = remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")
        // setTextSize with a bare float uses scaled pixels, so the title is 24sp or 16sp.
        val textSize: Float = if (bigTittle) {
            24f
        } else {
            16f
        }
        binding.titleView.setTextSize(textSize)
    }
}
