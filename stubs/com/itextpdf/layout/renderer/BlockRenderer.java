// Replacement for iText's BlockRenderer (iText may not be used): a block-level AbstractRenderer.
package com.itextpdf.layout.renderer;

public abstract class BlockRenderer extends AbstractRenderer {
}
