// Replacement for iText's XMPMetaImpl (iText may not be used): an XMP tree ([a]) with the Dublin Core array reads the code makes.
package com.itextpdf.kernel.xmp.impl;

import E7.XmpNode;
import com.itextpdf.kernel.xmp.XMPException;
import com.itextpdf.kernel.xmp.impl.xpath.XMPPathParser;
import com.itextpdf.kernel.xmp.options.PropertyOptions;

public class XMPMetaImpl {
    private static final String DC = "http://purl.org/dc/elements/1.1/";

    public XmpNode a = new XmpNode(null, null, null);

    /** Number of items in the Dublin Core array arrayName; 0 when it is absent. */
    public int a(String arrayName) throws XMPException {
        XmpNode array = XMPNodeUtils.e(a, XMPPathParser.a(DC, arrayName), false, null);
        if (array == null) {
            return 0;
        }
        if (!array.getOptions().c(PropertyOptions.ARRAY)) {
            throw new XMPException("The named property is not an array", 102);
        }
        return array.getChildrenLength();
    }

    /** Item index (from 1) of the Dublin Core array arrayName. */
    public XmpNode b(int index, String arrayName) throws XMPException {
        XmpNode array = XMPNodeUtils.e(a, XMPPathParser.a(DC, arrayName), false, null);
        if (array == null || index < 1 || index > array.getChildrenLength()) {
            throw new XMPException("Array index out of bounds", 104);
        }
        return array.getChild(index);
    }

    /** Sets the value and options of node. */
    public static void g(XmpNode node, Object value, PropertyOptions options, boolean deleteExisting) {
        node.setValue(value == null ? null : value.toString());
        if (options != null) {
            node.setOptions(options);
        }
    }
}
