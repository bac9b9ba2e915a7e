/*
 * Click listener that routes a tap on a HistoryAdapter view to one of the adapter's two callbacks,
 * chosen by kind.
 */
package app.workout.ui;

import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
  public final int kind;
  public final HistoryAdapter owner;


  public DialogClickListener2(HistoryAdapter owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // Kinds 0 to 6 and 8 invoke onLandingPageClicked, while kind 7 and the default invoke
    // onInfoClicked, each with its own fixed pair of ints.
    switch (this.kind) {
      case 0:
        owner.onLandingPageClicked.invoke();
        break;
      case 1:
        owner.onLandingPageClicked.invoke();
        break;
      case 2:
        owner.onLandingPageClicked.invoke();
        break;
      case 3:
        owner.onLandingPageClicked.invoke();
        break;
      case 4:
        owner.onLandingPageClicked.invoke();
        break;
      case 5:
        owner.onLandingPageClicked.invoke();
        break;
      case 6:
        owner.onLandingPageClicked.invoke();
        break;
      case 7:
        this.owner.onInfoClicked.invoke(2132020055, 2132020059);
        break;
      case 8:
        owner.onLandingPageClicked.invoke();
        break;
      default:
        // Reached for kind 9 and above and for any negative kind.
        this.owner.onInfoClicked.invoke(2132020057, 2132020061);
        break;
    }
    return;
  }
}
