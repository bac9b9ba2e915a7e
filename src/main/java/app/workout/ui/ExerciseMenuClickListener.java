/*
 * Click listener for a historic exercise row in HistoryAdapter. Kinds 0 to 5 each pick one entry
 * of the exercise's recordList, read that entry's recordType ordinal and pass the fixed pair of
 * ints for that ordinal to the adapter's onInfoClicked. Any other kind hands the whole exercise to
 * the adapter's item-click callback.
 */
package app.workout.ui;

import android.view.View;

import app.workout3.HistoricExerciseModel;

public final class ExerciseMenuClickListener implements View.OnClickListener {
  public final int kind;
  public final HistoricExerciseModel exercise;
  public final HistoryAdapter owner;


  /**
   * The parameter order differs from the two-argument constructor below, because here the exercise
   * comes before the owner.
   */
  public ExerciseMenuClickListener(HistoricExerciseModel exercise, HistoryAdapter owner, int kind) {
    this.kind = kind;
    this.exercise = exercise;
    this.owner = owner;
  }

  // Click on the exercise itself rather than on one of its records.
  public ExerciseMenuClickListener(HistoryAdapter owner, HistoricExerciseModel exercise) {
    this.kind = 6;
    this.owner = owner;
    this.exercise = exercise;
  }

  @Override
  public final void onClick(View v) {
    // Shared by the cases below, and each of them assigns it before reading it.
    int ordinal;
    switch (this.kind) {
      case 0:
        // Ordinals 0, 1 and 2 each map to their own pair, and any higher ordinal matches no case,
        // so the click does nothing.
        switch (exercise.recordList.get(0).recordType.ordinal()) {
          case 0:
            owner.onInfoClicked.invoke(2132020057, 2132020061);
            break;
          case 1:
            owner.onInfoClicked.invoke(2132020056, 2132020060);
            break;
          case 2:
            owner.onInfoClicked.invoke(2132020054, 2132020052);
        }
        break;
      case 1:
        // Kinds 1 and 3 read record 0, kinds 2 and 4 read record 1 and kind 5 reads record 2, and
        // each maps that record's ordinal exactly as kind 0 does.
        ordinal = exercise.recordList.get(0).recordType.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal == 2) {
              owner.onInfoClicked.invoke(2132020054, 2132020052);
            }
          } else {
            owner.onInfoClicked.invoke(2132020056, 2132020060);
          }
        } else {
          owner.onInfoClicked.invoke(2132020057, 2132020061);
        }
        break;
      case 2:
        // Needs at least two records, otherwise get throws IndexOutOfBoundsException.
        ordinal = exercise.recordList.get(1).recordType.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal == 2) {
              owner.onInfoClicked.invoke(2132020054, 2132020052);
            }
          } else {
            owner.onInfoClicked.invoke(2132020056, 2132020060);
          }
        } else {
          owner.onInfoClicked.invoke(2132020057, 2132020061);
        }
        break;
      case 3:
        ordinal = exercise.recordList.get(0).recordType.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal == 2) {
              owner.onInfoClicked.invoke(2132020054, 2132020052);
            }
          } else {
            owner.onInfoClicked.invoke(2132020056, 2132020060);
          }
        } else {
          owner.onInfoClicked.invoke(2132020057, 2132020061);
        }
        break;
      case 4:
        ordinal = exercise.recordList.get(1).recordType.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal == 2) {
              owner.onInfoClicked.invoke(2132020054, 2132020052);
            }
          } else {
            owner.onInfoClicked.invoke(2132020056, 2132020060);
          }
        } else {
          owner.onInfoClicked.invoke(2132020057, 2132020061);
        }
        break;
      case 5:
        // Needs at least three records. For example, kind 5 with a third record of ordinal 1
        // invokes the second of the three pairs.
        ordinal = exercise.recordList.get(2).recordType.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal == 2) {
              owner.onInfoClicked.invoke(2132020054, 2132020052);
            }
          } else {
            owner.onInfoClicked.invoke(2132020056, 2132020060);
          }
        } else {
          owner.onInfoClicked.invoke(2132020057, 2132020061);
        }
        break;
      default:
        // Reached for kind 6, which the two-argument constructor sets, and for any other value
        // outside 0 to 5.
        owner.getItemClicked().invoke(exercise);
    }
    return;
  }
}
