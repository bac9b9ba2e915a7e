/*
 * Drives a chain of tutorial overlays over the workout assistant screen. Each click hides the
 * overlay this listener holds, if it is visible, then builds and shows a new overlay for the step
 * chosen by index. Index 1 anchors on the first row of series_rv and leads to 2. Index 2 anchors
 * on tutorial_view_fssw and leads to 3, which the default branch handles by showing the zero step
 * on start_pause_timer_rv and leading to 0. Index 0 anchors on tutorial_view_workout_assistant and
 * hands its next button to a NavigationClickListener. Every step uses the same builder settings.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity;

import app.exercise.tabs.NavigationClickListener;

import app.tutorial.TutorialOverlay;
import app.tutorial.TutorialOverlayBuilder;

public final class TutorialStepClickListener implements View.OnClickListener {
    public final int index;

    public final WorkoutAssistantActivity activity;

    /**
     * The overlay of the previous step, hidden at the start of a click. Each step passes its newly
     * built overlay to the listener for the following step.
     */
    public final TutorialOverlay tutorial;

    public TutorialStepClickListener(WorkoutAssistantActivity workoutAssistantActivity, TutorialOverlay tutorialOverlay, int index) {
        this.index = index;
        this.activity = workoutAssistantActivity;
        this.tutorial = tutorialOverlay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                WorkoutAssistantActivity workoutAssistantActivity = this.activity;
                TutorialOverlay tutorialOverlay = this.tutorial;
                // Hiding first keeps the previous step from staying up under the new one; an
                // overlay already hidden is left alone.
                if (tutorialOverlay.isVisible()) {
                    tutorialOverlay.hide();
                }
                View anchor = workoutAssistantActivity.findViewById(R.id.tutorial_view_workout_assistant);
                // The four branches repeat this builder setup value for value, so the steps look
                // alike only while all four copies match.
                TutorialOverlayBuilder builder = new TutorialOverlayBuilder(workoutAssistantActivity);
                builder.anchor = anchor;
                builder.position = 48;
                builder.clickOutsideDismiss = false;
                builder.dismissOnClick = false;
                builder.animated = true;
                builder.highlightStyle = 2;
                // prepare() runs after the anchor, position, dismiss, animation and
                // highlight-style fields are set and before the pulse, arrow, radius and colour
                // fields. Only the first group is in place when it runs.
                builder.prepare();
                builder.pulseAnimation = true;
                builder.showArrow = false;
                builder.highlightRadius = 40.0f;
                // Background and highlight both use the same low-opacity colour resource.
                builder.backgroundColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                builder.highlightColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                TutorialOverlay overlay = builder.build();
                // The overlay's content view must contain title, description, next_label and skip
                // views. Otherwise findViewById returns null and the setText calls below throw.
                TextView titleView = (TextView) overlay.contentView.findViewById(R.id.title);
                TextView descriptionView = (TextView) overlay.contentView.findViewById(R.id.description);
                TextView nextLabelView = (TextView) overlay.contentView.findViewById(R.id.next_label);
                TextView skipView = (TextView) overlay.contentView.findViewById(R.id.skip);
                titleView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_first_step_title));
                descriptionView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_first_step_description));
                nextLabelView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_first_step_cta));
                // This is the only step that hides the skip view instead of labelling it, so next
                // is its only way forward.
                skipView.setVisibility(View.GONE);
                overlay.show();
                // Here the chain of step listeners ends: next goes to a NavigationClickListener
                // instead of another step, and it is wired after show().
                overlay.contentView.findViewById(R.id.next).setOnClickListener(new NavigationClickListener(overlay, 19));
                return;
            }
            case 1: {
                WorkoutAssistantActivity workoutAssistantActivity = this.activity;
                TutorialOverlay tutorialOverlay = this.tutorial;
                if (tutorialOverlay.isVisible()) {
                    tutorialOverlay.hide();
                }
                // Requires series_rv to have at least one laid-out child. With none, getChildAt(0)
                // returns null and the next line throws.
                View childAt = ((RecyclerView) workoutAssistantActivity.findViewById(R.id.series_rv)).getChildAt(0);
                // Handing the row its own layout params back makes the platform View request a new
                // layout before the row serves as the anchor.
                childAt.setLayoutParams((ViewGroup.MarginLayoutParams) childAt.getLayoutParams());
                TutorialOverlayBuilder builder = new TutorialOverlayBuilder(workoutAssistantActivity);
                builder.anchor = childAt;
                builder.position = 48;
                builder.clickOutsideDismiss = false;
                builder.dismissOnClick = false;
                builder.animated = true;
                builder.highlightStyle = 2;
                builder.prepare();
                builder.pulseAnimation = true;
                builder.showArrow = false;
                builder.highlightRadius = 40.0f;
                builder.backgroundColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                builder.highlightColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                TutorialOverlay overlay = builder.build();
                TextView titleView = (TextView) overlay.contentView.findViewById(R.id.title);
                TextView descriptionView = (TextView) overlay.contentView.findViewById(R.id.description);
                TextView nextLabelView = (TextView) overlay.contentView.findViewById(R.id.next_label);
                TextView skipView = (TextView) overlay.contentView.findViewById(R.id.skip);
                titleView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_title));
                descriptionView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_description));
                nextLabelView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_cta));
                // Unlike step 0, the skip view stays visible, gets a secondary CTA label and is
                // given its own NavigationClickListener.
                skipView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_cta_secondary));
                overlay.show();
                overlay.contentView.findViewById(R.id.skip).setOnClickListener(new NavigationClickListener(overlay, 21));
                // next chains to index 2 with this new overlay, so that click hides this overlay
                // before building the third step.
                overlay.contentView.findViewById(R.id.next).setOnClickListener(new TutorialStepClickListener(workoutAssistantActivity, overlay, 2));
                return;
            }
            case 2: {
                WorkoutAssistantActivity workoutAssistantActivity = this.activity;
                TutorialOverlay tutorialOverlay = this.tutorial;
                if (tutorialOverlay.isVisible()) {
                    tutorialOverlay.hide();
                }
                View anchor = workoutAssistantActivity.findViewById(R.id.tutorial_view_fssw);
                TutorialOverlayBuilder builder = new TutorialOverlayBuilder(workoutAssistantActivity);
                builder.anchor = anchor;
                builder.position = 48;
                builder.clickOutsideDismiss = false;
                builder.dismissOnClick = false;
                builder.animated = true;
                builder.highlightStyle = 2;
                builder.prepare();
                builder.pulseAnimation = true;
                builder.showArrow = false;
                builder.highlightRadius = 40.0f;
                builder.backgroundColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                builder.highlightColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                TutorialOverlay overlay = builder.build();
                TextView titleView = (TextView) overlay.contentView.findViewById(R.id.title);
                TextView descriptionView = (TextView) overlay.contentView.findViewById(R.id.description);
                TextView nextLabelView = (TextView) overlay.contentView.findViewById(R.id.next_label);
                TextView skipView = (TextView) overlay.contentView.findViewById(R.id.skip);
                titleView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_third_step_title));
                descriptionView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_third_step_description));
                // The third step reuses the second step's CTA strings for both its next and skip
                // labels.
                nextLabelView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_cta));
                skipView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_cta_secondary));
                overlay.show();
                overlay.contentView.findViewById(R.id.skip).setOnClickListener(new NavigationClickListener(overlay, 22));
                // Index 3 has no case of its own and falls to the default branch, which shows the
                // zero step.
                overlay.contentView.findViewById(R.id.next).setOnClickListener(new TutorialStepClickListener(workoutAssistantActivity, overlay, 3));
                return;
            }
            // Reached for index 3 and for any value outside 0 to 2, including negatives.
            default: {
                WorkoutAssistantActivity workoutAssistantActivity = this.activity;
                TutorialOverlay tutorialOverlay = this.tutorial;
                if (tutorialOverlay.isVisible()) {
                    tutorialOverlay.hide();
                }
                View anchor = workoutAssistantActivity.findViewById(R.id.start_pause_timer_rv);
                TutorialOverlayBuilder builder = new TutorialOverlayBuilder(workoutAssistantActivity);
                builder.anchor = anchor;
                builder.position = 48;
                builder.clickOutsideDismiss = false;
                builder.dismissOnClick = false;
                builder.animated = true;
                builder.highlightStyle = 2;
                builder.prepare();
                builder.pulseAnimation = true;
                builder.showArrow = false;
                builder.highlightRadius = 40.0f;
                builder.backgroundColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                builder.highlightColor = workoutAssistantActivity.getResources().getColor(R.color.tutorialScreenPrimaryBackgroundLowOpacity);
                TutorialOverlay overlay = builder.build();
                TextView titleView = (TextView) overlay.contentView.findViewById(R.id.title);
                TextView descriptionView = (TextView) overlay.contentView.findViewById(R.id.description);
                TextView nextLabelView = (TextView) overlay.contentView.findViewById(R.id.next_label);
                TextView skipView = (TextView) overlay.contentView.findViewById(R.id.skip);
                titleView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_zero_step_title));
                descriptionView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_zero_step_description));
                nextLabelView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_cta));
                skipView.setText(workoutAssistantActivity.getString(R.string.exercise_steps_tutorial_second_step_cta_secondary));
                // Skip is wired before show() here, unlike the other branches. Both listeners are
                // attached to the overlay returned by build(), not to this.tutorial.
                overlay.contentView.findViewById(R.id.skip).setOnClickListener(new NavigationClickListener(overlay, 18));
                overlay.show();
                // next goes to index 0, the step anchored on tutorial_view_workout_assistant,
                // which ends the chain.
                overlay.contentView.findViewById(R.id.next).setOnClickListener(new TutorialStepClickListener(workoutAssistantActivity, overlay, 0));
                return;
            }
        }
    }
}
