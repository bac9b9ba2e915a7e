/*
 * Lays out navigation menu items in a single row. onMeasure splits the available width among the
 * children, keeps each child's width in childWidths, then measures every visible child to exactly
 * that width and reports their sum. onLayout places the visible children side by side by measured
 * width, from the right edge in right-to-left layouts. In shifting mode with horizontal
 * translation enabled, the selected item gets a wider slot and the others share the rest, each
 * capped at inactiveItemMaxWidth. Otherwise, all items get equal widths capped at maxItemWidth,
 * and pixels left over from integer division go one each to the leading visible children.
 */
package app.ui.nav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import navigation.ApplyClickListener;

import java.util.ArrayList;
import java.util.WeakHashMap;

import menu.ActivityComponent;

import viewcompat.ViewCompatHelper;

public final class NavMenuView extends ApplyClickListener {
    /**
     * Cleared and refilled on every measure pass, one entry per child index (0 for gone children),
     * then read by index in the final measure loop.
     */
    public final ArrayList childWidths;
    /**
     * Only takes effect when the menu is in shifting mode; it applies on the next measure pass.
     */
    public boolean itemHorizontalTranslationEnabled;
    public final int inactiveItemMaxWidth;
    public final int itemSpacing;
    public final int maxItemWidth;
    public final int minSelectedWidth;

    public NavMenuView(Context context) {
        super(context);
        this.childWidths = new ArrayList();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.setLayoutParams(params);
        Resources resources = this.getResources();
        // Pixel sizes are read once here and kept in final fields for the view's lifetime.
        this.inactiveItemMaxWidth = resources.getDimensionPixelSize(2131165323);
        this.itemSpacing = resources.getDimensionPixelSize(2131165324);
        this.maxItemWidth = resources.getDimensionPixelSize(2131165317);
        this.minSelectedWidth = resources.getDimensionPixelSize(2131165318);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = this.getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                // Direction 1 is right-to-left, so the first child is placed at the right edge and
                // later ones move leftward.
                if (this.getLayoutDirection() == 1) {
                    int childRight = width - used;
                    child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
                } else {
                    child.layout(used, 0, child.getMeasuredWidth() + used, height);
                }
                // Only visible children advance the offset, so gone children take no space.
                used += child.getMeasuredWidth();
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ActivityComponent menu = this.getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // This counts every menu item, whatever its child's visibility, and it is the divisor for
        // the width split below.
        int visibleItemCount = menu.getItems().size();
        int childCount = this.getChildCount();
        ArrayList childWidths = this.childWidths;
        childWidths.clear();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so every child is forced to the full height.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, 1073741824);
        int labelVisibilityMode = this.getLabelVisibilityMode();
        // -1 is the automatic mode: items shift once more than three are visible
        boolean shifting = labelVisibilityMode == -1 ? visibleItemCount > 3 : labelVisibilityMode == 0;

        int maxWidth = this.maxItemWidth;
        if (shifting && this.itemHorizontalTranslationEnabled) {
            View selectedChild = this.getChildAt(this.getSelectedItemPosition());
            int selectedWidth = this.minSelectedWidth;
            if (selectedChild.getVisibility() != View.GONE) {
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST, letting the selected child report its
                // natural width up to maxItemWidth.
                selectedChild.measure(MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE), heightSpec);
                selectedWidth = Math.max(selectedWidth, selectedChild.getMeasuredWidth());
            }

            int inactiveCount = visibleItemCount - (selectedChild.getVisibility() != View.GONE ? 1 : 0);
            // Example: width 1080, five items, itemSpacing 64, selectedWidth 200, maxWidth 300
            // gives activeWidth min(824, 200) = 200. Then remaining is 880, and with
            // inactiveItemMaxWidth 180, inactiveWidth is min(220, 180) = 180 and extra is 160.
            int activeWidth = Math.min(width - this.itemSpacing * inactiveCount, Math.min(selectedWidth, maxWidth));
            int remaining = width - activeWidth;
            // Dividing by 1 when there are no inactive items avoids division by zero.
            int inactiveWidth = Math.min(remaining / (inactiveCount != 0 ? inactiveCount : 1), this.inactiveItemMaxWidth);
            int extra = remaining - inactiveCount * inactiveWidth;
            int childWidth;

            for (int i = 0; i < childCount; i = androidx.compose.runtime.l_2.d(childWidth, i, 1, childWidths)) {
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    if (i == this.getSelectedItemPosition()) {
                        childWidth = activeWidth;
                    } else {
                        childWidth = inactiveWidth;
                    }

                    // Each visible child takes at most one spare pixel, in index order; in the
                    // example above, five children take one each, so 155 of the 160 go unused.
                    if (extra > 0) {
                        ++childWidth;
                        --extra;
                    }
                } else {
                    // Gone children still get an entry of 0, so list positions keep matching child
                    // indices.
                    childWidth = 0;
                }
            }
        } else {
            // Example: width 1000, three items, maxWidth 400 gives itemWidth 333 and extra 1, so
            // the first visible child gets 334.
            int itemWidth = Math.min(width / (visibleItemCount != 0 ? visibleItemCount : 1), maxWidth);
            int extra = width - visibleItemCount * itemWidth;
            int childWidth;

            for (int i = 0; i < childCount; i = androidx.compose.runtime.l_2.d(childWidth, i, 1, childWidths)) {
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    if (extra > 0) {
                        childWidth = itemWidth + 1;
                        --extra;
                    } else {
                        childWidth = itemWidth;
                    }
                } else {
                    childWidth = 0;
                }
            }
        }

        int totalWidth = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(MeasureSpec.makeMeasureSpec((Integer) childWidths.get(i), 1073741824), heightSpec);
                // Writing the measured width into the layout params keeps them in step with the
                // width just assigned.
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The reported width is the children's total rather than the spec size, so the view wraps
        // its items and is centred by the gravity set in the constructor.
        this.setMeasuredDimension(totalWidth, height);
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslationEnabled = enabled;
    }
}
