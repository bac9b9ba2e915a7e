/*
 * Popup menu item holder that passes its view and dismiss callback straight to
 * PopupMenuItemViewHolder.
 */
package app.popup;

import menu.PopupDismissCallback;

import android.view.View;

public final class ItemViewHolder extends PopupMenuItemViewHolder {
    public ItemViewHolder(View view, PopupDismissCallback popupDismissCallback) {
        super(view, popupDismissCallback);
    }
}
