/*
 * Draws a footer strip on the page of each document event it handles: the app icon, the app name
 * and a localized page label, placed 20 to 23 points above the page's bottom edge and kept inside
 * 36-point side margins. All elements go onto one layout Canvas that wraps the page, and that
 * Canvas is closed once they are added.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.io.source.ByteArrayOutputStream
import com.itextpdf.kernel.events.Event
import com.itextpdf.kernel.events.IEventHandler
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.pdf.canvas.PdfCanvas
import com.itextpdf.layout.Canvas
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.properties.Property
import com.itextpdf.layout.properties.TextAlignment
import com.itextpdf.layout.properties.UnitValue

class PdfHeaderHandler(
    private val context: Context,
    private val appIcon: Bitmap,
    private val appName: String
) : IEventHandler {

    override fun handleEvent(event: Event?) {
        // A null event, or any event that is not a PdfDocumentEvent, fails this cast and throws
        // before anything is drawn.
        val pdfDoc = (event as PdfDocumentEvent).document
        val page = event.page
        // The rotated size is used so that positions follow the page as it is shown, including
        // landscape pages.
        val pageSize = page.pageSizeWithRotation

        // This canvas appends to the page's content, so the footer is painted over whatever is
        // already on the page.
        val pdfCanvas = PdfCanvas(page)
        val canvas = Canvas(pdfCanvas, pageSize)

        val iconSize = 20f
        val margin = 36f

        val left = pageSize.left + margin
        val right = pageSize.right - margin

        val iconY = pageSize.y + 20f
        val textY = pageSize.y + 23f

        val stream = ByteArrayOutputStream()
        // The bitmap is encoded to PNG again on every call; PNG is lossless, so the quality value
        // of 100 has no effect.
        appIcon.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val imgData = ImageDataFactory.create(stream.toByteArray())
        val img = Image(imgData)

        val width = iconSize / img.imageWidth
        val height = iconSize / img.imageHeight
        // Taking the smaller factor fits the icon in a 20-point square and keeps its aspect ratio.
        // For example, a 192x96 image gives 0.104 and 0.208, so it is drawn about 20 by 10 points.
        val scale = minOf(width, height)
        img.setProperty(Property.HORIZONTAL_SCALING, scale)
        img.setProperty(Property.VERTICAL_SCALING, scale)
        img.setFixedPosition(left, iconY, (img.getProperty<UnitValue?>(Property.WIDTH)))

        val fontInfo = PdfFontFactory.createFont("Helvetica")
        val paragraph = Paragraph(appName).apply {
            setFont(fontInfo)
            setFontSize(10f)
            // The name starts 26 points from the left margin, which is the 20-point icon plus a
            // 6-point gap, in a box 200 points wide.
            setFixedPosition(left + 26f, textY, UnitValue.createPointValue(200f))
            a0()
        }

        val pageText = context.getString(2132017394, pdfDoc.getPageNumber(page))
        val pageNum = Paragraph(pageText).apply {
            setFont(fontInfo)
            setFontSize(10f)
            // The 80-point box ends at the right margin, and right alignment keeps the label's
            // last character on that margin whatever its length.
            setFixedPosition(right - 80f, iconY, UnitValue.createPointValue(80f))
            setTextAlignment(TextAlignment.RIGHT)
            a0()
        }

        canvas.add(img)
        canvas.add(paragraph)
        canvas.add(pageNum)

        // Closing the canvas ends the drawing for this page, and it must come after all three
        // adds.
        canvas.close()
    }
}
