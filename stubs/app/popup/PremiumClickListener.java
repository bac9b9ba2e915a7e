// Stand-in for the renamed drop-down list popup (Material's auto-complete popup) whose item clicks app.ui.listeners.MultiClickListener kind 9 forwards; nothing in the tree builds one.
package app.popup;

import android.widget.ListView;

public final class PremiumClickListener {
    public ListView listView;
}
