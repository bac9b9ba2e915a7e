/*
 * Runs the password-recovery email screen, where the user types an address, submits it and then
 * sees a success panel or an error toast. Each user action is forwarded to RecoverEmailViewModel,
 * and the screen redraws only from its uiState and events streams. A valid email and a CTA click
 * raise SubmitEmail, which this screen answers by calling sendRecovery, and the request's outcome
 * comes back as EmailSent or Failure. The screen finishes either cancelled, through NavigateBack,
 * or with RESULT_OK carrying the recovered email under the same "email_recover" key it reads on
 * launch.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import base.BaseActivity
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import app.events2.AppEventTracker

import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.KeyboardUtils
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils

import analytics.AnalyticsTracker
import databinding.ActivityRecoverEmailBinding
import metaevents.MetaEventLogger
import androidx.core.text.HtmlCompat

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecoverEmailActivity : BaseActivity() {
    private val viewModel: RecoverEmailViewModel by viewModels()
    private lateinit var binding: ActivityRecoverEmailBinding

    @Inject
    lateinit var registerFirebaseEvents: AnalyticsTracker

    @Inject
    lateinit var registerMetaEvents: MetaEventLogger

    private var injected = false

    init {
        // The context-available listener runs before onCreate's body, so the trackers are assigned
        // before onCreate first logs a screen.
        addOnContextAvailableListener { initLayout() }
    }

    override fun initLayout() {
        // The flag keeps the assignment to a single run, even if initLayout is called again.
        if (!injected) {
            injected = true
            val singletonComponent = (getComponent() as AppComponent).appModule
            registerFirebaseEvents = singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = singletonComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    companion object {
        // Underlines the resend link
        private const val PAINT_FLAGS = 8
        /**
         * Callers launch the screen with this intent, and onCreate uses the extra to prefill the
         * field.
         */
        fun createIntent(context: Context, email: String) =
            Intent(context, RecoverEmailActivity::class.java).putExtra("email_recover", email)
    }

    private fun cancelAndFinish() {

        setResult(RESULT_CANCELED)
        finish()
    }

    override fun finish() {
        super.finish()
        // Paired with the enter animation set in onCreate, so the screen slides out the way it
        // came in.
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right)
    }

    private fun showError(error: Exception) {
        // An invalid-user error from Firebase Auth gets its own message, and any other exception
        // is reported as a connection problem.
        when (error) {
            is FirebaseAuthInvalidUserException -> {
                val errorMessage =
                    getString(R.string.recover_email_activity_insert_valid_email)
                showToast(errorMessage)

            }
            else -> {

                val errorMessage = getString(R.string.recover_email_activity_internet_error)


                showToast(errorMessage)

            }


        }

    }

    private fun setupEmailField() {

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // Every edit revalidates in the view model, which restyles the CTA through
                // uiState.
                viewModel.onEmailChanged(editable.toString())
            }
        })

        binding.ctaButton.setOnCompCtaClickListener(object : CompCtaButtonDefault.CtaClickListener {

            override fun onCtaClick() {
                // The keyboard is hidden even when onSubmit rejects the tap because the email is
                // invalid or a request is loading.
                KeyboardUtils.hideKeyboard(this@RecoverEmailActivity, binding.root)

                viewModel.onSubmit()
            }

        })

    }

    private fun observeViewModel() {
        // The loading overlay and the CTA style follow state alone, so a recreated activity shows
        // the current state again.
        viewModel.uiState.observe(this) {
            with(it) {
                binding.loadingLayout.root.visibility = if (isLoading) View.VISIBLE else View.GONE
                setCtaStyle(isEmailValid)
            }
        }
        viewModel.events.observe(this) {
            // Events are one-shot, so a configuration change does not send a second request or
            // show a second toast.
            when (it) {
                is RecoverEmailEvent.EmailChanged -> Unit
                // The view model raises SubmitEmail only after checking validity and loading, and
                // the screen then starts the request.
                RecoverEmailEvent.SubmitEmail -> viewModel.sendRecovery()
                RecoverEmailEvent.NavigateBack -> cancelAndFinish()
                is RecoverEmailEvent.EmailSent -> showSuccess(it.email)
                is RecoverEmailEvent.Failure -> showError(it.error)
            }
        }
    }

    private fun showLoadingText() {
        binding.loadingLayout.loadingText.setText(getString(R.string.recover_email_activity_loading_text))
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = " "
    }

    private fun setupSuccessToolbar() {
        setSupportActionBar(binding.successLayout.toolbar)
        binding.successLayout.toolbar.title = " "
    }

    private fun setCtaStyle(isValid: Boolean) {
        when (isValid) {
            true -> binding.ctaButton.setStyle(R.string.comp_cta_button_default_style_primary)
            false -> binding.ctaButton.setStyle(R.string.comp_cta_button_default_style_disable)
        }
    }

    /**
     * A resend that succeeds runs this again, so the screen events are logged again and the
     * listeners are replaced.
     */
    private fun showSuccess(email: String) {
        setupSuccessToolbar()
        registerFirebaseEvents.logScreen("recover_email_sent_screen")
        registerMetaEvents.logScreen("recover_email_sent_screen")
        binding.successLayout.root.visibility = View.VISIBLE
        binding.successLayout.resendLink.paintFlags =
            binding.successLayout.resendLink.paintFlags or PAINT_FLAGS

        binding.successLayout.description.text =
            HtmlCompat.fromHtml(getString(R.string.recover_email_activity_follow_steps_email, email), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The CTA returns the email the request was sent with, which may differ from what is
        // currently in the field.
        binding.successLayout.ctaButton.let {
            it.setOnCompCtaClickListener(object : CompCtaButtonDefault.CtaClickListener {
                override fun onCtaClick() {
                    returnEmail(email)
                }
            })

        }

        binding.successLayout.resendLink.setOnClickListener {
            showToast(
                getString(R.string.recover_email_activity_email_resend)
            )
            // Resending goes through the same onSubmit guard, so nothing is sent while a request
            // is loading, even though the toast always shows.
            viewModel.onSubmit()
        }


    }

    private fun showToast(message: String) {
        Toast.makeText(this@RecoverEmailActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The extra uses the same key as the launch intent, so the caller can read the recovered email
     * back.
     */
    private fun returnEmail(email: String) {
        val intent = Intent().apply {
            putExtra("email_recover", email)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun onBackPressed() {
        // Super is not called, so back only closes the screen when the view model emits
        // NavigateBack, which it does not do while loading.
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, R.color.surface_primary)
        binding = ActivityRecoverEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        registerFirebaseEvents.logScreen("recover_email_screen")
        registerMetaEvents.logScreen("recover_email_screen")
        setupToolbar()
        showLoadingText()
        setupEmailField()
        observeViewModel()
        // If the extra is missing it becomes an empty string, which leaves the field blank and the
        // CTA disabled.
        val email = intent.getStringExtra("email_recover").orEmpty()
        if (email.isNotEmpty()) {
            binding.emailInput.setText(email)
            viewModel.onEmailChanged(email)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through the same loading guard as the system back
            // button.
            android.R.id.home -> viewModel.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
