// Stand-in for Material's navigation-bar menu view base, under the name NavMenuView extends: a FrameLayout
// holding the menu, its presenter, the label visibility mode and the selected position.
package navigation;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuPresenter;

import menu.ActivityComponent;

public abstract class ApplyClickListener extends FrameLayout {
    public ActivityComponent menu;
    public MenuPresenter presenter;
    public int labelVisibilityMode = -1;
    public int selectedItemPosition;

    public ApplyClickListener(Context context) {
        super(context);
        menu = new ActivityComponent(context);
    }

    public ActivityComponent getMenu() {
        return menu;
    }

    public MenuPresenter getPresenter() {
        return presenter;
    }

    public int getLabelVisibilityMode() {
        return labelVisibilityMode;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }
}
