/*
 * Click listener that opens the landing page of the ExerciseListAdapter it holds, whatever kind
 * value it was given.
 */
package app.workout.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
  public final int kind;
  public final ExerciseListAdapter owner;


  public ButtonClickListener(ExerciseListAdapter owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    // Every branch, default included, makes the same call, so kind does not change what a click
    // does.
    switch (this.kind) {
      case 0:
        ExerciseListAdapter.openLandingPage(owner);
        break;
      case 1:
        ExerciseListAdapter.openLandingPage(owner);
        break;
      case 2:
        ExerciseListAdapter.openLandingPage(owner);
        break;
      default:
        ExerciseListAdapter.openLandingPage(owner);
        break;
    }
    return;
  }
}
