// Replacement for iText's FontProgramDescriptor (iText may not be used): what a font file says about
// itself, under the field names the code reads: b family name, c flags (1 bold, 2 italic),
// d weight (100..900), e italic angle, f monospace.
package com.itextpdf.io.font;

public class FontProgramDescriptor {
    public String b;
    public int c;
    public int d = 400;
    public float e;
    public boolean f;
}
