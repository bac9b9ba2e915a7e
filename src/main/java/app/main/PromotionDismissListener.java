/*
 * Hides the given ConstraintLayout with View.GONE on any tap, whatever the mode. GONE, unlike
 * INVISIBLE, also releases the layout's space.
 */
package app.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PromotionDismissListener implements View.OnClickListener {

    public final int mode;
    public final ConstraintLayout layout;

    public PromotionDismissListener(int mode, ConstraintLayout layout) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: this.layout.setVisibility(View.GONE); return;
            default: this.layout.setVisibility(View.GONE); return;
        }
    }

}
