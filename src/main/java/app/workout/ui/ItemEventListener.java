package app.workout.ui;

import app.workout3.ItemFilter;

/**
 * Receives one ItemFilter event from a list row.
 */
public interface ItemEventListener {
  void onAction(ItemFilter event);
}
