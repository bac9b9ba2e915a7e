/*
 * Does nothing on a long press except report it handled by returning true.
 */
package app.workout.exercises;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
