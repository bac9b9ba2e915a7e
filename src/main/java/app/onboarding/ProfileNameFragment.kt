/*
 * Runs the profile-name step of onboarding inside a Hilt-style fragment. Attaching wraps the
 * context in FragmentContextWrapper and injects FirebaseRemoteConfig once from the lazily built
 * component. onCreateView then checks the required views and keeps them in a BodyInfoRepository.
 * onViewCreated wires the view model's LiveData, the CTA click and the editor and text listeners,
 * seeds a default plan name and sizes the title from a remote flag. The remote config and the
 * binding are lateinit, so attach and view creation must both run before onViewCreated reads them.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.e_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import core.BodyInfoRepository
import app.billing2.AppHelpers as ContextChecks
import app.billing2.AppHelpers
import app.di.SubComponent
import onboarding.CreateNoteCallback
import app.exercise.listeners.SwitchedFunction0
import androidx.lifecycle.ViewModelLazy
import app.bmi2.SimpleTextWatcher
import app.onboarding.viewmodel.OnboardingViewModel
import app.ixvovik.handlers.WorkoutEditorActionListener
import injection.ComponentManager
import injection.FragmentContextWrapper
import hiltcomponents.GeneratedComponentHolder

class ProfileNameFragment : Fragment(), GeneratedComponentHolder {
    /**
     * Created once by initContext and returned from getContext in place of the raw host context.
     */
    var hiltContext: FragmentContextWrapper? = null
    /**
     * Guards injectIfNeeded, since both onAttach overloads call it and injection must happen only
     * once.
     */
    var injected = false
    val lock = Any()
    @Volatile
    var componentManager: ComponentManager? = null
    val viewModelLazy = ViewModelLazy(
        OnboardingViewModel::class,
        ProfileOwnerLambda(this, 0),
        ProfileOwnerLambda(this, 2),
        ProfileOwnerLambda(this, 1)
    )
    val viewModel: OnboardingViewModel
        get() = this.viewModelLazy.value
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var binding: BodyInfoRepository
    /**
     * Holds the result of isDisableFragmentGetContextFix; when true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    var contextCreated = false

    fun initContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentContextWrapper(super.getContext(), this)
            this.contextCreated = ContextChecks.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    fun injectIfNeeded() {
        if (!this.injected) {
            this.injected = true
            // The component must implement both CreateNoteCallback and SubComponent or the casts
            // throw ClassCastException; the result fills the lateinit field that onViewCreated
            // reads.
            this.firebaseRemoteConfig = ((this.generatedComponent() as CreateNoteCallback) as SubComponent).appModule.remoteConfigProvider.get() as FirebaseRemoteConfig
        }
    }

    public override fun generatedComponent(): Any? {
        if (this.componentManager == null) {
            val monitor = this.lock
            synchronized(monitor) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }
        return this@ProfileNameFragment.componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when there is no host context and contextCreated is false; otherwise it
     * builds the wrapper if needed and returns it.
     */
    public override fun getContext(): Context? {
        if (super.getContext() == null && !this.contextCreated) {
            return null
        } else {
            this.initContext()
            return this.hiltContext
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = a_2.s(this, super.defaultViewModelProviderFactory)

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initContext()
        this.injectIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppHelpers.applyStatusBarColor(activity, R.color.brand_charcoal)
        val binding = inflater.inflate(R.layout.fragment_profile_name, container, false)
        // missingId moves to each ID just before its lookup, so a null result makes the exception
        // below name that first missing ID. tilProfileName only has to be present; it is not
        // passed into the binding.
        var missingId = R.id.btn_next_step
        val btnNextStep = e_2.o(binding, R.id.btn_next_step) as CompCtaButtonDefault?
        if (btnNextStep != null) {
            missingId = R.id.title_fragment
            val ivOnboardingIcon = e_2.o(binding, R.id.title_fragment) as MaterialTextView?
            if (ivOnboardingIcon != null) {
                missingId = R.id.tietProfileName
                val tietProfileName = e_2.o(binding, R.id.tietProfileName) as TextInputEditText?
                if (tietProfileName != null) {
                    missingId = R.id.tilProfileName
                    val tilProfileName = e_2.o(binding, R.id.tilProfileName) as TextInputLayout?
                    if (tilProfileName != null) {
                        val layout = binding as ConstraintLayout
                        this.binding = BodyInfoRepository(
                            27,
                            layout, btnNextStep, ivOnboardingIcon, tietProfileName
                        )
                        return layout
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                binding.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views are inflated with the Hilt context wrapper
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stepValidityLive.observe(viewLifecycleOwner, ObserverAdapter(3, FormBindingCallback(this, 0)))
        binding.store.setOnCompCtaClickListener(SwitchedFunction0(this, 8))
        (binding.extra as TextInputEditText).setOnEditorActionListener(WorkoutEditorActionListener(this, 4))
        (binding.extra as TextInputEditText).addTextChangedListener(SimpleTextWatcher(this, 7))

        // A null creation state gives a null name, which counts as blank, so both a missing state
        // and a name like "  " get the default string.
        val workoutPlanName = this.viewModel.workoutCreationStateLive.value?.let { it.workoutPlanName }
        if (workoutPlanName.isNullOrBlank()) {
            this.viewModel.setWorkoutName(getString(R.string.my_workout))
        }

        (binding.helper as MaterialTextView).setTextSize(if (firebaseRemoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) 24.0f else 16.0f)
        // This observer is bound to the view's lifecycle, like the one above.
        viewModel.workoutCreationStateLive.observe(viewLifecycleOwner, ObserverAdapter(3, FormBindingCallback(this, 1)))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the very same instance (===) as the new one, or checkState fails with the message below.
        val contextWrapper = this.hiltContext
        // A retained fragment must not be reattached to another activity
        ContextChecks.checkState(
            contextWrapper == null || ComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both steps return early if already done, so the work done by the Context overload of
        // onAttach is not repeated.
        this.initContext()
        this.injectIfNeeded()
    }
}
