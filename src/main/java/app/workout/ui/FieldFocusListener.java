/*
 * Focus listener that forwards each focus gain or loss on a series input field to
 * SeriesViewHolder.handleFocusChange for its item.
 */
package app.workout.ui;

import android.util.Log;
import android.view.View;

import app.workout3.SeriesExerciseModel;

public final class FieldFocusListener implements View.OnFocusChangeListener {
  public final int kind;
  public final SeriesViewHolder presenter;
  public final SeriesExerciseModel item;


  public FieldFocusListener(SeriesViewHolder presenter, SeriesExerciseModel item, int kind) {
    this.kind = kind;
    this.presenter = presenter;
    this.item = item;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    // Only kind 1 passes false as the third argument, and kinds 0, 2 and any other value pass
    // true. Kind 0 forwards without logging, while the rest first log a line under the TAG_series
    // tag that names the field.
    switch (this.kind) {
      case 0 -> this.presenter.handleFocusChange(this.item, hasFocus, true);
      case 1 -> {
        Log.d("TAG_series", "setupFocusListeners: loadsEditText.onFocusChangeListener");
        this.presenter.handleFocusChange(this.item, hasFocus, false);
      }
      case 2 -> {
        Log.d("TAG_series", "setupFocusListeners: valueEditText.onFocusChangeListener");
        this.presenter.handleFocusChange(this.item, hasFocus, true);
      }
      default -> {
        Log.d("TAG_series", "setupFocusListeners: valueWeightWeightEditText.onFocusChangeListener");
        this.presenter.handleFocusChange(this.item, hasFocus, true);
      }
    }
    return;
  }
}
