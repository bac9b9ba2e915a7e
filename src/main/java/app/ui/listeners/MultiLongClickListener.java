/*
 * Long-click listener whose constructor fixes the behaviour. A BoolCondition gives kind 0, which
 * returns matches() as whether the long click is consumed. A WorkoutsFragment gives kind 1, which
 * passes a child view found by id to WorkoutsFragment.showOptionsMenu and returns false.
 */
package app.ui.listeners;

import app.screens.WorkoutsFragment;

import android.view.View;

public final class MultiLongClickListener implements View.OnLongClickListener {

    public final int kind;

    public final Object target;

    public MultiLongClickListener(BoolCondition condition) {
        this.kind = 0;
        this.target = condition;
    }

    public MultiLongClickListener(WorkoutsFragment workoutsFragment) {
        int kind = 1;
        this.kind = kind;
        this.target = workoutsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            default: {
                View menuAnchor = view.findViewById(2131362981);
                WorkoutsFragment.showOptionsMenu((WorkoutsFragment)this.target, menuAnchor);
                return false;
            }
            // Case 0 is empty and falls through to the return after the switch.
            case 0: 
        }
        return ((BoolCondition)this.target).matches();
    }
}
