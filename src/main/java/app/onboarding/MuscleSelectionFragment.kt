/*
 * Shows a muscle-selection onboarding step: it inflates and checks its layout by hand, lists three
 * shuffled picture options in a RecyclerView, and ties the CTA label to the activity-scoped
 * OnboardingViewModel's isBusy flag. Dependencies come from a lazily built component. Both
 * onAttach overloads build the wrapped context and run the one-time injection, which must finish
 * before onCreateView reads remoteConfig. Remote config flags then set the title size and text.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.FirebaseEventLogger
import app.di.AppComponent2 as ServerModule
import app.di.SubComponent
import app.dispatch4.ActionDispatcher
import app.events2.AppEventTracker
import app.onboarding.viewmodel.OnboardingViewModel
import app.statistics.StatisticsAdapter
import app.ui.actions.ObserverWrapper
import app.viewbinding.MuscleSelectionBinding
import app.workout.ui3.TagTitleImageModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

class MuscleSelectionFragment : Fragment(), sd.b_2 {
    /**
     * Wrapped context that getContext returns instead of the host context; initContext builds it
     * once from the base context and this fragment.
     */
    var componentContext: qd.h_2? = null

    /**
     * Holds the result of V2.f_2.t on the base context, taken when componentContext is first
     * built; when true, getContext keeps returning the wrapper even after the base context is
     * null.
     */
    var contextInjected = false

    @Volatile
    var componentManager: qd.f_2? = null

    val componentLock = Any()

    /**
     * Guards injectOnce, because one attach can run both onAttach overloads.
     */
    var injected = false

    val viewModel: OnboardingViewModel by activityViewModels()

    lateinit var binding: MuscleSelectionBinding

    lateinit var remoteConfig: FirebaseRemoteConfig

    fun initContext() {
        if (componentContext == null) {
            componentContext = qd.h_2(super.getContext(), this)
            contextInjected = V2.f_2.t(super.getContext())
        }
    }

    // Reads the injected dependencies from the generated component only once
    fun injectOnce() {
        if (injected) {
            return
        }
        // Set before the lookups, so any later call returns early even if a lookup below throws.
        injected = true
        // The object from a() must also be a SubComponent to reach appModule, or this cast throws
        // ClassCastException.
        val server_module: ServerModule = ((a() as MuscleSelectionFragmentInjector) as SubComponent).appModule
        // Must be assigned here, before onCreateView, which reads remoteConfig for the title size
        // and text.
        remoteConfig = server_module.remoteConfig.get() as FirebaseRemoteConfig
        server_module.analyticsTracker.get() as FirebaseEventLogger
        server_module.preferenceRepository.get() as AppEventTracker
    }

    override fun a(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = qd.f_2(this)
                }
            }
        }

        return componentManager!!.a()
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and contextInjected is false; otherwise
        // it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this,
            super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host is an Activity, super.onAttach(context) has already run
        // onAttach(activity), so these calls repeat and their own guards stop them.
        initContext()
        injectOnce()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var muscleSelectionBinding: MuscleSelectionBinding
        val inflate: View = inflater.inflate(R.layout.muscle_selection, container, false)
        // Each required view is checked in turn, and a null falls through to the matching throw
        // below; e.g. CTA present but list missing gives a message naming recycler_view_muscles.
        val findViewByIdRecursive: View? = com.bumptech.glide.e_2.o(
            inflate, R.id.button_fc_cta)

        if (findViewByIdRecursive != null) {
            val findViewByIdRecursive2: View? = com.bumptech.glide.e_2.o(
                inflate, R.id.recycler_view_muscles)

            if (findViewByIdRecursive2 != null) {
                val findViewByIdRecursive3: View? = com.bumptech.glide.e_2.o(
                    inflate, R.id.tittle)
                if (findViewByIdRecursive3 != null) {
                    muscleSelectionBinding = MuscleSelectionBinding(
                        inflate as LinearLayout,
                        (findViewByIdRecursive as CompCtaButtonDefault),
                        (findViewByIdRecursive2 as RecyclerView),
                        (findViewByIdRecursive3 as TextView)
                    )
                    binding = muscleSelectionBinding

                    // A RecyclerView without a layout manager lays out nothing; the default
                    // LinearLayoutManager stacks the options vertically.
                    muscleSelectionBinding.recyclerView.layoutManager = LinearLayoutManager(
                        requireContext()
                    )

                    // Options are shown in a random order
                    val targetMuscleOptions = arrayListOf(
                        TagTitleImageModel("Classic", 2132020254, 2131232823),
                        TagTitleImageModel("Modern", 2132020255, 2131232824),
                        TagTitleImageModel("X-ray", 2132020256, 2131232825)
                    )
                    // shuffle works on a mutable copy, so the order changes each time the view is
                    // created while targetMuscleOptions keeps its order.
                    binding.recyclerView.adapter = StatisticsAdapter(
                        targetMuscleOptions.toMutableList().apply { shuffle() },
                        MuscleSelectionCallback(this, 0),
                        MuscleSelectionCallback(this, 1)
                    )


                    // Observed with viewLifecycleOwner, so updates stop when the view is
                    // destroyed; true shows the loading label and false the save label.
                    viewModel.isBusy.observe(
                        viewLifecycleOwner,
                        ObserverWrapper { booleanValue ->
                            if (booleanValue) {
                                binding.cta.setCtaText(R.string.wait_loading)
                            } else {
                                binding.cta.setCtaText(R.string.save)
                            }
                        }
                    )

                    binding.cta.setOnCompCtaClickListener(ActionDispatcher(this, 14))
                    // The bigger-title flag gives 24, otherwise 16; setTextSize with one float
                    // uses sp units.
                    val fontSize =
                        if (remoteConfig.getBoolean("show_bigger_tittle_hide_app_bar_name")) {
                            24.0f
                        } else {
                            16.0f
                        }
                    binding.bubbleMessage.setTextSize(fontSize)
                    // Only the exact string V1 swaps in variant A text; any other value keeps the
                    // layout's text.
                    if (remoteConfig.getString("inactivity_flow_version") == "V1") {
                        binding.bubbleMessage.setText(getString(R.string.bubble_tittle_variant_a))
                    }
                    return binding.root as LinearLayout
                }
                throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.tittle)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(
                R.id.recycler_view_muscles)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.button_fc_cta)))

    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment use a clone of the default inflater bound to a qd.h_2
        // built from that inflater and this fragment, not the plain host context.
        return inflater.cloneInContext(qd.h_2(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Resets isBusy so the CTA shows the save label again each time the fragment resumes.
        viewModel.isBusy.value = false
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentcontext: qd.h_2? = componentContext
        // On a first attach componentContext is still null and the check passes; on a later attach
        // it passes only if qd.f_2.c of the existing wrapper is this same activity.
        V2.f_2.g(
            componentcontext == null || qd.f_2.c(
                componentcontext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        // This runs inside super.onAttach(context), so on a first attach the wrapper and injection
        // are done here, before onAttach(context) reaches its own calls.
        initContext()
        injectOnce()
    }
}
