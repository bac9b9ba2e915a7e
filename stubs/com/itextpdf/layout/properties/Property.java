// Replacement for iText's Property: keys of the element properties the code sets or reads.
package com.itextpdf.layout.properties;

public final class Property {
    public static final int HORIZONTAL_SCALING = 29;
    public static final int VERTICAL_SCALING = 76;
    public static final int WIDTH = 77;
    public static final int HEIGHT = 27;
}
