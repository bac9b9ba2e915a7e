/*
 * View holder that adds nothing to BaseViewHolder and looks up no child views.
 */
package app.workout.ui;

import android.view.View;

import app.recycler.BaseViewHolder;

public final class EmptyViewHolder extends BaseViewHolder {
  public EmptyViewHolder(View view) {
    super(view);
  }
}
