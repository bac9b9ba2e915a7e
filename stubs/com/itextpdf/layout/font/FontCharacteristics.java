// Replacement for iText's FontCharacteristics (iText may not be used): the style a font is wanted
// in, under the field names the code reads: a italic, b bold, c weight (100..900), d "undefined"
// flag, e monospace.
package com.itextpdf.layout.font;

public class FontCharacteristics {
    public boolean a;
    public boolean b;
    public int c = 400;
    public boolean d = true;
    public boolean e;
}
