/*
 * Connects the exercise list's drag-and-drop manager to auto scrolling. When a drag starts, it
 * measures the dragged row in scroll-content terms and stores in the activity the job returned by
 * runWhenCondition, which is given a DeferredAction and an AutoScrollTask. During the drag, the
 * manager's move distance is written to the activity's scrollOffset, which AutoScrollTask reads
 * and advances. When the drag ends, the job is cancelled and the offset is set back to zero.
 */
package app.ui.callbacks;

import app.common2.LinearBarcodeWriter;

import kotlinx.coroutines.Job;

import app.ui.actions.DeferredAction;

import android.view.View;


import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity;

import java.util.concurrent.CancellationException;

import app.recycler.BaseViewHolder;

public final class WorkoutDragListener implements RecyclerViewDragDropManager.OnItemDragEventListener {
    public final WorkoutExerciseListActivity activity;

    public WorkoutDragListener(WorkoutExerciseListActivity activity) {
        this.activity = activity;
    }

    // Drag started: measures the dragged item and starts the auto-scroll job.
    @Override
    public final void onItemDragStarted(int draggedItemPosition) {
        BaseViewHolder viewHolder = (BaseViewHolder) this.activity.binding.recyclerView.findViewHolderForLayoutPosition(draggedItemPosition);
        // No holder comes back for a row that is not laid out; then no job starts, and the drag
        // has no auto scroll.
        if (viewHolder != null) {
            int[] location = new int[2];
            View view = viewHolder.itemView;
            view.getLocationInWindow(location);
            int height = location[1] + view.getHeight();
            int i = location[1];
            // Adding the scroll view's scrollY to the window y values gives the row's top
            // (scrollY) and bottom (scrollY2). For example, a window top of 400, a height of 120
            // and a scrollY of 300 give 700 and 820.
            int scrollY = this.activity.binding.scrollView.getScrollY() + i;
            int scrollY2 = this.activity.binding.scrollView.getScrollY() + height;
            int height2 = view.getHeight() / 2;
            // The row bottom goes in as AutoScrollTask's itemTop and the row top as its
            // scrollBottom, with kind 0 for this activity.
            this.activity.autoScrollJob = LinearBarcodeWriter.runWhenCondition(this.activity, (kotlin.jvm.functions.Function0) new DeferredAction(this, 12), new AutoScrollTask(this, scrollY2, height2, this.activity.binding.scrollView.getBottom(), scrollY, this.activity.binding.appBarLayout.getBottom(), 0));
        }
    }

    // Drag finished: cancels the auto-scroll job and resets the offset.
    @Override
    public final void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        Job lifecycleScope = this.activity.autoScrollJob;
        if (lifecycleScope != null && lifecycleScope.isActive()) {
            // Only an active job is cancelled, but the field is cleared in every case, so the next
            // drag starts without an old job.
            this.activity.autoScrollJob.cancel(new CancellationException());
        }
        this.activity.autoScrollJob = null;
        this.activity.scrollOffset = 0;
    }

    @Override
    public final void onItemDragPositionChanged(int fromPosition, int toPosition) {
    }

    @Override
    public final void onItemDragMoveDistanceUpdated(int offsetX, int offset) {
        // Only the vertical move distance is stored; offsetX is ignored. AutoScrollTask adds this
        // value to the row edges it was given.
        this.activity.scrollOffset = offset;
    }
}
