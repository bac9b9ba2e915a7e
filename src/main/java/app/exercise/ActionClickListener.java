package app.exercise;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.ui.adapters.MultiViewAdapter;
import training.model.WorkoutNowModel;

/**
 * Click handler whose mode picks which of the adapter's two callbacks runs.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final MultiViewAdapter owner;
    public final WorkoutNowModel item;

    public ActionClickListener(MultiViewAdapter host, WorkoutNowModel item, int mode) {
        this.mode = mode;
        this.owner = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 passes the item's id to primary; any other mode passes exploreWorkoutDay to
        // secondary. Both are the host's function references (WorkoutNowDialogFragment's clickItem, startWorkout).
        switch (mode) {
            case 0:
                ((Function1<Object, Object>) owner.primary).invoke(item.id);
                break;

            default:
                ((Function1<Object, Object>) owner.secondary).invoke(item.exploreWorkoutDay);
        }
    }
}
