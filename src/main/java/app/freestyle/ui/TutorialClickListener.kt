/*
 * Runs a two-step tutorial overlay for the empty freestyle workout screen. Kind 0 closes the given
 * overlay and shows a first step anchored to viewTutorialMenuFlow. Tapping that step's main layout
 * builds a kind 1 listener holding the new overlay, which closes it and shows a second step
 * anchored to viewTutorialStartWorkoutFlow. The second step hides its skip text, so its way
 * forward is the main-layout tap, handled by NavigationClickListener with code 17.
 */
package app.freestyle.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.exercise.tabs.NavigationClickListener
import app.tutorial.TutorialOverlay
import app.tutorial.TutorialOverlayBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R

class TutorialClickListener(private val tutorial: TutorialOverlay, private val fragment: FreestyleWorkoutFragment, private val kind: Int) : View.OnClickListener{override fun onClick(v: View?) {
    when (kind) {
        0 -> {
            // Checked first so that an overlay already closed is not dismissed again.
            if (tutorial.isShowing()) tutorial.dismiss()
            // binding!! throws NullPointerException once the fragment's binding has been cleared.
            val anchorView = fragment.binding!!.viewTutorialMenuFlow
            val tutorialBuilder = TutorialOverlayBuilder(fragment.context)
            tutorialBuilder.anchorView = anchorView
            // Step one uses gravity 80 and step two uses 48; the rest of the builder setup is the
            // same in both branches.
            tutorialBuilder.gravity = 80
            tutorialBuilder.cancelable = false
            tutorialBuilder.dismissOnOutside = false
            tutorialBuilder.highlightAnchor = true
            tutorialBuilder.style = 2
            // prepare() is called between setting style and setting the arrow, shadow, radius and
            // colour fields, and the second branch repeats this order.
            tutorialBuilder.prepare()
            tutorialBuilder.showArrow = true
            tutorialBuilder.showShadow = false
            tutorialBuilder.radius = 40f
            tutorialBuilder.textColor = fragment.resources.getColor(R.color.colorPrimary)
            tutorialBuilder.borderColor = fragment.resources.getColor(R.color.colorPrimary)
            // build() returns a new overlay, and the views below are looked up by id inside its
            // overlayView.
            val tutorial1 = tutorialBuilder.build()
            val titleText = tutorial1.overlayView.findViewById<TextView>(R.id.tvTitle)
            val contentText = tutorial1.overlayView.findViewById<TextView>(R.id.tvContent)
            val ignoreButton = tutorial1.overlayView.findViewById<TextView>(R.id.tvIgnoreTutorial)
            titleText.text = fragment.getString(R.string.no_exercises_title)
            contentText.text = fragment.getString(R.string.no_exercises_description)
            // The skip text hands this overlay to NavigationClickListener with code 16, a separate
            // path from the main-layout tap.
            ignoreButton.setOnClickListener(
                NavigationClickListener(tutorial1, 16)
            )
            tutorial1.show()
            // Passing tutorial1 lets the kind 1 listener dismiss this step before it shows the
            // next one.
            tutorial1.overlayView.findViewById<ConstraintLayout>(R.id.main_layout_tutorial).setOnClickListener(
                TutorialClickListener(tutorial1, fragment, 1)
            )
        }
        else -> {
            if (tutorial.isShowing()) tutorial.dismiss()
            val anchorView2 = fragment.binding!!.viewTutorialStartWorkoutFlow
            val tutorialBuilder2 = TutorialOverlayBuilder(fragment.context)
            tutorialBuilder2.anchorView = anchorView2
            tutorialBuilder2.gravity = 48
            tutorialBuilder2.cancelable = false
            tutorialBuilder2.dismissOnOutside = false
            tutorialBuilder2.highlightAnchor = true
            tutorialBuilder2.style = 2
            tutorialBuilder2.prepare()
            tutorialBuilder2.showArrow = true
            tutorialBuilder2.showShadow = false
            tutorialBuilder2.radius = 40f
            tutorialBuilder2.textColor = fragment.resources.getColor(R.color.colorPrimary)
            tutorialBuilder2.borderColor = fragment.resources.getColor(R.color.colorPrimary)
            val tutorial2 = tutorialBuilder2.build()
            val titleText = tutorial2.overlayView.findViewById<TextView>(R.id.tvTitle)
            val contentText = tutorial2.overlayView.findViewById<TextView>(R.id.tvContent)
            val ignoreButton = tutorial2.overlayView.findViewById<TextView>(R.id.tvIgnoreTutorial)
            // tvHint is filled only in this second step.
            val hintText = tutorial2.overlayView.findViewById<TextView>(R.id.tvHint)
            ignoreButton.visibility = View.GONE
            titleText.text = fragment.getString(R.string.no_exercises_finish_transition_title)
            contentText.text = fragment.getString(R.string.no_exercises_finish_transition_description)
            hintText.text = fragment.getString(R.string.no_exercises_finish_transition_hint)
            tutorial2.show()
            tutorial2.overlayView.findViewById<ConstraintLayout>(R.id.main_layout_tutorial).setOnClickListener(
                NavigationClickListener(tutorial2, 17)
            )
        }
    }
}
}
