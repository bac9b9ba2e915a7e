/*
 * Shows the exercise search screen. onCreateView inflates and binds the layout, gets the view
 * model and wires the muscle picker. It then adapts the screen to night mode, the user's premium
 * state and two remote-config flags, and logs a screen view. onViewCreated runs after it, relies
 * on the binding it set, and attaches the up, premium and system-back handlers. Premium state
 * comes from shared preferences keyed by the package name plus a stored expiry timestamp.
 */
package app.exercise.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.hilt.android.AndroidEntryPoint
import injection.FragmentContextWrapper

import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.firebase.database.android.e_2

import app.analytics2.FirebaseEventLogger
import app.backpress.BackPressCallback
import app.billing2.AppHelpers
import app.workout.ui.ItemActionListener
import app.workout3.ExerciseModel
import app.muscle.MuscleSelector
import app.util6.WorkoutUtils
import app.events2.AppEventTracker
import app.exercise2.ExerciseSearchViewModel

import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
class SearchExerciseFragment : app.evrotix.fragment.BaseFragment(), ItemActionListener {

    lateinit var searchExerciseViewModel: ExerciseSearchViewModel
    /**
     * Assigned in onCreateView and read in onViewCreated, so onCreateView must run first.
     */
    private lateinit var binding: LayoutBinding

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        AppHelpers.applyStatusBarColor(activity, R.color.md_theme_surface)

        val view = layoutInflater.inflate(R.layout.layout, container, false)

        binding = LayoutBinding.bind(view)
        // Scoped to this fragment, so the view model survives configuration changes but is cleared
        // when the fragment is finally removed.
        searchExerciseViewModel = ViewModelProvider(this)[ExerciseSearchViewModel::class.java]
        searchExerciseViewModel.visualizationType

        val muscleSelector = MuscleSelector()
        // Kind 18 is the add-exercise dialog's picker; any other kind opens the filter screen for the tapped muscle.
        muscleSelector.setUp(context as FragmentContextWrapper?, binding.root as ConstraintLayout, e_2(this, 0))

        // The muscle image is dimmed more in night mode
        val uiModeNight: Int? = requireActivity().resources.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )
        // Anything other than night-yes takes the day alpha, including an undefined mode or a null
        // configuration.
        if (uiModeNight != Configuration.UI_MODE_NIGHT_YES) {
            binding.tertiaryView.tertiary.alpha = 0.9f
        } else {
            binding.tertiaryView.tertiary.alpha = 0.5f
        }

        val sharedPref =
            requireContext().getSharedPreferences(
                requireContext().packageName, Context.MODE_PRIVATE
            )

        // Expiry time in epoch milliseconds; the -1 default makes the time check below fail when
        // nothing is stored.
        val dataTimeStamp =
            WorkoutUtils.readLongPref(requireContext(), 0, "data_codigo_ativacao", -1L)

        val calendar = Calendar.getInstance()
        val utcTimestamp = calendar.timeInMillis
        // Premium holds if the expiry lies in the future or either the lifetime flag or the PRO
        // flag is set. For example, an expiry 1,000 ms ahead of now gives true, while the default
        // -1 leaves the result to the two flags.
        val isPremiumNotExpired =
            utcTimestamp < dataTimeStamp || sharedPref.getBoolean("isLifetimePro", false) ||
                    sharedPref.getBoolean("isPRO", false)

        val showSubscriptionButtons =
            firebaseRemoteConfig.getBoolean("show_button_subscribe_toolbar")

        // The subscribe button shows only for non-premium users when the remote flag is on; every
        // other combination hides it.
        if (!isPremiumNotExpired && showSubscriptionButtons) {
            binding.primaryView.visibility = View.VISIBLE
        } else {
            binding.primaryView.visibility = View.GONE
        }

        val fab = binding.root.findViewById<View>(R.id.tertiary_view)
        fab?.apply {
            // If the view's params are not ConstraintLayout params, the whole block is skipped and
            // both rotate buttons keep their inflated visibility.
            val fabLp = layoutParams as? ConstraintLayout.LayoutParams ?: return@apply
            val rotateButtonVersion =
                firebaseRemoteConfig.getString("rotate_button_muscle_screen_version")
            // Any value other than exactly "V1" selects the second variant with the smaller
            // offset.
            if (rotateButtonVersion == "V1") {
                binding.secondaryView.visibility = View.VISIBLE
                binding.quaternaryView.visibility = View.GONE
                // The negative dp value is converted to pixels for the current screen density,
                // shifting the view upward. For example, -150 dp at density 2.0 becomes -300 px.
                fabLp.topMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, -150F, context.resources.displayMetrics
                    ).toInt()
                // Reassigning the params and requesting layout makes the changed margin take
                // effect.
                layoutParams = fabLp
                requestLayout()
            } else {
                binding.secondaryView.visibility = View.GONE
                binding.quaternaryView.visibility = View.VISIBLE
                fabLp.topMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, -100F, context.resources.displayMetrics
                    ).toInt()
                layoutParams = fabLp
                requestLayout()
            }
        }


        // The same screen name goes to both trackers each time the view is created.
        registerFirebaseEvents.registerSimpleEvent("search_exercise_screen")
        registerMetaEvents.logScreenEvent("search_exercise_screen")



        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppHelpers.applyStatusBarColor(activity, R.color.md_theme_surface)

        binding.auxView.setOnClickListener {
            // Returns to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }

        binding.primaryView.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment2_to_premium_nav)
        }

        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so
        // re-created views do not stack duplicate handlers.
        activity?.let {
            it.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner, BackPressCallback(this, 7)
            )
        }
    }

    override fun onEdit(exerciseModel: ExerciseModel) {

    }

    override fun onRemove(exerciseModel: ExerciseModel) {

    }

}
