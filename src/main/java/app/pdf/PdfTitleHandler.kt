/*
 * Draws a centered title block on the page of each document event it handles: a fixed heading at
 * 14 pt and, below it, a line formatted with sequence at 11 pt. Both lines sit in borderless rows
 * of a single-column table that spans the full page width, and the table is added to a layout
 * Canvas over the page.
 */
package app.pdf

import android.content.Context
import com.itextpdf.kernel.events.Event
import com.itextpdf.kernel.events.IEventHandler
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.canvas.PdfCanvas
import com.itextpdf.layout.Canvas
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.TextAlignment
import com.itextpdf.layout.properties.UnitValue

class PdfTitleHandler(
    private val doc: PdfDocument,
    private val context: Context,
    private val font: PdfFont,
    private val sequence: String
) : IEventHandler {

    /**
     * Any event that is not a PdfDocumentEvent fails this cast with an exception.
     */
    override fun handleEvent(event: Event) {
        val docEvent = event as PdfDocumentEvent
        val page = docEvent.page

        // canvas on a new content stream placed before the existing page content
        PdfCanvas(page.newContentStreamBefore(), page.resources, doc)

        // Because this canvas covers the whole rotated page and the layout fills it from the top,
        // the table lands near the top edge, 20 points down.
        val canvas = Canvas(
            PdfCanvas(page),
            page.pageSizeWithRotation
        )

        // A single column at 100 percent puts each cell on its own full-width row, so the heading
        // is always above the sequence line.
        val table = Table(
            UnitValue.createPercentArray(
                floatArrayOf(100f)
            )
        ).apply {
            setWidth(UnitValue.createPercentValue(100f))
            setMarginTop(20f)
        }

        table.addCell(
            Cell().apply {
                add(createParagraph(context.getString(2132017384)).apply {
                    setFontSize(14f)
                })
                // With no border, only the text of the row is visible.
                setBorder(Border.NO_BORDER)
            }
        )

        table.addCell(
            Cell().apply {
                add(createParagraph(
                    context.getString(2132017379, sequence)
                ).apply {
                    setFontSize(11f)
                })
                setBorder(Border.NO_BORDER)
            }
        )

        canvas.add(table)
        // The canvas is closed only after the table has been added, which ends the drawing for
        // this page.
        canvas.close()
    }

    /**
     * This gives both rows the same font and centering; each caller then sets its own size on the
     * returned paragraph.
     */
    private fun createParagraph(text: String) =
        Paragraph(text).apply {
            setTextAlignment(TextAlignment.CENTER)
            setFont(font)
        }
}
