/*
 * Runs once after a layout pass to decide whether a container beside a title is shown. It either
 * hides the container and gives the title a 16 dp bottom padding, or shows the container and
 * clears that padding.
 */
package app.workouts.actions;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;

import download.WorkoutUiUtils;

public final class EllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WorkoutDayListActivity activity;
    public final MaterialTextView titleView;
    public final ConstraintLayout container;

    public EllipsisLayoutListener(@NonNull final WorkoutDayListActivity activity, @NonNull final MaterialTextView titleView, @NonNull final ConstraintLayout container) {
       this.activity = activity;
       this.titleView = titleView;
       this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first keeps later layout passes, including the one caused by the changes
        // below, from running this again.
        titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Hiding needs one or two title lines and no ellipsized characters on the line indexed by
        // the description view's line count minus one; zero lines or three or more show the
        // container.
        if ((titleView.getLineCount() == 1 || titleView.getLineCount() == 2)
                && titleView.getLayout().getEllipsisCount(activity.binding.descriptionView.getLineCount() - 1) == 0) {
            container.setVisibility(View.GONE);
            titleView.setPadding(0, 0, 0, WorkoutUiUtils.dpToPx(activity, 16));
        } else {
            container.setVisibility(View.VISIBLE);
            titleView.setPadding(0, 0, 0, 0);
        }
    }
}
