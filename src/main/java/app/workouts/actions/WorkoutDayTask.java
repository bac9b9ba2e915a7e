/*
 * Runs one of three deferred steps on the workout day list screen, chosen by the index: showing
 * the tutorial when no days exist, scrolling to the bottom, or pulsing the last list row.
 */
package app.workouts.actions;

import app.workout.exercises.WorkoutDayViewHolder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;

import app.recycler.BaseViewHolder;

public final class WorkoutDayTask implements Runnable {
  public final int index;
  public final WorkoutDayListActivity activity;

  public WorkoutDayTask(@NonNull WorkoutDayListActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public void run() {
    switch (this.index) {
      case 0 -> {
        try {
          // Blocks whichever thread runs this task for 500 ms before checking the day list; an
          // interrupt skips the check and only prints the trace.
          Thread.sleep(500);

          if (activity.getWorkoutDays().size() == 0) {
            activity.showTutorial();
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      case 1 -> {
        // The first child's height is at least the largest scroll offset, so passing it as the
        // target y brings the view to its bottom.
        int childHeight = activity.binding.scrollView.getChildAt(0).getHeight();
        activity.binding.scrollView.smoothScrollTo(0, childHeight);
      }
      default -> {
        int pos = activity.adapter.getItemCount() - 1;
        // An empty adapter gives -1 and is skipped; a row that is not laid out gives no holder and
        // fails the instanceof check.
        if (pos >= 0) {
          Object vh = activity.binding.recyclerView.findViewHolderForAdapterPosition(pos);
          if (vh instanceof WorkoutDayViewHolder) {
            WorkoutDayViewHolder holder = (WorkoutDayViewHolder) vh;

            // Start repeating pulse-like fade animation
            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.contentView,
                "alpha",
                0.4f, 1f);
            animator.setDuration(300);
            animator.setRepeatCount(2);
            // With two repeats in reverse mode the alpha goes 0.4 to 1 to 0.4 to 1, three 300 ms
            // legs or 900 ms in all, before the end listener fades it to 1 again.
            animator.setRepeatMode(ValueAnimator.REVERSE);

            animator.addListener(new FadeInEndListener(holder, 0));
            animator.start();
          }
        }
      }
    }
  }
}
