/*
 * Kotlin no-argument function that opens the owning ExerciseListAdapter's landing page for every
 * kind value.
 */
package app.workout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {

    public final int kind;
    public final ExerciseListAdapter owner;

  public UnitCallback(ExerciseListAdapter owner, int kind) {
      this.owner = owner;
      this.kind = kind;
  }

    @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0 -> ExerciseListAdapter.openLandingPage(owner);
      case 1 -> ExerciseListAdapter.openLandingPage(owner);
      case 2 -> ExerciseListAdapter.openLandingPage(owner);
      default -> ExerciseListAdapter.openLandingPage(owner);
    }
    // Returns the Unit singleton, as a Kotlin function with a Unit result does.
    return Unit.INSTANCE;
  }
}
