/*
 * Builds the custom-plan screen: it inflates the layout, checks that each required child exists,
 * wraps them in a HomeViewBinding and shows the root. After logging the screen to both trackers,
 * it asks the WorkoutViewModel to load the profile and lets the loadingData LiveData decide what
 * happens next. A remote config string can swap the subtitle text. The enter transition set in
 * onCreate is matched by the exit transition in finish.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import app.analytics2.FirebaseEventLogger
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.base.LocalizedActivity
import app.binding.HomeViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.billing2.AppHelpers
import dagger.hilt.android.AndroidEntryPoint
import app.events2.AppEventTracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.onboarding.viewmodel.WorkoutViewModel

@AndroidEntryPoint
class CreateCustomPlanActivity : LocalizedActivity() {

    /**
     * Set in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeViewBinding

    /**
     * Created lazily on first use and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: WorkoutViewModel by viewModels()

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Guards initLayout so the component lookups and casts run only on its first call.
     */
    private var injected = false

    // Fills the injected fields from the app component, once
    override fun initLayout() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the generated component is not an app.di.AppComponent;
            // the three casts below fail the same way when a provider returns another type.
            val component = (generatedComponent() as app.di.AppComponent).appModule
            registerFirebaseEvents = component.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = component.preferenceRepository.get() as AppEventTracker
            firebaseRemoteConfig = component.remoteConfig.get() as FirebaseRemoteConfig
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.applyStatusBarColor(this, R.color.main_color)
        overridePendingTransition(R.anim.fade_in, R.anim.slide_in_right)

        val view = layoutInflater.inflate(R.layout.activity_create_custom_plan, null, false)

        // Finds a child of the inflated layout, failing when the layout lacks it
        fun requireChild(id: Int): View =
            com.bumptech.glide.e_2.o(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the resource name of the missing ID, so a layout that drops one
        // of these views fails at creation rather than later.
        val cardWorkouts = requireChild(R.id.cardWorkoutStats) as MaterialCardView
        val cardHistory = requireChild(R.id.cardHistory) as MaterialCardView
        val cardExercicios = requireChild(R.id.cardExercise) as MaterialCardView
        val cardDiet = requireChild(R.id.cardDiet) as MaterialCardView
        val circularProgress = requireChild(R.id.circularProgress) as CircularProgressIndicator
        val progressPorcentage = requireChild(R.id.progressPercentage) as MaterialTextView
        val statsTotal = requireChild(R.id.statsTotal) as MaterialTextView
        val statsStartedAt = requireChild(R.id.statsStartedAt) as MaterialTextView
        val textMaxDays = requireChild(R.id.statsEndedAt) as MaterialTextView
        val tTask = requireChild(R.id.taskTextVii) as MaterialTextView

        // The layout's root must be a ConstraintLayout or this cast throws.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must follow the HomeViewBinding constructor.
        binding = HomeViewBinding(
            root,
            cardWorkouts,
            cardHistory,
            cardExercicios,
            cardDiet,
            circularProgress,
            progressPorcentage,
            statsTotal,
            statsStartedAt,
            textMaxDays,
            tTask,
            7,
        )
        setContentView(root)

        registerFirebaseEvents.registerSimpleEvent("create_custom_plan_screen")
        registerMetaEvents.logScreenEvent("create_custom_plan_screen")

        // The observers are added after this call, but LiveData hands its latest value to them
        // once the activity is started, so a value set during the call still reaches them.
        viewModel.loadProfile()

        // true shows the indicator; false, once the plan is written, hands OK back to the splash
        // and closes (as the older screen's PlanStateObserver kind 0 did).
        viewModel.loadingData.observe(this) {
            if (it) {
                binding.chartView.visibility = View.VISIBLE
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.elapsedData.observe(this) {
        }

        // Only an exact "V1" changes the subtitle; any other value, including the one returned for
        // an unset key, keeps the layout's text.
        val inactivityVersion = firebaseRemoteConfig.getString("inactivity_flow_version")

        if (inactivityVersion == "V1") {
            (binding.endView as MaterialTextView).text = getString(R.string.custom_plan_sub)
        }
    }

    /**
     * Runs in lifecycleScope on the main dispatcher, so the animation is cancelled if the activity
     * is destroyed.
     */
    fun clickHandler(view: View) {
        lifecycleScope.launch(Dispatchers.Main) {
            view.animateFadeInAndExit()
        }
    }

    /**
     * Adding the transition after super.finish makes every close, including the one from the
     * loadingData observer, use fade_out and slide_out_right.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_out, R.anim.slide_out_right)
    }
}
