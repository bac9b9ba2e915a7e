package app.workout.exercises;

import android.view.View;

import app.workout5.SettingsCodes;

/**
 * Returning true marks the long press as handled, so no click follows it. The code read for the
 * kind does not change the result.
 */
public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public ConsumingLongClickListener(int i) {
        kind = i;
    }

    // Reads the static code of the owning class and consumes the long click.
    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                int code = ListCodes.code;
                return true;
            }
            default: {
                int code = SettingsCodes.code;
                return true;
            }
        }
    }
}
