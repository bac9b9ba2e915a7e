/*
 * Flips one exercise's checked state in ExerciseAdapter when clicked. The adapter uses mode 0 for
 * the checkbox and mode 1 for the whole row, and every mode runs the same toggle. The throttle
 * lives on the adapter, so an accepted click on one row also blocks clicks on every other row.
 */
package app.ui;

import android.view.View;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final ExerciseAdapter row;
    public final int position;
    public final int mode;

    public CheckBoxClickListener(ExerciseAdapter row, int position,int mode) {
        this.mode = mode;
        this.row = row;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode)
        {
            case 0:
                // ignore clicks within 500 ms of the last accepted one
                if (row.lastClickTime < System.currentTimeMillis()) {
                    // lastClickTime stores the next allowed time: a click at 1000 sets it to 1500,
                    // so a click at 1400 is dropped and one at 1501 passes. The window advances
                    // even when listener is null.
                    row.lastClickTime = System.currentTimeMillis() + 500;
                    if (row.listener != null)
                    {
                        // The new value is the negation of the current entry. Writing it through
                        // listener.checkedStates also changes the adapter's list, because both
                        // fields hold the same list, and notifyItemChanged passes the new Boolean
                        // as the payload.
                        boolean isChecked = !row.checkedStates.get(position);
                        row.listener.checkedStates.set(position, isChecked);
                        row.listener.adapter.notifyItemChanged(position, row.listener.checkedStates.get(position));
                    }
                }
                break;
            default:
                if (row.lastClickTime < System.currentTimeMillis()) {
                    row.lastClickTime = System.currentTimeMillis() + 500;
                    if (row.listener != null)
                    {
                        boolean isChecked = !row.checkedStates.get(position);
                        row.listener.checkedStates.set(position, isChecked);
                        row.listener.adapter.notifyItemChanged(position, row.listener.checkedStates.get(position));
                    }
                }
                break;
        }

    }
}
