/*
 * Lets the user pick a cardio frequency and writes the tapped tag into the profile held by the
 * activity-scoped OnboardingViewModel. The remote config flag show_cta_continue_onboarding picks
 * the mode. With it, the list mirrors the profile, the button label follows step validity and a
 * button tap calls loadSteps. Without it, the button is hidden and a list tap sets flowStarted, so
 * the next validity change advances through handleNavigation.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.billing2.AppHelpers
import app.databinding.FragmentOnboardingBinding
import app.onboarding.viewmodel.OnboardingViewModel
import app.workout.ui3.SelectableItemAdapter
import app.workout.ui3.TagTitleDescModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile

class OnboardingFragment2 : Fragment() {

    lateinit var binding: FragmentOnboardingBinding
    lateinit var adapter: SelectableItemAdapter
    private val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * The JVM name requireViewModel lets other classes reach the shared view model, which is
     * private in Kotlin.
     */
    @JvmName("requireViewModel")
    fun getViewModel() = viewModel



    private val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

    fun updateTitleSize(){
        val titleDefault = 16F
        val titleBigger = 24F
        // Read on each call: true gives a 24 sp title, false the default 16 sp.
        val showBigerTitle = remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")
        binding.titleText.textSize = if (showBigerTitle) titleBigger else titleDefault
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppHelpers.applyStatusBarColor(activity, R.color.bg_6b6e77_85)
        binding = FragmentOnboardingBinding.inflate(layoutInflater)
        return binding.root
    }






    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showCtaContinue = remoteConfig.getBoolean("show_cta_continue_onboarding")
        if(showCtaContinue){
            adapter = SelectableItemAdapter(viewModel.getCardioOptions(), ::handleAdapterItemClicked, 1)
            binding.recyclerView.adapter = adapter
            // Keeps the highlighted option in step with the stored frequency whenever the profile
            // changes.
            viewModel.userProfileLive.observe(viewLifecycleOwner, ::initCardioList)

            viewModel.stepValidityLive.observe(viewLifecycleOwner, ::enableButton)

            binding.ctaButton.setOnCompCtaClickListener {
                viewModel.loadSteps()
            }

            updateTitleSize()

        }else {

            // Sets flowStarted after the profile update, so handleNavigation treats the next
            // validity change as caused by this tap.
            adapter = SelectableItemAdapter(viewModel.getCardioOptions(), { item ->
                handleAdapterItemClicked(item)
                viewModel.flowStarted = true
            }, 1)
            binding.recyclerView.adapter = adapter
            viewModel.stepValidityLive.observe(viewLifecycleOwner, ::handleNavigation)
            binding.recyclerView.adapter = adapter
            binding.ctaButton.visibility = View.GONE
        }

        updateTitleSize()

    }

    private fun handleAdapterItemClicked(item: TagTitleDescModel) {
        val profile = viewModel.userProfile.value
        // A tap is ignored while no profile is loaded; reassigning the mutated object makes
        // observers see the new frequency.
        if (profile != null) {
            profile.frequencyCardio = item.tag
            viewModel.userProfile.value = profile
        }
    }

    // Moves on to the next step only when the change follows a selection made in the list.
    private fun handleNavigation(isValid: Boolean) {
        if (viewModel.flowStarted) {
            viewModel.loadSteps()
        }
        // Cleared each time, so validity changes without a fresh tap do not advance.
        viewModel.flowStarted = false
    }

    private fun initCardioList(profile: UserProfile) {
        adapter.selectTag(profile.frequencyCardio)
    }

    /**
     * Only the label is set here: continue when the step is valid, otherwise a prompt to select.
     */
    private fun enableButton(isValid: Boolean) {
        if (isValid) {
            binding.ctaButton.setLabel(R.string.continue_button)
        } else {
            binding.ctaButton.setLabel(R.string.select_option)
        }
    }




}
