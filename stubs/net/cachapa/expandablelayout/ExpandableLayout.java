// Stand-in for the expandablelayout library's ExpandableLayout (not served): a FrameLayout whose
// height is its content's height times the expansion (0 collapsed .. 1 expanded), animated;
// collapsed unless the layout sets el_expanded.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "el_expanded", false)) {
            expansion = 1f;
        }
    }

    public boolean isExpanded() {
        // Only full expansion counts; the library also counts a layout still animating open.
        return expansion == 1f;
    }

    public float getExpansion() {
        return expansion;
    }

    public void setExpansion(float expansion) {
        if (this.expansion == expansion) return;
        this.expansion = expansion;
        setVisibility(expansion == 0f ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    /** Expands or collapses with an animation. */
    public void b(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (animator != null) animator.cancel();
        float target = expand ? 1f : 0f;
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        // Fixed at 300 ms; the library reads el_duration, which this stub ignores.
        animator.setDuration(300);
        animator.addUpdateListener(animation -> setExpansion((Float) animation.getAnimatedValue()));
        animator.start();
    }

    /** Brings the layout into view in its scrolling parents, smoothly unless told otherwise. */
    public void smoothScrollTo(int x, int y, boolean smooth) {
        requestRectangleOnScreen(new android.graphics.Rect(0, 0, getWidth(), getHeight()), !smooth);
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Scales only the height; the library also honours horizontal orientation by scaling the
        // width.
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
