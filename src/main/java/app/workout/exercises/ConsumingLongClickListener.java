package app.workout.exercises;

import android.view.View;

/**
 * Returning true marks the long press as handled, so no click follows it, whatever the kind.
 */
public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public ConsumingLongClickListener(int i) {
        kind = i;
    }

    // Consumes the long click.
    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
