/*
 * Holds the edit form for one workout plan. The plan comes in through the fragment arguments and
 * is copied into the name and details fields, and EditWorkoutPlanClickListener handles both
 * buttons. That listener reads binding, workoutPlan, the trackers, firebaseRemoteConfig and
 * myDbNew straight off this fragment, so onAttach and onCreate must have set them before a button
 * is pressed.
 */
package app.teldavex

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import appsflyer.AppsFlyerEventTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import dagger.hilt.android.AndroidEntryPoint
import app.db.DatabaseHelper
import databinding.FragmentBodyInfoBinding
import dialogbuilder.AlertDialogBuilder
import app.analytics2.FirebaseEventLogger
import javax.inject.Inject
import app.events2.AppEventTracker

@AndroidEntryPoint
class EditWorkoutPlanDialog : DialogFragment() {
    lateinit var binding: FragmentBodyInfoBinding
    /**
     * Set only in onCreate. An empty id marks a new plan, which the click listener saves as an
     * add, logs with ADD_WORKOUT_EVENT and publishes as true.
     */
    lateinit var workoutPlan: WorkoutPlan

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    @Inject
    lateinit var registerAppFlyerEvents: AppsFlyerEventTracker
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var myDbNew: DatabaseHelper

    /** The @Inject fields, from the host's component (no annotation processor runs). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // All five injected fields are taken from the same appModule root here, so they are ready
        // before onCreate and onCreateDialog use them.
        val root = (injection.f_2(this).a() as app.di.SubComponent).appModule
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
        registerAppFlyerEvents = root.attributionTracker.get() as AppsFlyerEventTracker
        firebaseRemoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
        myDbNew = root.createDatabaseHelper()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, workoutPlan stays uninitialized, and onCreateDialog then throws when
        // it reads workoutPlan.name.
        arguments?.let {
            // Get the workout plan from the arguments
            workoutPlan = it.getSerializable(WORKOUT_PLAN_KEY) as WorkoutPlan
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        registerFirebaseEvents.registerSimpleEvent(WORKOUT_PLAN_SCREEN_EVENT)
        registerMetaEvents.logScreenEvent(WORKOUT_PLAN_SCREEN_EVENT)
        // A fragment with no activity gets the IllegalStateException below instead of a dialog.
        return activity?.let { activity ->
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialogBuilder(activity, R.style.AlertDialogPropagarTheme)

            binding = FragmentBodyInfoBinding.inflate(layoutInflater)

            // Set the workout plan data to the input fields
            binding.name.setText(workoutPlan.name)
            binding.details.setText(workoutPlan.details)

            // Set the dialog layout
            builder.setView(binding.root)

            // Set the dialog title
            builder
                .setTitle(R.string.workout)

                // OK button
                .setPositiveButton(R.string.yes, EditWorkoutPlanClickListener(this, EditWorkoutPlanClickListener.BUTTON_OK))

                // Cancel button
                .setNegativeButton(R.string.no, EditWorkoutPlanClickListener(this, BUTTON_CANCEL))
            // Create the dialog
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        private const val WORKOUT_PLAN_KEY = "workoutPlan"
        const val ADD_WORKOUT_EVENT = "add_workout"
        const val EDIT_WORKOUT_EVENT = "edit_workout"

        /**
         * The click listener publishes a result under this key: true for an added plan, false for
         * an edited one.
         */
        const val EDIT_WORKOUT_PLAN_DIALOG_WORKOUT_ADD: String = "EditWorkoutPlanDialog2 add"
        const val LIMIT_KEY = "limit_workout_plan_key"

        const val  OLD_PREMIUM_MY_WORKOUTS_VERSION = "old_premium_my_workouts_version"
        /**
         * Compared with the remote OLD_PREMIUM_MY_WORKOUTS_VERSION value. Only a non-pro user who
         * gets exactly V1 skips the plan-count limit. That user is sent to the landing page
         * instead when any saved plan has tag_app_workout equal to -1.
         */
        const val  MY_WORKOUTS_VERSION_V1 = "V1"
        /**
         * Any value other than BUTTON_OK makes the listener just dismiss the dialog.
         */
        private const val  BUTTON_CANCEL= 1

        const val  WORKOUT_PLAN_SCREEN_EVENT = "workout_plan_screen"
    }
}
