/*
 * Shows a waiting screen while the WorkoutViewModel loads: the layout's children are checked and
 * wrapped in a DataHolder, the screen is logged to both trackers, and the profile load starts
 * while a steps animation runs on the root. When loadingData turns false, the activity calls
 * navigateToHome. The back button does nothing until that same value is false. initLayout fills
 * the three dependencies from the app component the first time it runs.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import app.analytics2.FirebaseEventLogger
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.base.LocalizedActivity
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.billing2.AppHelpers
import dagger.hilt.android.AndroidEntryPoint
import app.events2.AppEventTracker
import app.analytics.DataHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.onboarding.viewmodel.WorkoutViewModel

@AndroidEntryPoint
class CustomPlanLoadingActivity : LocalizedActivity() {

    lateinit var binding: DataHolder

    private val viewModel: WorkoutViewModel by viewModels()

    var isLoading = false
    var hasNavigated = false

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    // Icon and message shown for each loading step
    val loadingSteps = listOf(
        R.drawable.ic_kind to R.string.custom_plan_one,
        R.drawable.ic_love to R.string.custom_plan_two,
        R.drawable.ic_awesome to R.string.custom_plan_three,
        R.drawable.ic_good to R.string.custom_plan_four,
    )

    override fun onBackPressed() {
        // Comparing the nullable value with false means back is ignored both while loading is true
        // and before any value has been posted.
        if (viewModel.loadingData.value == false) {
            super.onBackPressed()
        }
    }

    /**
     * Set by the first initLayout call so the component lookups are not repeated.
     */
    private var injected = false

    // Fills the injected fields from the app component, once
    override fun initLayout() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as app.di.AppComponent).appModule
            registerFirebaseEvents = component.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = component.preferenceRepository.get() as AppEventTracker
            remoteConfig = component.remoteConfig.get() as FirebaseRemoteConfig
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_loading_plan, null, false)

        // Finds a child of the inflated layout, failing when the layout lacks it
        fun requireChild(id: Int): View =
            com.bumptech.glide.e_2.o(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each child must exist and have the type it is cast to, or creation fails here.
        val loadingGif = requireChild(R.id.loadingGif) as ImageView
        val progressBarContainer = requireChild(R.id.progressBarContainer) as CircularProgressIndicator
        val loadingText = requireChild(R.id.loadingText) as TextView
        // titleText is only checked for presence and type; the view is not kept.
        requireChild(R.id.titleText) as TextView

        val root = view as ConstraintLayout
        // Positional arguments, in the order of the DataHolder constructor.
        binding = DataHolder(
            23,
            root,
            loadingGif,
            progressBarContainer,
            loadingText,
        )

        setContentView(root)
        // Status bar styling here comes after setContentView, whereas the custom-plan screen sets
        // it before inflating.
        AppHelpers.setStatusBarColorAndIcons(this, R.color.main_color)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)

        // Started before the observer is added; LiveData still delivers the latest value once the
        // activity is started.
        viewModel.loadProfile()

        registerFirebaseEvents.registerSimpleEvent("create_custom_plan_screen")
        registerMetaEvents.logScreenEvent("create_custom_plan_screen")

        viewModel.loadingData.observe(this) {
            // This runs when loading has finished; the screen closes once the steps animation has
            // also ended (hasNavigated is set by the animation).
            if (it == false) navigateToHome()
        }

        // Runs in lifecycleScope on the main dispatcher alongside the load, and is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.root.showStepsAnimation()
        }
    }
}
