/*
 * Runs the email-and-password sign-in screen. User input goes from text watchers and click
 * listeners into LoginEmailViewModel, and the screen redraws from two LiveData streams: form state
 * (loading overlay, button style) and one-off events (field errors, success, failure, cancel). The
 * create-account and recover-email screens are opened for a result, and onActivityResult turns
 * their outcomes into finishing, refilling the email field or a cancel request to the view model.
 * Back, toolbar and home navigation all go through viewModel.onInvalidSubmit. The tracker fields
 * must be injected through initLayout before onCreate logs the screen view.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity

import al.ActivityLoginEmailBinding
import android.app.Activity
import android.graphics.Paint
import base.BaseActivity
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import app.events2.AppEventTracker
import app.exercise.listeners.ActivityInjector
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email.LoginEmailEvent
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email.LoginEmailViewModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email.RecoverEmailActivity
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import metaevents.MetaEventLogger
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.KeyboardUtils
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils

class LoginEmailActivity : BaseActivity() {

    companion object Navigator {

        /**
         * The extra key must match the one read in readOnboardingFlag, or the flag silently falls
         * back to false.
         */
        fun createIntent(context: Context, onboardingFlow: Boolean): Intent {
            return Intent(context, LoginEmailActivity::class.java).apply {
                putExtra("ONBOARDING_FLOW", onboardingFlow)
            }
        }
    }

    /**
     * Created lazily by the activity-ktx viewModels delegate and scoped to this activity, so its
     * state outlives configuration changes while the listeners below are rebound on each onCreate.
     */
    val viewModel: LoginEmailViewModel by viewModels()

    lateinit var binding: ActivityLoginEmailBinding

    lateinit var registerMetaEvents: MetaEventLogger

    lateinit var registerFirebaseEvents: AnalyticsTracker

    /**
     * Guards initLayout so the trackers are looked up and assigned only on the first call.
     */
    private var injected = false

    init {
        // The component's injector kind 27 calls initLayout once a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 27))
    }

    override fun initLayout() {
        if (!injected) {
            injected = true
            // Both trackers come from providers on appModule and are cast to concrete types, so a
            // provider returning another type throws ClassCastException here.
            val singletonComponent = (getComponent() as AppComponent).appModule
            registerFirebaseEvents = singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = singletonComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    var onboardingFlow = false


    private fun readOnboardingFlag() {
        // In the onboarding flow the create-account screen opens at once, before the listeners are
        // bound; the stored flag also decides how a cancel from that screen is handled in
        // onActivityResult.
        onboardingFlow = intent.getBooleanExtra("ONBOARDING_FLOW", false)
        if (onboardingFlow) {
            openCreateAccount()
        }
    }

    private fun showAuthError(exception: Exception) {
        if (exception is FirebaseAuthInvalidUserException) {
            // Invalid user and invalid credentials share one message; any other exception is
            // reported with the connectivity message.
            showToast(getString(R.string.app_login_email_activity_invalid_credentials))
        } else if (exception is FirebaseAuthInvalidCredentialsException) {
            showToast(getString(R.string.app_login_email_activity_invalid_credentials))
        } else {
            showToast(getString(R.string.app_login_email_activity_internet_error))
        }
        // Runs for every error; clearing the field also fires the password watcher, which passes
        // an empty string to onPasswordChanged.
        binding.passwordEditText.setText("")
    }

    private fun bindListeners() {
        // The toolbar does not finish the screen itself; the screen closes as cancelled only when
        // the view model emits CancelRequested.
        binding.toolbar.setNavigationOnClickListener { viewModel.onInvalidSubmit() }
        binding.textViewRecoverPassword.setOnClickListener { openRecoverEmail() }
        binding.textViewCreateAccount.setOnClickListener { openCreateAccount() }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailChanged(s.toString())
            }
        })

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPasswordChanged(s.toString())
            }
        })

        binding.ctaButton.setOnCompCtaClickListener(object : CompCtaButtonDefault.CtaClickListener {
            override fun onCtaClick() {
                // The keyboard is hidden first, then the submit is handed to the view model.
                KeyboardUtils.hideKeyboard(this@LoginEmailActivity, binding.root)
                viewModel.onLoginSubmit()
            }
        })

        // The hint is only shown while the field is unfocused and empty
        binding.emailLayout.editText?.setOnFocusChangeListener { _, hasFocus ->
            val currentText = binding.emailLayout.editText?.text
            if (hasFocus || ((currentText != null) && (currentText.isNotEmpty()))) {
                binding.emailLayout.hint = ""
            } else {
                binding.emailLayout.hint = getString(R.string.app_login_email_activity_insert_email)
            }
        }

        binding.passwordLayout.editText?.setOnFocusChangeListener { _, hasFocus ->
            val currentText = binding.passwordLayout.editText?.text
            if (hasFocus || ((currentText != null) && (currentText.isNotEmpty()))) {
                binding.passwordLayout.hint = ""
            } else {
                binding.passwordLayout.hint = getString(R.string.app_login_email_activity_insert_password)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getFormState.observe(this) { state ->
            binding.loadingLayout.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // The button is styled primary only when both flags are true; for example a valid
            // email with a five-character password keeps the disabled style.
            val enableCta = state.isEmailValid && state.isPasswordValid
            updateCtaStyle(enableCta)
        }
        viewModel.getEvents.observe(this) { event ->
            if (event is LoginEmailEvent.EmailValidated) {
                // A valid result clears any earlier error so a fixed address stops showing the
                // message.
                if (!event.isValid()) {
                    binding.emailLayout.error = getString(R.string.app_activity_create_account_with_email_invalid_email)
                } else {
                    binding.emailLayout.error = null
                }
                return@observe
            }
            if (event is LoginEmailEvent.PasswordChanged) {
                // The length is read from the field, not from the event: 5 characters gives the
                // minimum message, 257 the maximum message, and 6 to 256 clears the error.
                val length = binding.passwordEditText.text.toString().length
                val error = if (length < 6) getString(R.string.app_login_email_activity_password_min_chars) else if (length > 256) getString(R.string.app_login_email_activity_password_maximum) else null
                binding.passwordLayout.error = error
                return@observe
            }
            // Object events are compared with ==, data-carrying ones with is; each branch returns,
            // so one emission triggers at most one reaction.
            if (event == LoginEmailEvent.LoginSucceeded) {
                finishWithSuccess()
                return@observe
            }
            if (event is LoginEmailEvent.ErrorOccurred) {
                showAuthError(event.exception())
                return@observe
            }
            if (event == LoginEmailEvent.ResetRequested) {
                viewModel.login()
                return@observe
            }
            if (event == LoginEmailEvent.CancelRequested) {
                finishCancelled()
            }
        }
    }


    private fun openCreateAccount() {
        // Request code 2; the outcome is handled in onActivityResult.
        startActivityForResult(CreateAccountWithEmailActivity.newIntent(this, onboardingFlow), 2)
    }

    private fun openRecoverEmail() {
        // The typed address is passed on so the recovery screen can start prefilled; a null text
        // becomes an empty string.
        val email = binding.emailEditText.text?.toString() ?: ""
        startActivityForResult(RecoverEmailActivity.createIntent(this, email), 1)
    }

    private fun setLoadingText() {
        binding.loadingLayout.loadingText.text = getString(R.string.login_email_activity_loading_text)
    }

    private fun setToolbarTitle() {
        binding.toolbar.title = " "
    }

    /**
     * Only the visual style is chosen here, selected by a string resource naming the style.
     */
    private fun updateCtaStyle(enabled: Boolean) {
        if (enabled) {
            binding.ctaButton.setStyle(R.string.comp_cta_button_default_style_primary)
        } else {
            binding.ctaButton.setStyle(R.string.comp_cta_button_default_style_disable)
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun underlineLinks() {
        // 8 is Paint.UNDERLINE_TEXT_FLAG. It is added to the views' other paint flags, such as
        // anti-aliasing.
        binding.textViewRecoverPassword.paintFlags = binding.textViewRecoverPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.textViewCreateAccount.paintFlags = binding.textViewCreateAccount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun finish() {
        super.finish()
        // Every finishing path plays this exit animation, the reverse of the enter animation set
        // in onCreate.
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right)
    }

    // Request code 2: create account screen, 1: recover email screen
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With OK from account creation, this screen also closes with RESULT_OK.
        if ((requestCode == 2) && (resultCode == Activity.RESULT_OK)) {
            finishWithResult()
        } else if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                // The returned address replaces the field text, and is also pushed to the view
                // model directly.
                val email = data.getStringExtra("email_recover") ?: ""
                binding.emailEditText.setText(email)
                viewModel.onEmailChanged(email)
            }
            // After a successful recovery the create-account link is hidden and the button reads
            // "continue", even when no data came back.
            binding.textViewCreateAccount.visibility = View.GONE
            binding.ctaButton.setButtonText(R.string.app_login_email_activity_continue)
        } else if ((requestCode == 2) && (resultCode == 2108) && !onboardingFlow) {
            viewModel.onInvalidSubmit()
        } else if ((requestCode == 2) && (resultCode == Activity.RESULT_CANCELED) && onboardingFlow) {
            viewModel.onInvalidSubmit()
        }
        // Called for every request code, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so system back never finishes the screen directly; the view model
        // decides.
        viewModel.onInvalidSubmit()
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        StatusBarUtils.setStatusBarColor(this, R.color.surface_primary)
        // binding is lateinit, so it must be assigned before any helper below touches a view, or
        // access throws UninitializedPropertyAccessException.
        binding = ActivityLoginEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        // Relies on the trackers already being assigned by initLayout through the
        // context-available listener registered in init.
        registerFirebaseEvents.logScreen("login_email_screen")
        registerMetaEvents.logScreen("login_email_screen")
        readOnboardingFlag()
        setToolbarTitle()
        setLoadingText()
        underlineLinks()
        bindListeners()
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home is routed like back and the toolbar, and the superclass result is still
            // returned.
            viewModel.onInvalidSubmit()
        }
        return super.onOptionsItemSelected(item)
    }

}
