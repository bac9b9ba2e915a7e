/*
 * Concrete AbstractRelativeBinding that adds a static map from view ids to indexes and a
 * dirty-flag word guarded by the instance lock. X clears the flag, b0 reports whether it is
 * nonzero, and d0 sets it to 1 and then calls g0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import N1.b_2;

public final class RelativeContentBinding extends AbstractRelativeBinding {

    /**
     * Maps 27 view ids to the indexes 5 through 31, one entry each, built once when the class
     * loads.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Every read or write of this field in the three overrides happens inside synchronized(this),
     * so callers on different threads see one value. It starts at 0.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363683,5);
        viewIdMap.put(2131363702,6);
        viewIdMap.put(2131363211,7);
        viewIdMap.put(2131364178,8);
        viewIdMap.put(2131363239,9);
        viewIdMap.put(2131364391,10);
        viewIdMap.put(2131364020,11);
        viewIdMap.put(2131364295,12);
        viewIdMap.put(2131364147,13);
        viewIdMap.put(2131362943,14);
        viewIdMap.put(2131363651,15);
        viewIdMap.put(2131364386,16);
        viewIdMap.put(2131362978,17);
        viewIdMap.put(2131364245,18);
        viewIdMap.put(2131363682,19);
        viewIdMap.put(2131362293,20);
        viewIdMap.put(2131362900,21);
        viewIdMap.put(2131364672,22);
        viewIdMap.put(2131363194,23);
        viewIdMap.put(2131362101,24);
        viewIdMap.put(2131364679,25);
        viewIdMap.put(2131364061,26);
        viewIdMap.put(2131363193,27);
        viewIdMap.put(2131364774,28);
        viewIdMap.put(2131364772,29);
        viewIdMap.put(2131364791,30);
        viewIdMap.put(2131364773,31);
    }

    @Override
    public final void X() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void d0() {
        // The flag is set under the lock, and g0 is called only after the lock is released.
        synchronized (this) {
            dirtyFlags = 1;
        }
        g0();
    }

    public RelativeContentBinding(b_2 bindingComponent, View root, RelativeLayout headerLayout,
            RelativeLayout contentLayout, LinearLayout footerLayout, View divider) {
        super(bindingComponent, root, headerLayout, contentLayout, footerLayout, divider);
    }
}
