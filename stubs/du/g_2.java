// Stand-in for the renamed tooltip library (a tip bubble anchored to a view; builder k_2) that the exercise-list and day-list screens show their first-use tips with; a PopupWindow holding the tip layout.
package du;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public final class g_2 {
    private final PopupWindow window;
    private final View content;
    private final k_2 builder;

    private g_2(k_2 builder) {
        this.builder = builder;
        content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        content.setBackgroundColor(builder.backgroundColor);
        window = new PopupWindow(content, -2, -2, builder.focusable);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.dismissOnInsideTouch) {
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    N();
                }
            });
        }
    }

    /** A view of the tip's layout. */
    public View O(int id) {
        return content.findViewById(id);
    }

    /** Shows the tip at its anchor. */
    public void R() {
        show(builder.anchor, builder.gravity, builder.margin);
    }

    /** Closes the tip. */
    public void N() {
        window.dismiss();
    }

    private void show(final View anchor, final int gravity, final float margin) {
        anchor.post(new Runnable() {
            @Override
            public void run() {
                content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int x = location[0] + anchor.getWidth() / 2 - content.getMeasuredWidth() / 2;
                // 48 (Gravity.TOP) puts the tip above the anchor, anything else below it.
                int y = gravity == Gravity.TOP
                        ? location[1] - content.getMeasuredHeight() - (int) margin
                        : location[1] + anchor.getHeight() + (int) margin;
                window.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
            }
        });
    }

    /** The tip's builder; K() builds the tip, R() then shows it. */
    public static final class k_2 {
        final Context context;
        View anchor;
        int gravity = Gravity.BOTTOM;
        boolean dismissOnOutsideTouch = true;
        boolean dismissOnInsideTouch = true;
        boolean focusable;
        int layoutRes;
        float margin;
        int backgroundColor;

        public k_2(Context context) {
            this.context = context;
        }

        /** Anchor view. */
        public k_2 G(View anchor) { this.anchor = anchor; return this; }
        /** Side of the anchor (Gravity). */
        public k_2 Q(int gravity) { this.gravity = gravity; return this; }
        /** Dismiss on a touch outside. */
        public k_2 O(boolean value) { this.dismissOnOutsideTouch = value; return this; }
        /** Dismiss on a touch inside. */
        public k_2 N(boolean value) { this.dismissOnInsideTouch = value; return this; }
        /** Modal (not kept by the stand-in). */
        public k_2 S(boolean value) { return this; }
        /** Animated (not kept by the stand-in). */
        public k_2 H(boolean value) { return this; }
        /** Highlight shape (not kept by the stand-in). */
        public k_2 R(int value) { return this; }
        /** The tip's layout. */
        public k_2 L(int layoutRes) { this.layoutRes = layoutRes; return this; }
        /** Focusable. */
        public k_2 P(boolean value) { this.focusable = value; return this; }
        /** Transparent overlay (not kept by the stand-in). */
        public k_2 V(boolean value) { return this; }
        /** Distance from the anchor, in pixels. */
        public k_2 M(float margin) { this.margin = margin; return this; }
        /** Arrow colour (not kept by the stand-in). */
        public k_2 J(int color) { return this; }
        /** Background colour. */
        public k_2 I(int color) { this.backgroundColor = color; return this; }

        public g_2 K() {
            return new g_2(this);
        }
    }
}
