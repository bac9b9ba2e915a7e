// Replacement for iText's XMPProperty type: implemented by the code, no member is called.
package com.itextpdf.kernel.xmp.properties;

public interface XMPProperty {
}
