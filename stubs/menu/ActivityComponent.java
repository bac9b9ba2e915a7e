// Stand-in for the menu builder of the navigation bar (NavMenuView's menu): hands on to appcompat's MenuBuilder.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import java.util.ArrayList;

public class ActivityComponent extends MenuBuilder {
    public ActivityComponent(Context context) {
        super(context);
    }

    /** The visible items, which the menu view lays out. */
    public ArrayList<MenuItemImpl> getItems() {
        return getVisibleItems();
    }
}
