/*
 * Runs a two-stage guided tour on the freestyle workout screen, moving one stage forward each time
 * the current overlay is tapped. Each click closes the overlay this listener was built with. It
 * then builds a new overlay anchored to a view in the activity's binding, fills its texts from
 * string resources and shows it. Finally it attaches the next handler to the overlay's root
 * layout. Stage 0 passes control to a new listener with step 1, and every other step passes it to
 * NavigationClickListener with 14, which ends this class's chain.
 */
package app.freestyle.ui

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.exercise.tabs.NavigationClickListener
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import app.tutorial.TutorialOverlay
import app.tutorial.TutorialOverlayBuilder

/**
 * The tutorial passed in must be the overlay now on screen, because onClick closes it before
 * opening the next one. Step picks which overlay follows.
 */
class TutorialStepListener(val tutorial: TutorialOverlay, val  activity:FreestyleWorkoutActivity, val step:Int) :View.OnClickListener {
    override fun onClick(v: View?) {

        // Step 0 points at the menu flow, any other step at the start-workout flow.
        when(step){
            // The isShowing check means an overlay that has already closed is not dismissed a
            // second time. Closing it first keeps the old and new overlays from stacking.
            0->{ if (tutorial.isShowing) tutorial.dismiss()


                // This local val hides the constructor's tutorial, so from here on every listener
                // below gets the new overlay.
                val tutorial = TutorialOverlayBuilder(activity).setAnchor(activity.binding.viewTutorialMenuFlow)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)

                    .setDrawOverlay(false)
                    .setHighlightTarget(true)
                    .setMarkerType(2)
                    .setRevealRadius()
                    .setDismissOnTap(true)
                    .setShowArrow(false)
                    .setCircleRadius(40f)
                    .setCircleColor(activity.resources.getColor(R.color.orange_dark))
                    .setTextColor(activity.resources.getColor(R.color.orange_dark))
                    .build()



                val tutorialTV = tutorial.overlayView.findViewById<TextView>(R.id.overlay_title)
                val instructionsTV = tutorial.overlayView.findViewById<TextView>(R.id.overlay_description)
                val skipButton = tutorial.overlayView.findViewById<TextView>(R.id.overlay_button_text)
                tutorialTV.setText(activity.getString(R.string.tutorialWorkoutSetFinishedTitle))
                instructionsTV.setText(activity.getString(R.string.tutorial_workout_set_finished_instruction))
                // The skip text leaves this chain and gives the new overlay to
                // NavigationClickListener with 13.
                skipButton.setOnClickListener(NavigationClickListener(tutorial,13))

                tutorial.show()
                // The root layout is looked up only after show(). Tapping anywhere on it runs this
                // class again with step 1, which builds the start-workout overlay.
                val tutorialStep= tutorial.overlayView.findViewById<ConstraintLayout>(R.id.main)
                tutorialStep.setOnClickListener(TutorialStepListener(tutorial,activity,1))


            }
            else->{ if (tutorial.isShowing) tutorial.dismiss()


                // This is built the same way as stage 0, except the anchor is the start-workout
                // view and the gravity is TOP.
                val tutorial = TutorialOverlayBuilder(activity).setAnchor(activity.binding.viewTutorialStartWorkoutFlow)
                    .setGravity(Gravity.TOP)
                    .setCancelable(false)

                    .setDrawOverlay(false)
                    .setHighlightTarget(true)
                    .setMarkerType(2)
                    .setRevealRadius()
                    .setDismissOnTap(true)
                    .setShowArrow(false)
                    .setCircleRadius(40f)
                    .setCircleColor(activity.resources.getColor(R.color.orange_dark))
                    .setTextColor(activity.resources.getColor(R.color.orange_dark))
                    .build()


                val tutorialTV = tutorial.overlayView.findViewById<TextView>(R.id.overlay_title)
                val instructionsTV = tutorial.overlayView.findViewById<TextView>(R.id.overlay_description)
                val skipButton = tutorial.overlayView.findViewById<TextView>(R.id.overlay_button_text)
                val okButton = tutorial.overlayView.findViewById<TextView>(R.id.overlay_ok)
                // The skip text that stage 0 wired to 13 is hidden here, and the ok text is filled
                // in instead.
                skipButton.visibility= View.GONE
                tutorialTV.setText(activity.getString(R.string.tutorialWorkoutStartTitle))
                instructionsTV.setText(activity.getString(R.string.tutorial_workout_set_finished_instruction_two))
                okButton.setText(activity.getString(R.string.tutorial_workout_set_finished_instruction_three))

                tutorial.show()
                val tutorialStep= tutorial.overlayView.findViewById<ConstraintLayout>(R.id.main)
                // A tap on the root now goes to NavigationClickListener with 14, so no further
                // TutorialStepListener is created.
                tutorialStep.setOnClickListener(NavigationClickListener(tutorial,14))
            }
        }

    }
}
