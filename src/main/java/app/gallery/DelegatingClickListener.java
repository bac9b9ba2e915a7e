/*
 * Click listener that ties one WidgetAdapterItem to its WorkoutShareAdapter and, on each click,
 * passes both to WorkoutShareAdapter.setSelectedItem. The kind value is stored, but every branch
 * in onClick makes the same call, so kinds 0 through 5 and any other value behave the same.
 */
package app.gallery;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; it picks a branch, but no branch differs in effect.
     */
    public final int kind;
    public final WorkoutShareAdapter owner;
    public final WidgetAdapterItem item;

    public DelegatingClickListener(WorkoutShareAdapter workoutShareAdapter, WidgetAdapterItem widgetAdapterItem, int n) {
        this.kind = n;
        this.owner = workoutShareAdapter;
        this.item = widgetAdapterItem;
    }

    @Override
    public final void onClick(View view) {
        // The nested checks compare kind against 0 to 5; whichever one matches, the result is
        // exactly one setSelectedItem(owner, item) call per click.
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                WorkoutShareAdapter.setSelectedItem(this.owner, this.item);
                            } else {
                                WorkoutShareAdapter.setSelectedItem(this.owner, this.item);
                            }
                        } else {
                            WorkoutShareAdapter.setSelectedItem(this.owner, this.item);
                        }
                    } else {
                        WorkoutShareAdapter.setSelectedItem(this.owner, this.item);
                    }
                } else {
                    WorkoutShareAdapter.setSelectedItem(this.owner, this.item);
                }
            } else {
                WorkoutShareAdapter.setSelectedItem(this.owner, this.item);
            }
        } else {
            WorkoutShareAdapter.setSelectedItem(this.owner, this.item);
        }
    }
}
