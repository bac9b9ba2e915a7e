package popup;

import app.holder3.u0_2;

/**
 * A popup that can be shown, dismissed and asked whether it is showing.
 */
public interface Dismissible {

  void show();

  void dismiss();

  boolean isShowing();

  u0_2 getAnchor();
}
