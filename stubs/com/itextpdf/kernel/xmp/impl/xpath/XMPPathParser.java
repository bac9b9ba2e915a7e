// Replacement for iText's XMPPathParser (iText may not be used): builds the path of a top-level property.
package com.itextpdf.kernel.xmp.impl.xpath;

import com.itextpdf.kernel.xmp.XMPException;

public final class XMPPathParser {
    private XMPPathParser() {
    }

    public static XMPPath a(String schemaNS, String path) throws XMPException {
        if (schemaNS == null || path == null || path.isEmpty()) {
            throw new XMPException("Empty property name", 102);
        }
        return new XMPPath(schemaNS, path);
    }
}
