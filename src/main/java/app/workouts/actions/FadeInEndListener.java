/*
 * Waits for an animation to end, then fades the holder's content view to full opacity over 300 ms.
 */
package app.workouts.actions;

import app.workout.exercises.WorkoutDayViewHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

public final class FadeInEndListener extends AnimatorListenerAdapter {
  public final int index;
  public final WorkoutDayViewHolder holder;

  public FadeInEndListener(@NonNull WorkoutDayViewHolder holder, int index) {
    this.index = index;
    this.holder = holder;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Both branches run the same fade, so the index does not change the result.
    switch (this.index) {
      case 0 -> holder.contentView.animate().alpha(1f).setDuration(300).start();

      default -> holder.contentView.animate().alpha(1f).setDuration(300).start();
    }
  }
}
