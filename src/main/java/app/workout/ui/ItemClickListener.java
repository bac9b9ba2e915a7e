/*
 * Click listener that calls onEdit or onRemove on an ItemActionListener for one ExerciseModel,
 * choosing between them by kind.
 */
package app.workout.ui;

import android.view.View;

import app.workout3.ExerciseModel;

public final class ItemClickListener implements View.OnClickListener {

  public final int kind;
  public final ExerciseModel item;
  /**
   * Typed as Object, but it is only set from the constructor's ItemActionListener, so the casts in
   * onClick always succeed.
   */
  public final Object listener;

  public ItemClickListener(ItemActionListener listener, ExerciseModel item, int kind) {
    this.kind = kind;
    this.listener = listener;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    // Even kinds 0 to 6 call onEdit, while odd kinds 1 to 5 and every other value, such as 7 or
    // -1, call onRemove.
    switch (this.kind) {
      case 0:
        ((ItemActionListener) this.listener).onEdit(item);
        break;
      case 1:
        ((ItemActionListener) this.listener).onRemove(item);
        break;
      case 2:
        ((ItemActionListener) this.listener).onEdit(item);
        break;
      case 3:
        ((ItemActionListener) this.listener).onRemove(item);
        break;
      case 4:
        ((ItemActionListener) this.listener).onEdit(item);
        break;
      case 5:
        ((ItemActionListener) this.listener).onRemove(item);
        break;
      case 6:
        ((ItemActionListener) this.listener).onEdit(item);
        break;
      default:
        ((ItemActionListener) this.listener).onRemove(item);
        break;
    }
  }
}
