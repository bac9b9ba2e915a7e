/*
 * Builds a PDF report from a set of bitmaps, saves it to the public Downloads folder and hands the
 * saved file's URI to a main-thread callback. saveToPdf first picks a destination: a MediaStore
 * entry on Android Q and later, or a plain file URI under Downloads on older versions. It then
 * writes the PDF with iText in a fixed order: page event handlers, a spacer, a two-column grid of
 * six images, a spacer, a banner, another spacer, and a signature image whose height follows the
 * ReportHeight value. UI calls are switched onto Dispatchers.Main, while the writing runs on the
 * caller's dispatcher.
 */
package app.pdf

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.widget.NestedScrollView
import app.pdf.ReportHeight.*
import app.util4.AppUtils
import com.itextpdf.io.font.constants.StandardFonts
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Div
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.HorizontalAlignment
import com.itextpdf.layout.properties.UnitValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun saveToPdf(
    context: Context,
    title: String,
    logo: Bitmap,
    image1: Bitmap,
    image2: Bitmap,
    image3: Bitmap,
    image4: Bitmap,
    image5: Bitmap,
    image6: Bitmap,
    banner: Bitmap,
    sig: Bitmap,
    textSize: ReportHeight,
    pdfTitle: String,
    scroll: NestedScrollView
) {
    val contentResolver = context.contentResolver
    val now = System.currentTimeMillis()
    val sdf = SimpleDateFormat("yyyyMMddHHmmss")
    // The name is filled from R.string.pdf_name with the title lowercased under Locale.ROOT and
    // stripped of spaces, plus a 14-digit timestamp, so "Leg Day" becomes "legday" and saves in
    // different seconds get distinct names.
    val fileName = context.getString(
        R.string.pdf_name,
        title.lowercase(Locale.ROOT).replace(" ", ""),
        sdf.format(Date(now))
    )

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        // RELATIVE_PATH is only set from Q onward; on older versions the location comes from the
        // file path built below instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
    }

    // Only the Q branch can yield null, when the MediaStore insert fails, because Uri.fromFile
    // always returns a URI.
    val destinationUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
    } else {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val folder = File(downloads, "")
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, fileName)
        Uri.fromFile(file)
    }

    // With no destination nothing can be written, so the function returns after the UI notice and
    // the catch-block cleanup is never reached.
    if (destinationUri == null) {
        withContext(Dispatchers.Main) {
            NoUriToastTask(context)
        }
        return
    }

    // Any failure while writing removes the Downloads entry on Q and later. Both failure paths show
    // their toast on the main dispatcher.
    try {
        // stream.use closes the output stream when the block ends or throws, after document.close
        // has already written out the PDF on success.
        val stream = contentResolver.openOutputStream(destinationUri)
            ?: throw IOException("Não foi possível abrir o OutputStream.")
        stream.use { outputStream ->
            val writer = PdfWriter(outputStream)
            val pdf = PdfDocument(writer)
            val document = Document(pdf)
            val helvetica = PdfFontFactory.createFont(StandardFonts.HELVETICA)
            // The handlers are registered before any content is added so they also fire for the
            // first page; START_PAGE runs as each page begins and END_PAGE as each page is
            // finished.
            pdf.addEventHandler(PdfDocumentEvent.START_PAGE, PdfTitleHandler(pdf, context, helvetica, pdfTitle))
            pdf.addEventHandler(PdfDocumentEvent.END_PAGE, PdfHeaderHandler(context, logo, title))

            val divTable = Div()
            divTable.setHeight(25f)
            document.add(divTable)

            // chunked(2) turns the six bitmaps into three rows of two, matching the two 50 percent
            // columns; a lone bitmap in a final row would be paired with an empty borderless cell
            // so the row stays complete.
            val imageTable = listOf(image1, image2, image3, image4, image5, image6)
            val columnWidth = floatArrayOf(50f, 50f)
            val imageTable2 = Table(UnitValue.createPercentArray(columnWidth))
            imageTable2.setWidth(UnitValue.createPercentValue(100f))

            imageTable.chunked(2).forEach { row ->
                row.forEach {
                    // Each bitmap is re-encoded as PNG bytes for ImageDataFactory and drawn at 250
                    // by 200 points, centred in its cell.
                    val byteArray = AppUtils.bitmapToPngBytes(it)
                    val imageData = ImageDataFactory.create(byteArray)
                    val pdfImage = Image(imageData)
                    pdfImage.setHeight(UnitValue.createPointValue(200f))
                    pdfImage.setWidth(UnitValue.createPointValue(250f))
                    pdfImage.setHorizontalAlignment(HorizontalAlignment.CENTER)
                    val cell = Cell().add(pdfImage)
                    cell.setBorder(null)
                    imageTable2.addCell(cell)
                }

                if (row.size == 1) {
                    val cell = Cell().setBorder(null)
                    imageTable2.addCell(cell)
                }
            }
            document.add(imageTable2)

            // The gap above the banner shrinks as more images are listed; with the six entries
            // built above, the 5, 6 branch applies, so div1 is 0 + 170 = 170 points tall.
            val setHeight = when (imageTable.size) {
                1, 2 -> 407f
                3, 4 -> 207f
                5, 6 -> 0f
                else -> 0f
            }

            val div1 = Div()
            div1.setHeight(setHeight + 170f)
            document.add(div1)
            val byteBanner = AppUtils.bitmapToPngBytes(banner)
            val imageBanner = ImageDataFactory.create(byteBanner)
            // The banner is 500 by 230 points, the same width as the signature image below.
            val bannerImage = Image(imageBanner)
            bannerImage.setHeight(UnitValue.createPointValue(230f))
            bannerImage.setWidth(UnitValue.createPointValue(500f))
            bannerImage.setHorizontalAlignment(HorizontalAlignment.CENTER)
            document.add(bannerImage)

            val div3 = Div()
            div3.setHeight(15f)
            document.add(div3)

            val byteArray2 = AppUtils.bitmapToPngBytes(sig)
            val imageData2 = ImageDataFactory.create(byteArray2)
            val image2 = Image(imageData2)
            // There is no else branch, so every ReportHeight value must be listed here.
            // Adding a value means adding its signature height.
            val propHeight = when (textSize) {
                SM -> 170f
                MED -> 180f
                MD -> 185f
                LG -> 220f
                XL -> 240f
                XXL -> 280f
                XXXL -> 300f
                SSSL -> 330f
                BIG -> 370f
                BXL -> 400f
                BXXL -> 420f
                BXXXL -> 440f
                BSSSL -> 470f
            }
            // Only the height varies with textSize; MED gives a 500 by 180 point image, BSSSL a
            // 500 by 470 one.
            image2.setHeight(UnitValue.createPointValue(propHeight))
            image2.setWidth(UnitValue.createPointValue(500f))
            image2.setHorizontalAlignment(HorizontalAlignment.CENTER)
            document.add(image2)

            // Fechar o documento
            document.close()

            // This runs only after the document closed without throwing; if the coroutine is
            // cancelled here, the catch below still deletes the Q entry before rethrowing.
            withContext(Dispatchers.Main) {
                DoublePickerCallback(scroll, context, destinationUri)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Deletion applies only on Q and later, where the URI is the MediaStore row inserted
        // above; on older versions the file URI is not removed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentResolver.delete(destinationUri, null, null)
        }
        // Cancellation is rethrown after cleanup so the coroutine ends cancelled instead of
        // showing the error notice.
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main) {
            ErrorToastTask(context)
        }
    }
}
