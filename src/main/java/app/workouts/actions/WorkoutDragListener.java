/*
 * Reacts to drag events from the drag-and-drop manager on the workout day list. When a drag
 * starts, it measures the dragged row in scroll content coordinates and stores a job built from
 * those values as the activity's pending task. Drag offset updates overwrite pendingCount, and
 * when the drag ends the job is cancelled if still active and both fields are reset.
 */
package app.workouts.actions;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;

import java.util.concurrent.CancellationException;

import app.common2.LinearBarcodeWriter;
import app.ui.actions.DeferredAction;
import app.ui.callbacks.AutoScrollTask;
import app.recycler.BaseViewHolder;

public final class WorkoutDragListener implements RecyclerViewDragDropManager.OnItemDragEventListener {
  public final WorkoutDayListActivity activity;

  public WorkoutDragListener(@NonNull final WorkoutDayListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemDragStarted(int position) {
    // The cast expects every row holder to be a BaseViewHolder; a position with no laid-out holder
    // gives null, and no job starts.
    final BaseViewHolder holder = (BaseViewHolder) activity.binding.recyclerView.findViewHolderForLayoutPosition(position);
    if (holder != null) {
      final int location[] = new int[2];

      holder.itemView.getLocationInWindow(location);
      int startY = location[1];
      int endY = startY + holder.itemView.getHeight();
      // Convert to scroll content coordinates
      int scrollStartY = startY + activity.binding.scrollView.getScrollY();
      int scrollEndY = endY + activity.binding.scrollView.getScrollY();

      // Then, decide to scroll up/down:
      int buffer = holder.itemView.getHeight() / 2; // scroll before reaching edges
      int attemptedEndY = activity.binding.scrollView.getBottom();
      final int topAppBarHeight = activity.binding.appBar.getBottom();

      // The returned job is kept in pendingTask so that onItemDragFinished can cancel it.
      activity.setPendingTask(LinearBarcodeWriter.runWhenCondition(activity, (kotlin.jvm.functions.Function0) new DeferredAction(this, 16), new AutoScrollTask(
                  this, scrollEndY, buffer, attemptedEndY, scrollStartY, topAppBarHeight, 1)));
    }
  }

  @Override
  public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    // Only a job that is still active is cancelled; clearing the field afterward leaves
    // getPendingTask returning null between drags.
    if (activity.getPendingTask() != null && activity.getPendingTask().isActive()) {
      activity.getPendingTask().cancel(new CancellationException());
    }

    activity.setPendingTask(null);
    activity.pendingCount = 0;
  }

  @Override
  public void onItemDragPositionChanged(int fromPosition, int toPosition) {
  }

  @Override
  public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {
    // The latest vertical drag offset replaces pendingCount, which onItemDragFinished resets to 0.
    activity.pendingCount = offsetY;
  }
}
