/*
 * Holds a row's view with a single text field, labelText, which callers assign.
 */
package ui.workout.assistant;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

/**
 * ViewHolder with a single label
 */
public final class HeaderViewHolder extends BaseViewHolder {
  public TextView labelText;

  public HeaderViewHolder(View itemView) {
    super(itemView);
  }
}
