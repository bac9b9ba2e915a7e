// Stand-in for Material's navigation-bar item view base, under the name NavItemView extends: a FrameLayout
// that holds its menu item and names its layout and default margin.
package navigation;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class DoublePickerCallback extends FrameLayout {
    public MenuItemImpl itemData;

    public DoublePickerCallback(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }

    public abstract int getItemDefaultMarginResId();

    public abstract int getItemLayoutResId();
}
