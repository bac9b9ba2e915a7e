// Replacement for iText's IEventHandler: called for the document events it was added for.
package com.itextpdf.kernel.events;

public interface IEventHandler {
    void handleEvent(Event event);
}
