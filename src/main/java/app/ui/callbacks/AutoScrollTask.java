/*
 * Runs one step of drag-driven auto scrolling for one of two activities. Each call adds the
 * activity's running drag offset to the dragged item's stored edge. If that point has passed the
 * scroll view's lower or upper limit, the call starts a scroll animation and moves the offset by
 * the same step. The offset lives in the activity as scrollOffset or pendingCount, and the drag
 * listener also writes and resets it. The constructor values are fixed; only the offset and the
 * current scroll position change between calls.
 */
package app.ui.callbacks;

import app.common2.LinearBarcodeWriter;



import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoScrollTask implements Function0 {
    /**
     * A kind of 0 expects the listener to be app.ui.callbacks.WorkoutDragListener and works on its
     * WorkoutExerciseListActivity; any other value expects
     * app.workouts.actions.WorkoutDragListener and its WorkoutDayListActivity.
     */
    public final int kind;

    public final RecyclerViewDragDropManager.OnItemDragEventListener listener;

    /**
     * For kind 0, WorkoutDragListener passes the dragged row's bottom edge in scroll-content terms
     * as itemTop and its top edge as scrollBottom. It passes the scroll view's bottom as
     * scrollTop.
     */
    public final int itemTop;
    public final int itemHalfHeight;
    public final int scrollTop;
    public final int scrollBottom;
    public final int appBarBottom;

    public AutoScrollTask(RecyclerViewDragDropManager.OnItemDragEventListener listener, int itemTop, int itemHalfHeight, int scrollTop, int scrollBottom, int appBarBottom, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.itemTop = itemTop;
        this.itemHalfHeight = itemHalfHeight;
        this.scrollTop = scrollTop;
        this.scrollBottom = scrollBottom;
        this.appBarBottom = appBarBottom;
    }

    // Scrolls down or up while the dragged item is near the bottom or top edge.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WorkoutExerciseListActivity activity = ((WorkoutDragListener) this.listener).activity;
                // Downward check: for a row bottom of 900, an offset of 40 and a half height of
                // 50, the left side is 990. With a scroll view bottom of 960 and scrollY 0, 990
                // exceeds 960, so the view scrolls down by coerceLevel of the offset.
                if (this.itemTop + activity.scrollOffset + this.itemHalfHeight > this.scrollTop + LinearBarcodeWriter.getCurrentScrollY(activity.binding.scrollView)) {
                    int coerceLevel = LinearBarcodeWriter.coerceLevel(activity.scrollOffset);
                    LinearBarcodeWriter.launchScrollAnimation(activity, activity.binding.scrollView, coerceLevel);
                    // Adding the step to the offset moves the checked point further down, so the
                    // next call compares against the newly scrolled position.
                    activity.scrollOffset += coerceLevel;
                } else {
                    int i = activity.scrollOffset;
                    // Upward check, used only when the drag offset is negative: a row top of 300,
                    // an offset of -200 and a half height of 50 give 50. That is below an app bar
                    // bottom of 120 at scrollY 0, so the view scrolls up.
                    if (i < 0 && this.scrollBottom - Math.abs(i) - this.itemHalfHeight < this.appBarBottom + LinearBarcodeWriter.getCurrentScrollY(activity.binding.scrollView)) {
                        int coerceLevel2 = LinearBarcodeWriter.coerceLevel(activity.scrollOffset);
                        LinearBarcodeWriter.launchScrollAnimation(activity, activity.binding.scrollView, -coerceLevel2);
                        activity.scrollOffset -= coerceLevel2;
                    }
                }
                return Unit.INSTANCE;
            default:
                WorkoutDayListActivity activity2 = ((app.workouts.actions.WorkoutDragListener) this.listener).activity;
                // This mirrors kind 0 for the day list, with pendingCount as the running drag
                // offset.
                if (this.itemTop + activity2.pendingCount + this.itemHalfHeight > this.scrollTop + LinearBarcodeWriter.getCurrentScrollY(activity2.binding.scrollView)) {
                    int coerceLevel3 = LinearBarcodeWriter.coerceLevel(activity2.pendingCount);
                    LinearBarcodeWriter.launchScrollAnimation(activity2, activity2.binding.scrollView, coerceLevel3);
                    activity2.pendingCount += coerceLevel3;
                } else {
                    int pendingCount = activity2.pendingCount;
                    if (pendingCount < 0 && this.scrollBottom - Math.abs(pendingCount) - this.itemHalfHeight < this.appBarBottom + LinearBarcodeWriter.getCurrentScrollY(activity2.binding.scrollView)) {
                        int coerceLevel4 = LinearBarcodeWriter.coerceLevel(activity2.pendingCount);
                        LinearBarcodeWriter.launchScrollAnimation(activity2, activity2.binding.scrollView, -coerceLevel4);
                        activity2.pendingCount -= coerceLevel4;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
