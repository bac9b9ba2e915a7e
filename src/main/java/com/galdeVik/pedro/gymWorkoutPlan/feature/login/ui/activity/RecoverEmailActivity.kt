/*
 * Shows the screen where a user enters an email, apparently to recover an account, and sends
 * dismissal requests to an EmailViewModel. onCreate inflates one layout, looks up every required
 * view and packs them into a LayoutBinding, or throws an exception naming the first view it could
 * not find. After binding it logs the screen to two trackers and sets up the toolbar, a text
 * watcher on the email field, the button listener and handlers for the view model's state and
 * events. It then pre-fills the email from the intent. The system back action and the toolbar home
 * item both post DismissEvent through the same check on the loading state.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import app.base.LocalizedActivity
import app.binding.LayoutBinding
import app.binding2.ProgressTextBinding
import app.binding3.WorkoutSummaryHolder
import app.bmi2.SimpleTextWatcher
import app.billing2.AppHelpers
import app.analytics2.FirebaseEventLogger
import app.analytics2.EventTracker
import app.events2.AppEventTracker
import app.exercise.listeners.ActivityInjector
import app.di.AppComponent
import app.auth3.EmailViewModel
import app.auth3.DismissEvent
import app.login.listeners.RecoverEmailStateHandler
import app.login.listeners.RecoverEmailViewModelSource
import app.onboarding.ObserverAdapter
import app.equipment.ActionDispatcher
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class RecoverEmailActivity : LocalizedActivity() {

    /**
     * Set only in onCreate, and only after every required view is found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding

    /**
     * Guard flag for initLayout. Once it is true, later calls leave both tracker fields as they
     * are.
     */
    private var injected = false

    init {
        // Registered in the constructor, so the listener is in place before the activity
        // dispatches its context-available callbacks during creation.
        addOnContextAvailableListener(ActivityInjector(this, 28))
    }

    /**
     * Nothing is created here. The EmailViewModel is built or fetched on the first read of
     * viewModel, using the store, factory and extras supplied by the three
     * RecoverEmailViewModelSource instances.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(
        EmailViewModel::class,
        RecoverEmailViewModelSource(this, 1) as () -> ViewModelStore,
        RecoverEmailViewModelSource(this, 0) as () -> ViewModelProvider.Factory, RecoverEmailViewModelSource(this, 2) as () -> CreationExtras
        )

    /**
     * Both trackers are read in onCreate, so initLayout must assign them before it runs, or
     * lateinit access throws.
     */
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    lateinit var registerMetaEvents: AppEventTracker

    companion object {
        const val UNSET = 0
    }

    // Field injection, performed only once
    override fun initLayout() {
        if (!injected) {
            injected = true
            // Both lookups are cast to concrete types, so a provider of a different type fails
            // here with ClassCastException.
            val singletonComponent = (generatedComponent() as AppComponent).appModule
            registerFirebaseEvents = singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = singletonComponent.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * Every read goes through the lazy, so the first read triggers creation and later reads return
     * the same instance.
     */
    val viewModel: EmailViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.applyStatusBarColor(this, com.galdeVik.pedro.gymWorkoutPlan.R.color.white)
        // Inflated with no parent and without attaching. The tree is attached only by
        // setContentView once binding succeeds.
        val rootView = layoutInflater.inflate(R.layout.layout, null, false)
        // Bind the inflated layout, failing with the id of the first missing required view
        var i = R.id.auxView
        // Each step stores an id in i before looking it up, so the throw at the end names the view
        // that failed. For example, if the primaryView lookup returns null, i still holds
        // R.id.primaryView and the final throw reports that id.
        if ((e_2.o(rootView, R.id.auxView) as AppBarLayout?) != null) {
            i = R.id.primaryView
            val primaryView = e_2.o(rootView, R.id.primaryView) as CompCtaButtonDefault?
            if (primaryView != null) {
                i = R.id.secondaryView
                val secondaryView = e_2.o(rootView, R.id.secondaryView) as TextInputEditText?
                if (secondaryView != null) {
                    i = R.id.tertiaryView
                    val viewHolder = e_2.o(rootView, R.id.tertiaryView)
                    if (viewHolder != null) {
                        val progressTextBinding = ProgressTextBinding.bind(viewHolder)
                        i = R.id.container
                        val container = e_2.o(rootView, R.id.container)
                        if (container != null) {
                            // The lookups from here on search inside container rather than
                            // rootView, and i is reset so a failure names the missing child of
                            // container.
                            i = R.id.auxView
                            if ((e_2.o(container, R.id.auxView) as AppBarLayout?) != null) {
                                i = 2131362540
                                val containerButton = e_2.o(container, 2131362540) as CompCtaButtonDefault?
                                if (containerButton != null) {
                                    i = 2131364027
                                    val firstText = e_2.o(container, 2131364027) as MaterialTextView?
                                    if (firstText != null) {
                                        i = 2131364033
                                        val secondText = e_2.o(container, 2131364033) as MaterialTextView?
                                        if (secondText != null) {
                                            i = R.id.lblEmailError
                                            if ((e_2.o(container, R.id.lblEmailError) as MaterialTextView?) != null) {
                                                i = R.id.toolbar
                                                val containerToolbar = e_2.o(container, R.id.toolbar) as MaterialToolbar?
                                                if (containerToolbar != null) {
                                                    // Built only once every child of container has been
                                                    // found, and the root is cast to ConstraintLayout.
                                                    val workoutSummaryHolder = WorkoutSummaryHolder(container as ConstraintLayout,
                                                        containerButton, firstText, secondText, containerToolbar, 5)
                                                    i = R.id.emailLayoutContainer
                                                    // The next two views only have to be present for
                                                    // binding to continue; they are not passed into
                                                    // LayoutBinding.
                                                    if ((e_2.o(rootView, R.id.emailLayoutContainer) as TextInputLayout?) != null) {
                                                        i = R.id.lblEmailError
                                                        if ((e_2.o(rootView, R.id.lblEmailError) as MaterialTextView?) != null) {
                                                            i = R.id.toolbar
                                                            val toolbar = e_2.o(rootView, R.id.toolbar) as MaterialToolbar?
                                                            if (toolbar != null) {
                                                                val rootLayout = rootView as ConstraintLayout
                                                                binding = LayoutBinding(rootLayout,
                                                                    primaryView, secondaryView, progressTextBinding, workoutSummaryHolder,
                                                                    toolbar, 18)
                                                                // The content view is set only on this fully bound
                                                                // path, so a missing view means the screen is never
                                                                // shown.
                                                                setContentView(rootLayout)
                                                                // Slides the screen in from the right while the
                                                                // previous screen stays still.
                                                                overridePendingTransition(
                                                                    com.galdeVik.pedro.gymWorkoutPlan.R.anim.right_slide_in,
                                                                    com.galdeVik.pedro.gymWorkoutPlan.R.anim.right_no_animation
                                                                )
                                                                (registerFirebaseEvents as EventTracker).registerSimpleEvent("recover_email_screen")
                                                                // The same screen name goes to both trackers, so
                                                                // both record every visit.
                                                                registerMetaEvents.logScreenEvent("recover_email_screen")
                                                                // Makes the bound toolbar the support action bar,
                                                                // which is how the home item reaches
                                                                // onOptionsItemSelected. The title is a single space
                                                                // rather than empty text.
                                                                setSupportActionBar(binding.auxView as MaterialToolbar)
                                                                (binding.auxView as MaterialToolbar).setTitle(" ")
                                                                (binding.tertiaryView as ProgressTextBinding).titleText.setText(getString(R.string.rs_connect_with_an_email))
                                                                (binding.secondaryView as TextInputEditText).addTextChangedListener(SimpleTextWatcher(this, 9))
                                                                (binding.primaryView as CompCtaButtonDefault).setOnCompCtaClickListener(ActionDispatcher(this as Any, 16))
                                                                // The state and events streams each get an
                                                                // ObserverAdapter with this activity as owner,
                                                                // wrapping RecoverEmailStateHandler with selector 0
                                                                // for state and 1 for events.
                                                                viewModel.state.e(this, ObserverAdapter(19, RecoverEmailStateHandler(this, 0)))
                                                                viewModel.events.e(this, ObserverAdapter(19, RecoverEmailStateHandler(this, 1)))
                                                                val intentRecoverEmail = intent.getStringExtra("email_recover") ?: ""
                                                                if (intentRecoverEmail.isNotEmpty()) {
                                                                    (binding.secondaryView as TextInputEditText).setText(intentRecoverEmail)
                                                                    viewModel.onEmailChanged(intentRecoverEmail)
                                                                }
                                                                // This is the only normal exit; every other path
                                                                // ends in NullPointerException.
                                                                return
                                                            }
                                                        }
                                                    }
                                                    // Reached when a lookup on rootView fails after
                                                    // container was bound, so the id is resolved through
                                                    // rootView's resources.
                                                    throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when one of container's own children is missing; i holds
                            // that child's id.
                            throw NullPointerException("Missing required view with ID: " + container.getResources().getResourceName(i))
                        }
                    }
                }
            }
        }

        // Reached when any of the first four rootView lookups or the container lookup fails.
        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i))
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this pair replaces the closing transition; the screen leaves
        // by sliding out to the right.
        overridePendingTransition(
            2130772011,
            com.galdeVik.pedro.gymWorkoutPlan.R.anim.right_slide_out
        )
    }

    // Back only dismisses the screen while no request is loading
    override fun onBackPressed() {
        val emailViewModel = viewModel
        // If the state has not been set yet, or a request is loading, nothing is posted and the
        // screen stays open.
        val state = emailViewModel.mutableState.d()
        if (state != null && !state.loading) {
            emailViewModel.mutableEvents.j(DismissEvent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()

        // The toolbar home item follows the same loading check as back. The result still comes
        // from super, so other items keep their default handling.
        if (itemId == android.R.id.home) {
            val emailViewModel = viewModel
            val state = emailViewModel.mutableState.d()
            if (state != null && !state.loading) {
                emailViewModel.mutableEvents.j(DismissEvent)
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
