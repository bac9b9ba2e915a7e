/*
 * Exposes each thumb of a Slider to accessibility services as a virtual view whose id is the
 * thumb's index in getValues(). Hit testing and node bounds both use the shared boundsRect after a
 * slider.t call. Scroll and set-progress actions write new values through slider.r, and on success
 * the slider is redrawn and the virtual node invalidated so services see the change.
 */
package app.slider;

import app.helpers2.AppHelpers;
import app.nodeinfo.NodeAction;
import app.nodeinfo.NodeInfoWrapper;
import app.touch.VirtualViewHelper;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates accessibility nodes for the thumbs of a slider.
 */
public final class SliderAccessibilityHelper extends VirtualViewHelper {
    public final Slider slider;

    /**
     * Scratch rectangle reused by hit testing and node population instead of allocating one per
     * call.
     */
    public final Rect boundsRect = new Rect();

    public SliderAccessibilityHelper(@NonNull Slider slider) {
        super(slider);
        this.slider = slider;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // Returns the first thumb index whose boundsRect contains the point, truncated to int
        // pixels, or -1 when none does.
        for (int i = 0; i < slider.getValues().size(); i++) {
            slider.t(i, boundsRect);
            if (boundsRect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        for (int i = 0; i < slider.getValues().size(); i++) {
            virtualViewIds.add(i);
        }
    }

    /**
     * Performs the given action on a thumb; does nothing while the slider is disabled.
     */
    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (!slider.isEnabled()) {
            return false;
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                // A zero d0 falls back to a step of 1, which also keeps the division below finite.
                float increment = slider.d0;
                if (increment == 0) {
                    increment = 1;
                }
                float range = (slider.W - slider.V) / increment;
                // Large ranges get a coarser step: d0 of 0 and W - V of 100 give a quotient of
                // 100, so the step becomes 1 × round(5) = 5.
                if (range > 20) {
                    increment *= Math.round(range / 20);
                }
                if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    increment = -increment;
                }
                // The sign flips again when slider.j() is true, after any backward negation.
                if (slider.j()) {
                    increment = -increment;
                }
                // The candidate is clamped to getValueFrom..getValueTo; the redraw and node
                // invalidation run only when slider.r returns true.
                if (slider.r(AppHelpers.clampFloat(slider.getValues().get(virtualViewId) + increment,
                        slider.getValueFrom(), slider.getValueTo()), virtualViewId)) {
                    slider.u();
                    slider.postInvalidate();
                    invalidateVirtualView(virtualViewId);
                    return true;
                }
                return false;
            case android.R.id.accessibilityActionSetProgress:
                // Needs a progress argument; unlike scrolling, the value goes to slider.r without
                // clamping here.
                if (arguments != null
                        && arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)
                        && slider.r(
                        arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE),
                        virtualViewId)) {
                    slider.u();
                    slider.postInvalidate();
                    invalidateVirtualView(virtualViewId);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node) {
        // Set-progress is offered even when disabled, while scroll actions are added only when
        // enabled and the thumb is not already at that end of the range.
        node.addAction(NodeAction.SET_PROGRESS);
        List<Float> values = slider.getValues();
        float value = values.get(virtualViewId);
        float valueFrom = slider.getValueFrom();
        float valueTo = slider.getValueTo();
        if (slider.isEnabled()) {
            if (value > valueFrom) {
                node.addActionId(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
            if (value < valueTo) {
                node.addActionId(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            }
        }
        node.info
                .setRangeInfo(AccessibilityNodeInfo.RangeInfo
                        .obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, valueFrom, valueTo, value));
        // Reporting the SeekBar class name lets services present the thumb as a seek bar.
        node.setClassName(SeekBar.class.getName());
        StringBuilder succinctDescription = new StringBuilder();
        if (slider.getContentDescription() != null) {
            succinctDescription.append(slider.getContentDescription()).append(",");
        }
        final String current = slider.e(value);
        final String valueLabel = slider.getContext().getString(2132020861);
        final String rangeString;
        // With several thumbs the last index is checked first, then the first index, each getting
        // its own label, and any middle thumb gets an empty one; a lone thumb uses valueLabel.
        if (values.size() > 1) {
            if (virtualViewId == slider.getValues().size() - 1) {
                rangeString = slider.getContext().getString(2132020859);
            } else if (virtualViewId == 0) {
                rangeString = slider.getContext().getString(2132020860);
            } else {
                rangeString = "";
            }
        } else {
            rangeString = valueLabel;
        }
        // The result is the optional content description and a comma, then rangeString, a comma
        // and space, and the text from slider.e(value).
        node.setContentDescription(succinctDescription.append(rangeString + ", " + current).toString());
        slider.t(virtualViewId, boundsRect);
        node.info.setBoundsInParent(boundsRect);
    }
}
