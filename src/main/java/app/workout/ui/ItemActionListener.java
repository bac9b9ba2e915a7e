/*
 * Callback pair that ItemClickListener calls to edit or remove an ExerciseModel.
 */
package app.workout.ui;

import app.workout3.ExerciseModel;

public interface ItemActionListener {
  void onEdit(ExerciseModel imageModel);

  void onRemove(ExerciseModel imageModel);
}
