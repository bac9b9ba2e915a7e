// Stand-in for RecyclerView's smooth-scroll action as the merged carousel scroller fills it: the
// distance, duration and interpolator of the next step, and whether they were set.
package scroll;

import android.view.animation.Interpolator;

public class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
