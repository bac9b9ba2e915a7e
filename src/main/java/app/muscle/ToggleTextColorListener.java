/*
 * Handles taps on the pair of front and back text buttons set up by MuscleSelector. A tap records
 * the chosen side in the selector's visible flag and hides the labels. It then restyles both
 * buttons so the tapped one shows the selected colors and the other shows the unselected ones.
 */
package app.muscle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class ToggleTextColorListener implements View.OnClickListener {
    public final int type;
    public final MuscleSelector selector;
    /**
     * The button this listener is attached to in setUp; it gets the selected colors whenever it is
     * tapped.
     */
    public final TextView selectedView;
    public final Context context;
    public final TextView otherView;

    public ToggleTextColorListener(MuscleSelector selector, TextView selectedView, Context context, TextView otherView, int type) {
        this.type = type;
        this.selector = selector;
        this.selectedView = selectedView;
        this.context = context;
        this.otherView = otherView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The branches differ only in the flag: type 0, given to the back button, sets visible to
        // false, and any other type sets it to true.
        switch (this.type) {
            case 0: {
                MuscleSelector selector = this.selector;
                selector.visible = false;
                // Each tap hides the labels, even when the tapped button was already selected.
                selector.hideLabels();
                TextView selectedView = this.selectedView;
                Context context = this.context;
                selectedView.setTextColor(ContextCompat.getColor(context, 2131100995));
                TextView otherView = this.otherView;
                otherView.setTextColor(ContextCompat.getColor(context, 2131101000));
                selectedView.setBackgroundColor(ContextCompat.getColor(context, 2131100961));
                otherView.setBackgroundColor(ContextCompat.getColor(context, 2131100968));
                return;
            }
            default: {
                MuscleSelector selector = this.selector;
                selector.visible = true;
                selector.hideLabels();
                TextView selectedView = this.selectedView;
                Context context = this.context;
                selectedView.setTextColor(ContextCompat.getColor(context, 2131100995));
                TextView otherView = this.otherView;
                otherView.setTextColor(ContextCompat.getColor(context, 2131101000));
                selectedView.setBackgroundColor(ContextCompat.getColor(context, 2131100961));
                otherView.setBackgroundColor(ContextCompat.getColor(context, 2131100968));
                return;
            }
        }
    }
}
