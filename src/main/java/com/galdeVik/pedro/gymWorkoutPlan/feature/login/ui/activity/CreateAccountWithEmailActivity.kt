/*
 * Runs the email sign-up screen. Edits to the name, email and password fields go to
 * CreateAccountWithEmailViewModel, and the screen renders the form state and events that the view
 * model sends back. onCreate inflates the binding, logs the screen view, then wires listeners and
 * observers. Form state turns the CTA and inputs on or off and shows the loading overlay. Events
 * set per-field errors, start account creation on Submit, and end the activity with RESULT_OK,
 * RESULT_CANCELED or result code 2108.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity

import base.BaseActivity
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent
import app.events2.AppEventTracker
import app.exercise.listeners.ActivityInjector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.KeyboardUtils
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import databinding.ActivityCreateAccountWithEmailBinding
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email.CreateAccountEvent
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Login.email.CreateAccountWithEmailViewModel

@AndroidEntryPoint
class CreateAccountWithEmailActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate, so views must not be touched
     * before then.
     */
    val binding by lazy { ActivityCreateAccountWithEmailBinding.inflate(layoutInflater) }

    companion object {
        /**
         * The "ONBOARDING_FLOW" key must match the one read in readOnboardingFlag, or the flag
         * silently falls back to false.
         */
        fun newIntent(context: Context, onboardingFlow: Boolean): Intent {
            return Intent(context, CreateAccountWithEmailActivity::class.java).apply {
                putExtra("ONBOARDING_FLOW", onboardingFlow)
            }
        }
    }

    @Inject
    lateinit var registerFirebaseEvents: AnalyticsTracker

    @Inject
    lateinit var registerMetaEvents: MetaEventLogger

    /**
     * Guards initLayout so the two trackers are assigned only on its first call.
     */
    private var injected = false

    init {
        // The component's injector kind 26 calls initLayout once a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 26))
    }

    /**
     * Pulls both trackers from the app component and casts them to the concrete logger types; a
     * component that supplies other types makes the cast throw here.
     */
    override fun initLayout() {
        if (!injected) {
            injected = true
            val singletonComponent = (getComponent() as AppComponent).appModule
            registerFirebaseEvents = singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = singletonComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    private var onboardingFlow = false

    val viewModel: CreateAccountWithEmailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Change the status bar color to surface_primary
        StatusBarUtils.setStatusBarColor(this, R.color.surface_primary)

        // The content view is set before any listener, observer or style call, since those all go
        // through binding views.
        setContentView(binding.root)

        registerFirebaseEvents.trackScreen("create_account_with_email_screen")
        registerMetaEvents.trackScreen("create_account_with_email_screen")

        // Apply custom animations
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        readOnboardingFlag()
        clearTitle()
        // Starts the CTA in its disabled style with its children disabled; it is only re-enabled
        // once form state reports all three fields valid.
        setLoading(false, binding.ctaCreateAccount)
        setupListeners()
        observeViewModel()
        underlineLink()
        setLoadingMessage()
    }

    /**
     * The toolbar's home item is routed to the view model rather than finishing here; the screen
     * closes only through the Cancel, Success or link-button paths.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                viewModel.onSubmit()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Used for the Cancel event, so the caller can tell an abandoned sign-up apart from a
     * completed one.
     */
    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // Applies the enabled state to the CTA style and to every view in the group, recursively
    private fun setLoading(isLoading: Boolean, viewGroup: ViewGroup) {
        // Despite the parameter name, true means enabled with the primary style and false means
        // disabled with the disable style.
        if (isLoading) {
            binding.ctaCreateAccount.setStyle(R.string.comp_cta_button_default_style_primary)
        } else {
            binding.ctaCreateAccount.setStyle(R.string.comp_cta_button_default_style_disable)
        }
        // Only descendants of the given group are toggled, so passing binding.root reaches every
        // input and the CTA, while passing the CTA reaches just its children.
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            view.isEnabled = isLoading
            if (view is ViewGroup) {
                setLoading(isLoading, view)
            }
        }
    }

    private fun readOnboardingFlag() {
        onboardingFlow = intent.getBooleanExtra("ONBOARDING_FLOW", false)
    }

    private fun setupListeners() {
        // The CTA click only tells the view model to reset its event; no field values are read
        // here.
        binding.ctaCreateAccount.setOnCompCtaClickListener(object :
            CompCtaButtonDefault.CtaClickListener {
            override fun onCtaClick() {
                viewModel.onResetEvent()
            }
        })
        binding.emailInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Each edit passes the full current text, so the view model always validates the whole
            // field value rather than a single change.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailChanged(s.toString())
            }
        })
        // The hint is cleared while the field has focus and reappears on blur only when the text
        // is empty or missing. For example, leaving an empty field shows the hint again, and
        // leaving one that holds "ab" keeps it hidden.
        binding.emailInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emailInput.hint = ""
            } else if (binding.emailInput.editText?.text?.isEmpty() != false) {
                binding.emailInput.hint = getString(R.string.app_activity_create_account_with_email_hint_email)
            } else {
                binding.emailInput.hint = ""
            }
        }
        binding.nameInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onNameChanged(s.toString())
            }
        })
        binding.nameInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.nameInput.hint = ""
            } else if (binding.nameInput.editText?.text?.isEmpty() != false) {
                binding.nameInput.hint = getString(R.string.app_activity_create_account_with_email_hint_name)
            } else {
                binding.nameInput.hint = ""
            }
        }
        binding.passwordInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onPasswordChanged(s.toString())
            }
        })
        binding.passwordInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.passwordInput.hint = ""
            } else if (binding.passwordInput.editText?.text?.isEmpty() != false) {
                binding.passwordInput.hint = getString(R.string.app_activity_create_account_with_email_hint_password)
            } else {
                binding.passwordInput.hint = ""
            }
        }
        // The toolbar arrow takes the same path as the system back button and the home menu item.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onSubmit()
        }
        // Finishes with result code 2108, which differs from both RESULT_OK and RESULT_CANCELED,
        // so the caller can tell this exit apart from the others.
        binding.linkButton.setOnClickListener {
            setResult(2108)
            finish()
        }
    }

    private fun observeViewModel() {
        // The CTA is first enabled only when all three validity flags are true. A loading state
        // then disables the whole root, overriding that, so nothing can be edited or pressed
        // mid-request.
        viewModel.getFormState.observe(this) { formState ->
            setLoading(
                formState.run { isPasswordValid && isEmailValid && isNameValid },
                binding.ctaCreateAccount
            )

            if (formState.isLoading) {
                // Hide the keyboard after submitting the form
                KeyboardUtils.hideKeyboard(this, binding.root)

                setLoading(
                    false,
                    binding.root
                )
            }

            // The overlay follows isLoading directly, so it disappears as soon as the view model
            // leaves the loading state.
            binding.loadingOverlay.root.visibility =
                if (formState.isLoading) View.VISIBLE else View.GONE
        }
        viewModel.getEvents.observe(this) { event ->
            when (event) {
                is CreateAccountEvent.EmailValidity -> {
                    if (!event.isValid) {
                        binding.emailInput.error =
                            getString(R.string.app_activity_create_account_with_email_invalid_email)
                    } else {
                        binding.emailInput.error = null
                    }
                }
                is CreateAccountEvent.PasswordValidity -> {
                    if (!event.isValid) {
                        binding.passwordInput.error =
                            getString(R.string.app_activity_create_account_with_email_invalid_password)
                    } else {
                        binding.passwordInput.error = null
                    }
                }
                is CreateAccountEvent.NameValidity -> {
                    // The length checks use the field's current text, not the event. A
                    // two-character name such as "Al" always gets the minimum error, and a
                    // 256-character name gets the maximum error, whatever event.isValid says.
                    val name = binding.nameInput.editText?.text.toString()
                    when {
                        name.length < 3 -> {
                            binding.nameInput.error =
                                getString(R.string.app_activity_create_account_with_email_invalid_name_minimum)
                        }
                        name.length >= 256 -> {
                            binding.nameInput.error =
                                getString(R.string.app_activity_create_account_with_email_invalid_name_maximum)
                        }
                        // Between 3 and 255 characters, an invalid event leaves any previous error
                        // in place; only a valid one clears it.
                        event.isValid -> {
                            binding.nameInput.error = null
                        }
                    }
                }
                // Field values are read from the views at the moment of submission, not from the
                // view model's copies.
                CreateAccountEvent.Submit -> {
                    val email = binding.emailInput.editText?.text.toString()
                    val password = binding.passwordInput.editText?.text.toString()
                    val name = binding.nameInput.editText?.text.toString()
                    viewModel.createAccount(name, email, password)
                }
                // Cancel is the path through which the back and navigation actions that go to the
                // view model end up closing the screen.
                CreateAccountEvent.Cancel -> {
                    cancelAndFinish()
                }
                is CreateAccountEvent.ShowToast -> {
                    Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
                }
                is CreateAccountEvent.Failure -> {
                    // Each failure branch shows a message through the view model and re-enables
                    // every view under the root, so the user can correct the input and retry.
                    when (event.exception) {
                        is FirebaseAuthUserCollisionException -> {
                            viewModel.showMessage(
                                getString(
                                    R.string.app_create_account_with_email_activity_email_used
                                )
                            )
                            // This re-enables all views regardless of current field validity,
                            // until the next form state recalculates the CTA.
                            setLoading(true, binding.root)
                        }

                        is FirebaseNetworkException -> {
                            viewModel.showMessage(
                                getString(
                                    R.string.app_create_account_with_email_activity_verify_connection
                                )
                            )
                            setLoading(true, binding.root)
                        }

                        else -> {
                            viewModel.showMessage(
                                getString(
                                    R.string.app_create_account_with_email_activity_fail_create_account
                                )
                            )
                            setLoading(true, binding.root)
                        }
                    }
                }
                // RESULT_OK tells the caller the account was created; the exit animation comes
                // from the finish override.
                CreateAccountEvent.Success -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun setLoadingMessage() {
        binding.loadingOverlay.loadingText.text =
            getString(R.string.app_activity_create_account_with_email_loading_message)
    }

    private fun clearTitle() {
        // A single space is set rather than an empty string, so the toolbar shows no visible
        // title.
        binding.toolbar.title = " "
    }

    private fun underlineLink() {
        // The underline flag is OR-ed in, which keeps any paint flags the link already has.
        binding.linkButton.paintFlags = binding.linkButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * super.onBackPressed is not called, so back never closes the screen by itself; closing
     * depends on the view model emitting Cancel.
     */
    override fun onBackPressed() {
        viewModel.onSubmit()
    }

    /**
     * Every exit path goes through here, so the fade-in and exit-to-right animation plays whether
     * the result is OK, canceled or 2108.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_right)
    }
}
