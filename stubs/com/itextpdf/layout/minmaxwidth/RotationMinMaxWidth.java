// Replacement for iText's RotationMinMaxWidth (iText may not be used): min/max widths of a rotated box, with the
// unrotated widths ([d], [e]) and heights ([f], [g]) they come from.
package com.itextpdf.layout.minmaxwidth;

import com.itextpdf.kernel.geom.Rectangle;
import rotationmath.RotationEquation;

public class RotationMinMaxWidth extends MinMaxWidth {
    public double d;
    public double e;
    public double f;
    public double g;

    public RotationMinMaxWidth(double minWidth, double maxWidth, double minWidthOrigin, double maxWidthOrigin,
                               double minWidthHeight, double maxWidthHeight) {
        super((float) minWidth, (float) maxWidth, 0f);
        this.d = minWidthOrigin;
        this.e = maxWidthOrigin;
        this.f = minWidthHeight;
        this.g = maxWidthHeight;
    }

    /** Rotated widths at both ends of [xMin, xMax]; the smaller is the min, the larger the max. */
    public static RotationMinMaxWidth c(RotationEquation equation, double xMin, double xMax) {
        double atMin = equation.valueAt(xMin);
        double atMax = equation.valueAt(xMax);
        double heightAtMin = equation.c * equation.b / xMin + equation.a * xMin;
        double heightAtMax = equation.c * equation.b / xMax + equation.a * xMax;
        return atMin <= atMax
                ? new RotationMinMaxWidth(atMin, atMax, xMin, xMax, heightAtMin, heightAtMax)
                : new RotationMinMaxWidth(atMax, atMin, xMax, xMin, heightAtMax, heightAtMin);
    }

    /** Width of area turned by angle (radians). */
    public static double d(Rectangle area, double angle) {
        return area.getWidth() * Math.abs(Math.cos(angle)) + area.getHeight() * Math.abs(Math.sin(angle));
    }

    public static class WidthFunction {
        /** A range [a, b] of widths. */
        public static class Interval {
            public double a;
            public double b;
        }
    }
}
