/*
 * Reads and writes the scroll offset of the view reached through a MaterialEditText, on the x axis
 * when axis is 0 and on y for any other value.
 */
package app.animation.path;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class EditTextScrollAccessor extends Nc.a_2 {
    public final int axis;

    public EditTextScrollAccessor(String property, int axis) {
        super(property);
        this.axis = axis;
    }

    // Calls itself with no exit condition.
    public static void applyScroll(Integer value) {
        applyScroll(value);
    }

    @Override
    public final Object a(MaterialEditText target) {
        switch (axis) {
            case 0:
                {
                    View view = (View) Oc.a_2.f(target).a.get();
                    // With no view, reads give 0 instead of failing.
                    return Integer.valueOf((view == null) ? 0 : view.getScrollX());
                }
            default:
                {
                    View view = (View) Oc.a_2.f(target).a.get();
                    return Integer.valueOf((view == null) ? 0 : view.getScrollY());
                }
        }
    }

    @Override
    public final void b(MaterialEditText target, Float value) {
        // Writes truncate the Float toward zero, so 12.7 scrolls to 12; with no view the write is
        // dropped.
        View view = (View) Oc.a_2.f(target).a.get();
        if (view != null) {
            if (axis == 0) {
                view.setScrollX(value.intValue());
            } else {
                view.setScrollY(value.intValue());
            }
        }
    }
}
