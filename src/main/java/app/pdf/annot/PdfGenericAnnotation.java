/*
 * Wraps an existing PDF annotation dictionary in an iText PdfAnnotation by passing it to the base
 * constructor.
 */
package app.pdf.annot;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.annot.PdfAnnotation;

public final class PdfGenericAnnotation extends PdfAnnotation
{
    //region Constructor
    public PdfGenericAnnotation(PdfDictionary p_PdfObject)
    {
        super(p_PdfObject);
    }
    //endregion
}
