// Replacement for iText's XMPPath (iText may not be used): a property path, here a schema namespace and one property name.
package com.itextpdf.kernel.xmp.impl.xpath;

public class XMPPath {
    public final String schemaNS;
    public final String name;

    public XMPPath(String schemaNS, String name) {
        this.schemaNS = schemaNS;
        this.name = name;
    }
}
