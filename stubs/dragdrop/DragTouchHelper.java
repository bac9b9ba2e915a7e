// Stand-in for renamed library internals (RecyclerView's ItemTouchHelper drag state) reached only by the merged library kinds of app/dispatch/TaskRunnable.kt.
package dragdrop;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** The state of a drag in a list that sits inside a vertically scrolled container. */
public abstract class DragTouchHelper {
    /** How fast the list scrolls while the dragged item is [outOfBounds] px past its edge. */
    public abstract static class DragCallback {
        public abstract int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStartScroll);
    }

    public RecyclerView recyclerView;
    public View scrollContainer;
    public DragCallback callback;
    public RecyclerView.ViewHolder selected;
    public long dragScrollStartTime = Long.MIN_VALUE;
    public Rect tmpRect;
    public float selectedStartX;
    public float selectedStartY;
    public float dX;
    public float dY;
    public float bottomOffset;
    public Runnable scrollRunnable;

    /** Swaps the dragged item with the one under it, when it has moved far enough. */
    public abstract void moveIfNecessary(RecyclerView.ViewHolder viewHolder);
}
