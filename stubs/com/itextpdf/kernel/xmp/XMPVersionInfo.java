// Replacement for iText's XMPVersionInfo type: implemented by the code, no member is called.
package com.itextpdf.kernel.xmp;

public interface XMPVersionInfo {
}
