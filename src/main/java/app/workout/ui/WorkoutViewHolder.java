/*
 * View holder that looks up nine child views of a workout row once, in its constructor, and keeps
 * them in final fields. The getters at the bottom return the same view objects under a second set
 * of names, so a lookup is never repeated whichever names the calling code uses.
 */
package app.workout.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.recycler.BaseViewHolder;

public final class WorkoutViewHolder extends BaseViewHolder {
    public final TextView nameText;
    public final TextView repsText;
    public final TextView setsText;
    public final TextView weightText;
    public final TextView unitText;
    public final LinearLayoutCompat rowLayout;
    public final View divider;
    public final TextView noteText;
    public final LinearLayout container;

    public WorkoutViewHolder(View view) {
        super(view);

        // Each cast must match the view's type in the inflated layout, or the constructor throws
        // ClassCastException, and an id missing from the layout leaves its field null.
        View nameView = view.findViewById(2131363987);
        TextView nameTextView = (TextView) nameView;

        this.nameText = nameTextView;

        this.repsText = (TextView) view.findViewById(2131364262);
        this.setsText = (TextView) view.findViewById(2131364263);
        this.weightText = (TextView) view.findViewById(2131363950);
        this.unitText = (TextView) view.findViewById(2131363951);
        this.rowLayout = (LinearLayoutCompat) view.findViewById(2131363747);
        this.divider = view.findViewById(2131363751);
        this.noteText = (TextView) view.findViewById(2131364136);
        this.container = (LinearLayout) view.findViewById(2131362581);
    }

    /** The finished-exercise history row (app.subscription.HistoryAdapter) reads the same views under these names. */
    public TextView getDateText() { return nameText; }
    public TextView getFirstLabelA() { return repsText; }
    public TextView getFirstLabelB() { return setsText; }
    public TextView getSecondLabelA() { return weightText; }
    public TextView getSecondLabelB() { return unitText; }
    /**
     * Both row getters are typed as plain View, so callers do not see that rowLayout is a
     * LinearLayoutCompat.
     */
    public View getSecondSerieRow() { return rowLayout; }
    public View getMoreSeriesRow() { return divider; }
    public TextView getMoreSeriesText() { return noteText; }
    public View getItemContainer() { return container; }
}
