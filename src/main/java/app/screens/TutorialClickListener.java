/*
 * Advances the workouts tutorial on tap. It closes the overlay that is showing, smooth-scrolls
 * toward the next anchor, and shows a modal overlay pointing at view 2131362769. The overlay is
 * configured through TutorialOverlayBuilder and given its title, message and button texts. Its
 * buttons are wired to NavigationClickListener modes 4 and 5.
 */
package app.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.exercise.tabs.NavigationClickListener;
import app.tutorial.TutorialOverlay;
import app.tutorial.TutorialOverlayBuilder;

public final class TutorialClickListener implements View.OnClickListener {

    public final WorkoutsFragment fragment;
    public final TutorialOverlay guide;
    public final ConstraintLayout layout;
    public final View root;
    public final NestedScrollView scrollView;
    public final int offset;

    public TutorialClickListener(WorkoutsFragment fragment, TutorialOverlay guide, ConstraintLayout layout, View root, NestedScrollView scrollView, int offset) {
        this.fragment = fragment;
        this.guide = guide;
        this.layout = layout;
        this.root = root;
        this.scrollView = scrollView;
        this.offset = offset;
    }

    @Override
    public void onClick(View view) {
        if (guide.isShowing()) {
            guide.dismiss();
        }

        // The scroll target is root's bottom edge plus half its height plus offset; for example,
        // bottom 800, height 200 and offset 50 give 800 + 100 + 50 = 950.
        int target = root.getBottom() + (root.getHeight() / 2) + offset;
        final View r = layout.findViewById(2131362769);

        scrollView.smoothScrollTo(0, target);
        TutorialOverlayBuilder builder = new TutorialOverlayBuilder(fragment.requireContext());
        builder.anchorView = r;
        builder.gravity = Gravity.TOP;
        // Touches inside or outside the overlay are set not to dismiss it, which leaves the button
        // listeners set below as the way forward.
        builder.dismissOnInsideTouch = false;
        builder.dismissOnOutsideTouch = false;
        builder.modal = true;
        builder.highlightShape = 2;
        builder.prepare();
        builder.showArrow = true;
        builder.animated = false;
        builder.arrowHeight = 40.0F;
        builder.margin = 0.0F;
        builder.backgroundColor = fragment.getResources().getColor(2131101039);
        builder.arrowColor = fragment.getResources().getColor(2131101039);
        TutorialOverlay overlay = builder.build();
        // Waits 500 ms after the scroll starts, before the overlay is wired and shown; an
        // interrupt is rethrown as an unchecked exception.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        View.OnClickListener next = new NavigationClickListener(overlay, 4);
        View.OnClickListener skip = new NavigationClickListener(overlay, 5);

        overlay.contentView.findViewById(2131362008).setOnClickListener(next);

        TextView title = (TextView) overlay.contentView.findViewById(2131364540);
        TextView msg = (TextView) overlay.contentView.findViewById(2131364521);
        TextView btnNext = (TextView) overlay.contentView.findViewById(2131362008);
        TextView btnSkip = (TextView) overlay.contentView.findViewById(2131362004);

        title.setText(fragment.getString(2132018018));
        msg.setText(fragment.getString(2132018017));
        btnNext.setText(fragment.getString(2132018016));

        // The view 2131362004 is hidden, and mode 5 is attached after show() to view 2131362419
        // instead.
        btnSkip.setVisibility(View.GONE);

        overlay.show();

        overlay.contentView.findViewById(2131362419).setOnClickListener(skip);
    }

}
