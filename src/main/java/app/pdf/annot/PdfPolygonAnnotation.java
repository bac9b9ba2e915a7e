package app.pdf.annot;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.annot.PdfPolyGeomAnnotation;

/**
 * Adds no behaviour of its own; everything comes from PdfPolyGeomAnnotation, built over the given
 * annotation dictionary.
 */
public final class PdfPolygonAnnotation extends PdfPolyGeomAnnotation
{
    //region Constructor
    /**
     * Creates a new instance of the {@code PdfPolygonAnnotation} from the specified PDF annotation
     * dictionary.
     *
     * @param dictionary The PDF annotation dictionary from which the new instance shall be created.
     */
    public PdfPolygonAnnotation(final PdfDictionary dictionary)
    {
        super(dictionary);
    }
    //endregion
}
