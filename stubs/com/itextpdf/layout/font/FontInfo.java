// Replacement for iText's FontInfo (iText may not be used): a font known to the font selector,
// under the field names the code reads: b its descriptor, e the alias it was registered under.
package com.itextpdf.layout.font;

import com.itextpdf.io.font.FontProgramDescriptor;

public class FontInfo {
    public FontProgramDescriptor b = new FontProgramDescriptor();
    public String e;
}
