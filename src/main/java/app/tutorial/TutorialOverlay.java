package app.tutorial;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galdeVik.pedro.gymWorkoutPlan.R;

/**
 * A tutorial card shown in a popup next to an anchor view, above it for Gravity.TOP and below it
 * otherwise. The card is the layout tutorial_overlay, which holds its title, texts, buttons and
 * containers under each id the screens look up; they fill it through contentView (the same view
 * as rootView, tooltipView, getRoot() and getOverlayView()). Touches outside do not close it: only
 * its own buttons do, through dismiss and its other names.
 */
public class TutorialOverlay {
    public final View contentView;
    public final View rootView;
    public final View tooltipView;
    private final View anchor;
    private final int gravity;
    private final PopupWindow popup;

    public TutorialOverlay(Context context, View anchor, int gravity, boolean focusable, int backgroundColor) {
        this.anchor = anchor;
        this.gravity = gravity;
        contentView = LayoutInflater.from(context).inflate(R.layout.tutorial_overlay, null);
        contentView.findViewById(R.id.container_widget).setBackgroundColor(backgroundColor);
        rootView = contentView;
        tooltipView = contentView;
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popup.setOutsideTouchable(false);
        popup.setTouchInterceptor((v, event) -> event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getX() < 0 || event.getX() >= v.getWidth() || event.getY() < 0 || event.getY() >= v.getHeight())));
    }

    public View getRoot() {
        return contentView;
    }

    public View getOverlayView() {
        return contentView;
    }

    public void show() {
        int yOffset = 0;
        if (gravity == Gravity.TOP) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            yOffset = -(anchor.getHeight() + contentView.getMeasuredHeight());
        }
        popup.showAsDropDown(anchor, 0, yOffset);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public boolean isVisible() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void hide() {
        popup.dismiss();
    }

    public void cancel() {
        popup.dismiss();
    }

    public void close() {
        popup.dismiss();
    }
}
