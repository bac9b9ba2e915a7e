// Replacement for iText's XMP PropertyOptions (iText may not be used): the option bits of a property ([a]).
package com.itextpdf.kernel.xmp.options;

public class PropertyOptions {
    public static final int ARRAY = 0x200;

    public int a;

    public PropertyOptions() {
    }

    public PropertyOptions(int options) {
        this.a = options;
    }

    /** True when every bit of mask is set. */
    public boolean c(int mask) {
        return (a & mask) == mask;
    }
}
