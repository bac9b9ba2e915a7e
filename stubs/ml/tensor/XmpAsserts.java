// Stand-in for a renamed iText internal (XMP parameter asserts); only app.common2.LinearBarcodeWriter reaches it.
package ml.tensor;

import com.itextpdf.kernel.xmp.XMPException;

public final class XmpAsserts {
    private XmpAsserts() {
    }

    public static void assertSchemaNamespace(String schemaNS) throws XMPException {
        if (schemaNS == null || schemaNS.isEmpty()) {
            throw new XMPException("Empty schema namespace URI", 101);
        }
    }

    public static void assertArrayName(String arrayName) throws XMPException {
        if (arrayName == null || arrayName.isEmpty()) {
            throw new XMPException("Empty array name", 4);
        }
    }
}
