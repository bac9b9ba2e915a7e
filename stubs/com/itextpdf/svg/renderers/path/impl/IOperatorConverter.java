// Replacement for iText's IOperatorConverter type: implemented by the code, no member is called.
package com.itextpdf.svg.renderers.path.impl;

public interface IOperatorConverter {
}
