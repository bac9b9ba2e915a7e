// Replacement for iText's TextAlignment.
package com.itextpdf.layout.properties;

public enum TextAlignment {
    LEFT, CENTER, RIGHT, JUSTIFIED
}
