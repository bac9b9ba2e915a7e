// Replacement for iText's XMPConst holder (imported by the code, no constant is read).
package com.itextpdf.kernel.xmp;

public interface XMPConst {
}
