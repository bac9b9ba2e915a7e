/*
 * Holds a row's view plus a linear progress indicator and title and count texts; the constructor
 * only passes the view on, so callers assign the fields.
 */
package ui.workout.assistant;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.recycler.BaseViewHolder;

/**
 * ViewHolder with a progress indicator and two labels
 */
public final class ProgressViewHolder extends BaseViewHolder {
  public LinearProgressIndicator progressBar;
  public TextView titleText;
  public TextView countText;

  public ProgressViewHolder(View itemView) {
    super(itemView);
  }
}
