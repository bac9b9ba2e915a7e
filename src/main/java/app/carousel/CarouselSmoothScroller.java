/*
 * A smooth scroller whose behaviour is picked by the mode passed at construction. Each overridden
 * hook switches on mode and falls back to the inherited LinearSmoothScroller behaviour for modes
 * it does not handle. Modes 2 and 3 move at a fixed speed derived from screen density. When the
 * target view is found, they ask the snap helper held in target for the remaining distance and set
 * the action to glide there with a decelerating interpolator. The target object is cast according
 * to mode, so its type must match the mode given.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.utils.SmoothScrollUtil;

import scroll.LinearSmoothScroller;
import scroll.ScrollAction;
import snap.SnapHelperAttacher;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    // 0: scroll vector from SmoothScrollUtil, 1: carousel, 2 and 3: snap helper targets
    public final int mode;
    /**
     * Cast to SmoothScrollUtil in mode 0 and to SnapHelperAttacher in modes 2 and 3; an object of
     * another type fails with ClassCastException on first use.
     */
    public final Object target;

    public CarouselSmoothScroller(int mode, Context context, Object target) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public int b(View view, int snapPreference) {
        switch (this.mode) {
            case 1:
                throw null;
            default:
                return super.b(view, snapPreference);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics metrics) {
        switch (this.mode) {
            case 2:
                // The value is 100 divided by densityDpi: at 400 dpi that is 0.25 per pixel, so
                // one inch of travel (densityDpi pixels) costs 100 units whatever the density.
                return 100.0F / metrics.densityDpi;
            case 3:
                return 100.0F / metrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(metrics);
        }
    }

    @Override
    public int d(int distance) {
        switch (this.mode) {
            case 2:
                // Mode 2 caps the inherited result at 100, which bounds the duration built from it
                // in onTargetFound to ceil(100 / 0.3356) = 298.
                return Math.min(100, super.d(distance));
            default:
                return super.d(distance);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.mode) {
            case 0:
                // Mode 0 takes the direction toward targetPosition from the SmoothScrollUtil held
                // in target instead of from the layout manager.
                return ((SmoothScrollUtil) this.target).computeScrollVector(targetPosition);
            case 1:
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public int f() {
        switch (this.mode) {
            case 0:
                return -1;
            default:
                return super.f();
        }
    }

    @Override
    public int g() {
        switch (this.mode) {
            case 0:
                return -1;
            default:
                return super.g();
        }
    }

    @Override
    public void onTargetFound(View view, ScrollAction action) {
        switch (this.mode) {
            case 2: {
                SnapHelperAttacher snapHelper = (SnapHelperAttacher) this.target;
                // Mode 2 reads the snap helper's recyclerView without checking it, while mode 3
                // below skips the whole step when it is null.
                int[] distances = snapHelper.calculateDistanceToFinalSnap(snapHelper.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The larger of |dx| and |dy| goes through d, is divided by 0.3356 and rounded up;
                // if d returns 50, the time is ceil(148.98) = 149.
                int time = (int) Math.ceil(d(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // A time of zero leaves the action untouched, so no new snap motion is set.
                if (time > 0) {
                    DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = time;
                    action.interpolator = interpolator;
                    action.changed = true;
                }
                return;
            }
            case 3: {
                SnapHelperAttacher snapHelper = (SnapHelperAttacher) this.target;
                RecyclerView recyclerView = snapHelper.recyclerView;
                // With no RecyclerView attached to the snap helper, the action is left as it was.
                if (recyclerView != null) {
                    int[] distances = snapHelper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), view);
                    int dx = distances[0];
                    int dy = distances[1];
                    int time = (int) Math.ceil(d(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                    if (time > 0) {
                        DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
                        action.dx = dx;
                        action.dy = dy;
                        action.duration = time;
                        action.interpolator = interpolator;
                        action.changed = true;
                    }
                }
                return;
            }
            default:
                // Other modes keep the inherited target handling.
                super.onTargetFound(view, action);
                return;
        }
    }
}
