/*
 * A navigation item view that hands DoublePickerCallback fixed resource ids for its item layout
 * and default margin.
 */
package app.ui.nav;

import android.content.Context;

import navigation.DoublePickerCallback;

public final class NavItemView extends DoublePickerCallback {
    @Override
    public int getItemDefaultMarginResId() {
        return 2131165326;
    }

    @Override
    public int getItemLayoutResId() {
        return 2131558545;
    }

    public NavItemView(Context context) {
        super(context);
    }
}
