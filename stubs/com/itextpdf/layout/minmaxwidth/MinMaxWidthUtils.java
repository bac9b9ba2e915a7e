// Replacement for iText's MinMaxWidthUtils (iText may not be used): width comparison within a small epsilon.
package com.itextpdf.layout.minmaxwidth;

public final class MinMaxWidthUtils {
    private static final float EPS = 1e-4f;

    private MinMaxWidthUtils() {
    }

    public static boolean b(float x, float y) {
        return Math.abs(x - y) < EPS;
    }
}
