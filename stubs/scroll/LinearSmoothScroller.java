// Stand-in for RecyclerView's LinearSmoothScroller under the name and decompiled member names the merged
// carousel scroller overrides (b, d, f, g, onTargetFound with a ScrollAction); hands on to androidx's.
package scroll;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each override sends the library's call through b, d, f or g, and targeting through onTargetFound
 * with a ScrollAction, so a subclass overriding those changes the scroll; androidx's
 * LinearSmoothScroller has no such hooks.
 */
public class LinearSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public LinearSmoothScroller(Context context) {
        super(context);
    }

    public int b(View view, int snapPreference) {
        return super.calculateDxToMakeVisible(view, snapPreference);
    }

    public int d(int distance) {
        return super.calculateTimeForScrolling(distance);
    }

    public int f() {
        return super.getHorizontalSnapPreference();
    }

    public int g() {
        return super.getVerticalSnapPreference();
    }

    /** The library's own targeting: scroll the view into place, decelerating. */
    public void onTargetFound(View view, ScrollAction action) {
        int dx = calculateDxToMakeVisible(view, getHorizontalSnapPreference());
        int dy = calculateDyToMakeVisible(view, getVerticalSnapPreference());
        int time = calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
        if (time > 0) {
            action.dx = -dx;
            action.dy = -dy;
            action.duration = time;
            action.interpolator = mDecelerateInterpolator;
            action.changed = true;
        }
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return b(view, snapPreference);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return d(dx);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return f();
    }

    @Override
    protected int getVerticalSnapPreference() {
        return g();
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        ScrollAction step = new ScrollAction();
        onTargetFound(targetView, step);
        if (step.changed) {
            action.update(step.dx, step.dy, step.duration, step.interpolator);
        }
    }
}
