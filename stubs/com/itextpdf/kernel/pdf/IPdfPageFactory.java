// Replacement for iText's IPdfPageFactory type: implemented by the code, no member is called.
package com.itextpdf.kernel.pdf;

public interface IPdfPageFactory {
}
