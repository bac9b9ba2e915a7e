// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt (a wheel picker view).
package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Scroller;
import java.util.List;

public abstract class WheelView extends View {
    /** The wheel's items. */
    public interface WheelAdapter {
        List<?> getItems();
        Object getItem(int position);
    }

    public WheelAdapter adapter;
    public Scroller scroller;
    public boolean isDragging;
    public int itemHeight;
    public int scrollOffsetY;
    public int initialPosition;
    public int selectedPosition;
    public final Handler animationHandler = new Handler(Looper.getMainLooper());

    public WheelView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public abstract void onItemSelected(int position, Object item);

    public abstract void onItemScrolled(int position, Object item);
}
