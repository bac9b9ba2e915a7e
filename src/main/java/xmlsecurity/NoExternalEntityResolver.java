/*
 * SAX entity resolver that rejects every external entity by throwing PdfException instead of
 * returning an input source.
 */
package xmlsecurity;

import com.itextpdf.kernel.exceptions.PdfException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class NoExternalEntityResolver implements EntityResolver {
    @Override
    public final InputSource resolveEntity(String publicId, String systemId) {
        throw new PdfException("External entity element found in XML. This entity will not be parsed to prevent XML attacks.");
    }
}
