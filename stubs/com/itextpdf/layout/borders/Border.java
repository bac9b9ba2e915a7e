// Replacement for iText's Border: only "no border" is used (null means the same).
package com.itextpdf.layout.borders;

public abstract class Border {
    public static final Border NO_BORDER = null;

    /** The border's width, which SortOrderComparator kind 18 orders by. */
    public float b;
}
