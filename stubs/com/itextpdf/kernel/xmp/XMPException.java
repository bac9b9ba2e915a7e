// Replacement for iText's XMPException (iText may not be used): an XMP error with its code.
package com.itextpdf.kernel.xmp;

public class XMPException extends Exception {
    private final int errorCode;

    public XMPException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
