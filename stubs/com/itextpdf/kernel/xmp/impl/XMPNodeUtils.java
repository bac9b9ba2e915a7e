// Replacement for iText's XMPNodeUtils (iText may not be used): option checks and node lookup in an XMP tree.
package com.itextpdf.kernel.xmp.impl;

import E7.XmpNode;
import com.itextpdf.kernel.xmp.impl.xpath.XMPPath;
import com.itextpdf.kernel.xmp.options.PropertyOptions;

public final class XMPNodeUtils {
    private XMPNodeUtils() {
    }

    /** The options to set a value with; absent options count as none. */
    public static PropertyOptions j(PropertyOptions options, Object itemValue) {
        return options != null ? options : new PropertyOptions();
    }

    /** Finds (or, when create is set, makes) the schema node and then the property node of path. */
    public static XmpNode e(XmpNode tree, XMPPath path, boolean create, PropertyOptions leafOptions) {
        XmpNode schema = tree.findChildByName(path.schemaNS);
        if (schema == null) {
            if (!create) {
                return null;
            }
            schema = new XmpNode(path.schemaNS, null, null);
            tree.addChild(tree.getChildrenLength() + 1, schema);
        }
        XmpNode node = schema.findChildByName(path.name);
        if (node == null && create) {
            node = new XmpNode(path.name, null, leafOptions);
            schema.addChild(schema.getChildrenLength() + 1, node);
        }
        return node;
    }
}
