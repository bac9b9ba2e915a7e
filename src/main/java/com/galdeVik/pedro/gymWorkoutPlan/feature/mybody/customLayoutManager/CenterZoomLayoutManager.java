/*
 * Lays out a RecyclerView list linearly and, after every scroll or layout pass, shrinks each child
 * by how far its center lies from the middle of the list. onLayoutChildren triggers a
 * zero-distance scroll so the scaling also applies right after layout. Horizontal lists scale only
 * when zoomEnabled is set, and then also fade parts of rows that contain imageViewContainer;
 * vertical lists always scale and never fade.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.mybody.customLayoutManager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import u2.U_2;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to false, so horizontal lists keep full size until a caller sets it; the vertical
     * path ignores it.
     */
    public boolean zoomEnabled;

    public CenterZoomLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scrolling by 0 moves nothing but runs the scaling loop over the freshly laid-out
        // children.
        if (getOrientation() == HORIZONTAL) {
            scrollHorizontallyBy(0, recycler, state);
        } else {
            scrollVerticallyBy(0, recycler, state);
        }
    }

    // Scales each child down the farther its center lies from the middle of the list.
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            // The super call moves the children first, so the scale below is computed from their
            // new positions.
            int scrollBy = super.scrollHorizontallyBy(dx, recycler, state);
            if (zoomEnabled) {
                // Worked example: with a width of 1000, mid = 500 and d1 = 455. A child 227.5 from mid
                // gets s = 1 - 0.15 * 0.5 = 0.925. Any distance at or beyond d1 is capped, giving
                // the floor s ≈ 0.85.
                float mid = getWidth() / 2.0f;
                float d0 = 0.0f;
                float d1 = mid * 0.91f;
                // About -0.15, so s falls from 1 at the center to 0.85 at distance d1 or more.
                float zoomReduction = -0.14999998f;
                float oneContainerZoomReduction = 4.6666665f;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    float childMid = (U_2.E(child) + U_2.B(child)) / 2.0f;
                    float s = 1.0f + (zoomReduction * (Math.min(d1,
                            Math.abs(mid - childMid)) - d0)) / (d1 - d0);
                    child.setScaleX(s);
                    child.setScaleY(s);
                    // Assumes that any child holding imageViewContainer also holds the six other
                    // ids used below.
                    if (child.findViewById(R.id.imageViewContainer) != null) {
                        // Equals 1 - 4.667 * (1 - s): 1 at the center, 0.65 at s = 0.925, and 0.3
                        // at the 0.85 floor.
                        child.findViewById(R.id.imageView).setAlpha(oneContainerZoomReduction * s - oneContainerZoomReduction + 1.0f);
                        // Equals (s - 0.85) / 0.14, so these controls reach 0 at the floor scale
                        // and about 0.54 at s = 0.925, fading faster than the image.
                        child.findViewById(R.id.nameExercise).setAlpha(Math.abs((0.85f - s) / -0.14f));
                        child.findViewById(R.id.repetitionText).setAlpha(Math.abs((0.85f - s) / -0.14f));
                        child.findViewById(R.id.startStopButton).setAlpha(Math.abs((0.85f - s) / -0.14f));
                        child.findViewById(R.id.repetitionButtons).setAlpha(Math.abs((0.85f - s) / -0.14f));
                        child.findViewById(R.id.checkImage).setAlpha(Math.abs((0.85f - s) / -0.14f));
                        child.findViewById(R.id.imageViewContainer).setAlpha(oneContainerZoomReduction * s - oneContainerZoomReduction + 1.0f);
                    }
                }
            }
            return scrollBy;
        }
        // When the orientation is not HORIZONTAL, nothing scrolls or rescales and 0 is returned.
        return 0;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Unlike scrollHorizontallyBy, this path scales whether or not zoomEnabled is set.
        if (getOrientation() == VERTICAL) {
            int scrollBy = super.scrollVerticallyBy(dy, recycler, state);
            float mid = getHeight() / 2.0f;
            float d0 = 0.0f;
            float d1 = mid * 0.91f;
            float zoomReduction = -0.14999998f;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (U_2.z(child) + U_2.F(child)) / 2.0f;
                float s = 1.0f + (zoomReduction * (Math.min(d1,
                        Math.abs(mid - childMid)) - d0)) / (d1 - d0);
                child.setScaleX(s);
                child.setScaleY(s);
            }
            return scrollBy;
        }
        return 0;
    }
}
