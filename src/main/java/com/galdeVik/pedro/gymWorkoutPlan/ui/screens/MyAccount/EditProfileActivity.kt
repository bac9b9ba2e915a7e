/*
 * Lets the user edit a profile name and close the screen once the name is saved. Typed text goes
 * to EditProfileViewModel for validation, and the save button hands the final text to saveName.
 * The ViewModel answers through two streams. `state` redraws the input, progress bar and button,
 * and `userEvents` delivers ProfileSaved, which sets RESULT_OK and finishes. onCreate sets the
 * content view, then fetches the analytics loggers from the application component, then attaches
 * listeners and observers, and the screen enters and exits with slide and fade transitions.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount

import base.BaseActivity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsTracker
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButton2
import com.galdeVik.pedro.gymWorkoutPlan.viewmodel.editProfile.EditProfileViewModel
import databinding.ActivityEditProfileBinding
import metaevents.MetaEventLogger
import profilestate.EditProfileEvent
import utils.EdgeToEdgeHelper

class EditProfileActivity : BaseActivity() {
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Inflated on first access, which happens in setContentView, so every later use shares that
     * one view tree.
     */
    val binding: ActivityEditProfileBinding by lazy {
        ActivityEditProfileBinding.inflate(layoutInflater)
    }
    /**
     * Both loggers are assigned in onCreate, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registerFirebaseEvents: AnalyticsTracker
    lateinit var registerMetaEvents: MetaEventLogger


    /**
     * Runs the exit animation after every finish call, including the one made when ProfileSaved
     * arrives.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Configura EdgeToEdge
        EdgeToEdgeHelper.enable(this)
        overridePendingTransition(R.anim.enter_from_right, R.anim.fade_out)
        //Analytics
        val root = (application as component.GeneratedComponentHolder).generatedComponent() as app.di.AppComponent2
        registerFirebaseEvents = root.analyticsTracker.get() as AnalyticsTracker
        registerMetaEvents = root.preferenceRepository.get() as MetaEventLogger
        registerFirebaseEvents.logScreen("edit_profile_screen")
        registerMetaEvents.logScreen("edit_profile_screen")


        setupListeners()
        observeState()
    }

    private fun setupListeners() {
        binding.saveButton.setOnCompCtaClickListener(object : CompCtaButton2.OnCtaClickListener {
            override fun onCtaClick() {
                viewModel.saveName(binding.nameInput.text.toString())
            }
        })

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.validateName(binding.nameInput.text.toString())
                // The state observer rewrites the whole field through setText, so the caret is put
                // back after the last character here.
                binding.nameInput.setSelection(binding.nameInput.text?.length ?: 0)
            }
        })

        binding.backButton.setOnClickListener {
            // Back does not finish here. The screen closes only when `events` delivers
            // EditProfileEvent.ProfileSaved.
            viewModel.emitProfileSaved()
        }
    }

    private fun observeState() {
        // Only ProfileSaved is acted on, and every other event is ignored.
        viewModel.userEvents.observe(this) {
            when (it) {
                EditProfileEvent.ProfileSaved -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                else -> Unit
            }
        }

        viewModel.state.observe(this) { state ->
            binding.nameInput.setText(state.name)
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // Clickable and enabled both follow isButtonEnabled, so the custom button ignores taps
            // while disabled.
            binding.saveButton.isClickable = state.isButtonEnabled
            binding.saveButton.isEnabled = state.isButtonEnabled
            binding.saveButton.setCtaText(state.saveButtonText)
            binding.saveButton.setCtaIcon(state.saveButtonIcon)
        }
    }
}
