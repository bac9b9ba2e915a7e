package popup;

import widget.PopupListView;

/**
 * A popup that can be shown, dismissed and asked whether it is showing.
 */
public interface Dismissible {

  void show();

  void dismiss();

  boolean isShowing();

  PopupListView getAnchor();
}
