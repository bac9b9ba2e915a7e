/*
 * Stores an ordered list of FloatPoint keyframes whose size is fixed as pointCount, and can
 * deep-copy the list or print its y values.
 */
package app.animation.path;

import androidx.compose.runtime.l_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class KeyframePath {

    public final int pointCount;
    public final ArrayList<FloatPoint> points;
    public android.animation.TimeInterpolator interpolator;
    public float pivot;
    public float endValue;
    public float startValue;
    public boolean valid;

    public KeyframePath(FloatPoint... points) {
        this.pointCount = points.length;
        this.points = new ArrayList<FloatPoint>();
        this.points.addAll(Arrays.asList(points));
        // An empty argument list makes get(0) throw IndexOutOfBoundsException, so at least one
        // point is required.
        FloatPoint first = this.points.get(0);
        FloatPoint last = this.points.get(pointCount - 1);
        this.valid = true;
    }


    @Override
    public final KeyframePath clone() {
        // Each point is copied into a new FloatPoint, so edits to the clone's points leave this
        // path alone; interpolator, pivot, startValue and endValue are not carried over.
        int count = points.size();
        FloatPoint[] newPoints = new FloatPoint[count];
        for (int i = 0; i < count; i++) {
            FloatPoint point = points.get(i);
            newPoints[i] = new FloatPoint(point.x, point.y);
        }
        return new KeyframePath(newPoints);
    }

    @Override
    public final String toString() {
        String result = " ";
        for (int i = 0; i < this.pointCount; i++) {
            ArrayList<FloatPoint> p = this.points;
            result = l_2.q(result).append((p.get(i)).y).append("  ").toString();
        }
        return result;
    }
}
