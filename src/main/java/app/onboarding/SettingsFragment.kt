/*
 * Runs the notifications step of onboarding. onCreateView inflates a layout, checks each required
 * child in a fixed order and builds a PersonalContentBinding. Firebase Remote Config flags and a
 * switch then toggle between a list of notification options and a disabled message, and the CTA
 * requests POST_NOTIFICATIONS. Picking an option goes to NotificationFrequencyCallback, and the
 * permission result reloads the view model's steps and may log an event. Around this the fragment
 * carries its own injection plumbing: onAttach builds a context wrapper once, a lazily created
 * component manager supplies the component, and two event trackers are read from it once.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.binding.ContentBinding
import app.billing2.AppHelpers
import app.di.SubComponent
import app.events2.AppEventTracker
import app.onboarding.viewmodel.OnboardingViewModel
import onboarding.OnboardingRepository
import app.workout.ui3.SelectableItemAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

class SettingsFragment : Fragment(), sd.b_2 {

    /**
     * Scoped to the host activity, so fragments of the same activity share this
     * OnboardingViewModel.
     */
    val viewModel by activityViewModels<OnboardingViewModel>()

    /**
     * Links the request made from the CTA to the branch in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    private val PERMISSION_REQUEST_CODE = 127

    /**
     * Read in onCreateView; a key with no value reads as false, which gives the 16sp title and the
     * visible options list.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    lateinit var adapter: SelectableItemAdapter

    /**
     * Both trackers are set by injectFields during onAttach; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registerFirebaseEvents: EventTracker

    lateinit var registerMetaEvents: AppEventTracker

    private var contextWrapper: qd.h_2? = null

    /**
     * Returns null only when the framework has no context and contextInjected is still false;
     * otherwise it makes sure the wrapper exists and returns it instead of the framework context.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureContext()
            contextWrapper
        }
    }

    /**
     * Set by ensureContext from V2.f_2.t on the framework context and kept from the first call
     * onward.
     */
    private var contextInjected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(
            this,
            super.defaultViewModelProviderFactory
        )


    /**
     * Both onAttach overloads run ensureContext and then injectFields; the guards inside those
     * methods turn repeat calls into no-ops.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectFields()
    }

    /**
     * The wrapper and contextInjected are computed only on the first call; later calls, including
     * those from getContext, keep the first values.
     */
    private fun ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = qd.h_2(
                super.getContext(),
                this
            )
            contextInjected =
                V2.f_2.t(super.getContext())
        }
    }

    @CallSuper
    fun injectFields() {
        // The injected flag limits injection to once per instance. a() must yield a SubComponent
        // and its appModule entries must be an EventTracker and an AppEventTracker, or the casts
        // throw ClassCastException.
        if (!injected) {
            injected = true
            val subcomponent = (a() as SubComponent)
            registerFirebaseEvents = subcomponent.appModule.analyticsTracker.get() as EventTracker
            registerMetaEvents = subcomponent.appModule.preferenceRepository.get() as AppEventTracker
        }
    }


    /**
     * Clones the framework inflater into a qd.h_2 context built from it and this fragment;
     * onCreateView inflates through layoutInflater, which returns this result.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val cloneFactory = inflater.cloneInContext(
            qd.h_2(
                inflater,
                this
            )
        )
        return cloneFactory
    }

    /**
     * Volatile so the double-checked locking in componentManager() sees a fully assigned reference
     * from any thread.
     */
    @Volatile
    private var componentManager: qd.f_2? = null

    /**
     * Called when the fragment is attached to a new context.
     * We want to allow this call only when the Hilt superclass
     * was attached to the same [Activity] when it was attached
     * the first time along with the current call
     */

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The local copy is read before ensureContext, so on the first attach it is null and the
        // condition passed to V2.f_2.g holds; after that, qd.f_2.c(wrapper) must be the same
        // activity object, compared by identity.
        val contextWrapper = contextWrapper
        V2.f_2.g(
            contextWrapper == null || qd.f_2.c(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
        ensureContext()
        injectFields()
    }

    /**
     * Satisfies sd.b_2 by returning the value of the component manager's a().
     */
    override fun a(): Any {
        return componentManager().a()
    }

    /**
     * The outer null check skips the lock once the manager exists; the inner one, under
     * componentLock, stops two threads from each creating a manager.
     */
    private fun componentManager(): qd.f_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = qd.f_2(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Set during construction, so it exists before any lifecycle call reaches componentManager().
     */
    private val componentLock = Any()

    private var injected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        AppHelpers.applyStatusBarColor(
            activity,
            R.color.lavar_navbar_outter
        )

        // Inflated without a parent and not attached; the fragment framework adds the returned
        // view to the container.
        val root: View = layoutInflater.inflate(R.layout.ob2_personal_content, null, false)
        // id always holds the ID being checked, so the first null falls out of the chain to the
        // throw below, which names that ID. The locals are not named after their IDs: listeners
        // holds tvBonus, store holds callback and callback holds stickToggleBtn. cardStep and
        // listeners are only checked, never kept.
        var id = R.id.cardStep
        if (com.bumptech.glide.e_2.o<MaterialCardView>(root, id) != null) {
            id = R.id.clCoroot
            val contratiempo: ConstraintLayout? = com.bumptech.glide.e_2.o<ConstraintLayout>(root, id)
            if (contratiempo != null) {
                id = R.id.container
                val ctaButton: CompCtaButtonDefault? = com.bumptech.glide.e_2.o<CompCtaButtonDefault>(root, id)
                if (ctaButton != null) {
                    id = R.id.extra
                    val extra: RecyclerView? = com.bumptech.glide.e_2.o<RecyclerView>(root, id)
                    if (extra != null) {
                        id = R.id.label
                        val label: MaterialSwitch? = com.bumptech.glide.e_2.o<MaterialSwitch>(root, id)
                        if (label != null) {
                            id = R.id.tvBonus
                            val listeners: MaterialTextView? = com.bumptech.glide.e_2.o<MaterialTextView>(root, id)
                            if (listeners != null) {
                                id = R.id.listeners
                                if (com.bumptech.glide.e_2.o<MaterialTextView>(root, id) != null) {
                                    id = R.id.callback
                                    val store: MaterialTextView? = com.bumptech.glide.e_2.o<MaterialTextView>(root, id)
                                    if (store != null) {
                                        id = R.id.stickToggleBtn
                                        val callback: MaterialTextView? = com.bumptech.glide.e_2.o<MaterialTextView>(root, id)
                                        if (callback != null) {
                                            binding = PersonalContentBinding(root as RelativeLayout, contratiempo, ctaButton, extra, label, listeners, store, callback)

                                            // textSize here sets scaled pixels: 24sp with the flag
                                            // on, 16sp otherwise.
                                            if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")){
                                                binding.store.textSize = 24f
                                            } else {
                                                binding.store.textSize = 16f
                                            }

                                            // Remote flag that hides the notification level options
                                            if (remoteConfig.getBoolean("hide_notification_level")){
                                                // Disabled state: light background, options list and
                                                // callback view gone, store shows the disabled text
                                                // and listeners becomes visible. The else branch
                                                // reverses each change and sets a 22-pixel bottom
                                                // padding.
                                                binding.contratiempo.setBackgroundColor(resources.getColor(R.color.light_background))
                                                binding.extra.visibility = View.GONE
                                                binding.callback.visibility = View.GONE
                                                binding.store.setText(getString(R.string.notifications_disabled))
                                                binding.listeners.visibility = View.VISIBLE
                                            } else {
                                                binding.contratiempo.setBackgroundColor(resources.getColor(R.color.lavar_navbar_outter))
                                                binding.extra.visibility = View.VISIBLE
                                                binding.callback.visibility = View.VISIBLE
                                                binding.contratiempo.setPadding(0,0,0,22)
                                                binding.listeners.visibility = View.GONE
                                            }
                                            //SWITCH
                                            binding.label.setOnClickListener {
                                                // The checked state of the switch gives the same
                                                // disabled layout as the remote flag. A switch
                                                // toggles before its click listener runs, so
                                                // isChecked already holds the new state.
                                                if (binding.label.isChecked){
                                                    binding.contratiempo.setBackgroundColor(resources.getColor(R.color.light_background))
                                                    binding.extra.visibility = View.GONE
                                                    binding.callback.visibility = View.GONE
                                                    binding.store.setText(getString(R.string.notifications_disabled))
                                                    binding.listeners.visibility = View.VISIBLE
                                                } else {
                                                    binding.contratiempo.setBackgroundColor(resources.getColor(R.color.lavar_navbar_outter))
                                                    binding.extra.visibility = View.VISIBLE
                                                    binding.callback.visibility = View.VISIBLE
                                                    binding.contratiempo.setPadding(0,0,0,22)
                                                    binding.listeners.visibility = View.GONE
                                                }
                                            }

                                            // The callback reads the adapter field, which is
                                            // assigned by the time any selection is reported.
                                            // The tapped option becomes the selected one and the
                                            // profile's frequency (NotificationFrequencyCallback
                                            // kind 0), which makes the step valid.
                                            adapter = SelectableItemAdapter(
                                                OnboardingRepository.getNotificationOptions() as ArrayList<Any>,
                                                { item ->
                                                    adapter.selectTag((item as app.workout.ui3.TagTitleDescModel).tag); NotificationFrequencyCallback(this, 0).invoke(item)
                                                },
                                                1
                                            )

                                            // Shows the options in the extra RecyclerView, the
                                            // list that the disabled state hides.
                                            binding.extra.adapter = adapter


                                            viewModel.userProfileLive.observe(requireActivity(), Observer { stepData ->

                                            })

                                            viewModel.stepValidityLive.observe(requireActivity(), Observer { pos ->

                                            })

                                            binding.container.setOnCompCtaClickListener {
                                                // POST_NOTIFICATIONS exists only from API 33, so on
                                                // older versions a CTA tap does nothing.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                                                // Asked by the fragment, so the answer comes back
                                                // to its onRequestPermissionsResult below.
                                                requestPermissions(
                                                            arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                                                            PERMISSION_REQUEST_CODE                                                                   )
                                                }

                                            }

                                            // Reached only when every check passed.
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the last ID tried, for the
        // exception message.
        val resourceName: String = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    lateinit var binding: PersonalContentBinding

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The steps are reloaded for every result of this request, whether granted or denied.
            viewModel.loadSteps()
            val permissionChecker = l1.O(requireContext())
            // The event is logged only when a() on the l1.O built from this context returns true.
            // Both trackers get the same event name, and registerFirebaseEvents must really be a
            // FirebaseEventLogger for the cast to succeed.
            if (permissionChecker.a()) {
                (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("allowed_notification")
                registerMetaEvents.logSimpleEvent("allowed_notification")
            }

        }
    }
}
