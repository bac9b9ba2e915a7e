/*
 * Draws one dot view per item inside this LinearLayout, giving the dot at the current position the
 * active drawable and every other dot the inactive one. setItemCount stores the count and calls
 * rebuildDots, which removes all children and re-adds the dots. setCurrentPosition stores the
 * position and calls updateSelection, which swaps the backgrounds of the previously selected dot
 * and the new dot, tracked through selectedPosition. When animationsEnabled is true, the four
 * Animator fields must be non-null, because each dot change starts one of them after ending any
 * run in progress.
 */
package app.indicator;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class DotIndicator extends LinearLayout {
    public int activeDrawable;
    public int currentPosition;
    public int dotHeight;
    public int dotMargin;
    public int dotSize;
    public int dotSpacing;
    public int dotWidth;
    public boolean animationsEnabled;
    public int inactiveDrawable;
    public int itemCount;
    public Animator selectAnimator;
    public Animator selectedAnimator;
    /**
     * Index of the dot that last got the active drawable, or -1 when none is selected.
     */
    public int selectedPosition;
    public Animator unselectedAnimator;
    public Animator resetAnimator;

    /**
     * Appends one dot of dotWidth by dotHeight. Horizontal orientation (0) puts dotMargin on the
     * left and right, and vertical puts it on the top and bottom. A shared animator is ended and
     * cancelled before being retargeted at the new view.
     */
    public final void addDot(int orientation, int backgroundRes, Animator animator) {
        if (animationsEnabled && animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        View view = new View(getContext());
        view.setBackgroundResource(backgroundRes);
        addView(view, dotWidth, dotHeight);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        if (orientation == 0) {
            layoutParams.rightMargin = layoutParams.leftMargin = dotMargin;
        } else {
            layoutParams.bottomMargin = layoutParams.topMargin = dotMargin;
        }
        view.setLayoutParams(layoutParams);
        if (animationsEnabled) {
            animator.setTarget(view);
            animator.start();
        }
    }

    /**
     * updates dot selection
     */
    public final void updateSelection() {
        if (animationsEnabled) {
            // end currently running animations
            if (resetAnimator.isRunning()) {
                resetAnimator.end();
                resetAnimator.cancel();
            }
            if (selectAnimator.isRunning()) {
                selectAnimator.end();
                selectAnimator.cancel();
            }
        }
        View viewByItemPosition;
        // A negative selectedPosition or a missing child skips the reset, so the first selection
        // only activates the new dot.
        if (selectedPosition >= 0 &&
            (viewByItemPosition = getChildAt(selectedPosition)) != null) {
            viewByItemPosition.setBackgroundResource(inactiveDrawable);
            if (animationsEnabled) {
                resetAnimator.setTarget(viewByItemPosition);
                resetAnimator.start();
            }
        }
        
        // Read through the getter so subclasses that override getCurrentPosition decide which dot
        // becomes active.
        int currentPosition = getCurrentPosition();
        viewByItemPosition = getChildAt(currentPosition);
        if (viewByItemPosition != null) {
            viewByItemPosition.setBackgroundResource(activeDrawable);
            if (animationsEnabled) {
                selectAnimator.setTarget(viewByItemPosition);
                selectAnimator.start();
            }
        }
        // Remembered even when no child exists at that index, and the next update then skips the
        // reset.
        this.selectedPosition = currentPosition;
    }

    /**
     * remove all views and add item views based on current position
     * adds active drawable to current item, inactive to all others
     */
    public final void rebuildDots() {
        int itemCount = getItemCount();
        // If the child count already matches, nothing is rebuilt; for example, 5 items with 5 dots
        // returns at once and leaves the selection as it is.
        if (itemCount == getChildCount()) { return; }

        
        boolean inRange = true;
        // Worked example: with selectedPosition 4 and a new count of 3, it becomes -1 and then 0.
        // In range, it takes the current position instead.
        if (selectedPosition >= itemCount) {
            inRange = false;
        }
        selectedPosition = inRange ? getCurrentPosition() : -1;
        
        if (selectedPosition == -1 && itemCount > 0) {
            selectedPosition = 0;
        }
        removeAllViews();
        // Read again after removeAllViews, because getItemCount may be overridden.
        itemCount = getItemCount();
        if (itemCount > 0) {
            int currentPosition = getCurrentPosition();
            int orientation = getOrientation();
            // A negative current position is clamped to 0, so the first dot is active.
            if (currentPosition < 0) {
                currentPosition = 0;
            }
            
            for (int i = 0; i < itemCount; i++) {
                if (currentPosition == i) {
                    addDot(orientation, activeDrawable, selectedAnimator);
                } else {
                    addDot(orientation, inactiveDrawable, unselectedAnimator);
                }
            }
        }
    }

    public DotIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * current position change will make selected item change
     *
     * @param position new position
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        updateSelection();
    }

    public void setItemCount(int count) {
        itemCount = count;
        rebuildDots();
    }
}
