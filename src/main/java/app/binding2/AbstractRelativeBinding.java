/*
 * Abstract holder for a relative-layout screen's four views. The constructor passes the component,
 * the root and 0 to the superclass and keeps the header, content, footer and divider views as
 * final fields. RelativeContentBinding extends it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import N1.b_2;
import N1.f_2;

public abstract class AbstractRelativeBinding extends f_2 {

    public final RelativeLayout contentLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final View divider;

    public AbstractRelativeBinding(b_2 component, View root, RelativeLayout headerLayout, RelativeLayout contentLayout, LinearLayout footerLayout, View divider) {
        super(component, root, 0);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
    }
}
