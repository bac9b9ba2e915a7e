package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import app.ui.adapters.MultiClickListener
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch block ShareReportCaptureJob starts: saveToPdf with the captured bitmaps. The last
 * argument is the continuation slot of the compiled lambda and is not used; the scroll view is
 * the statistics screen's root (StatisticsFragment.binding.root).
 */
class PdfSaveCoroutine(
    private val context: Context,
    private val title: String,
    private val logo: Bitmap,
    private val image1: Bitmap?,
    private val image2: Bitmap?,
    private val image3: Bitmap?,
    private val image4: Bitmap?,
    private val image5: Bitmap?,
    private val image6: Bitmap?,
    private val banner: Bitmap,
    private val sig: Bitmap,
    private val textSize: ReportHeight,
    private val pdfTitle: String,
    private val scroll: View,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveToPdf(
        context, title, logo, image1!!, image2!!, image3!!, image4!!, image5!!, image6!!,
        banner, sig, textSize, pdfTitle, scroll as NestedScrollView
    )
}

/** saveToPdf got no Uri from MediaStore: the PDF is not written. */
fun NoUriToastTask(context: Context) =
    Toast.makeText(context, context.getString(R.string.pdf_error), Toast.LENGTH_LONG).show()

/** Writing the PDF failed: the same message. */
fun ErrorToastTask(context: Context) = NoUriToastTask(context)

/** The PDF is written: a snackbar on the statistics screen offers to open it (MultiClickListener kind 18). */
fun DoublePickerCallback(scroll: NestedScrollView, context: Context, uri: Uri) =
    Snackbar.make(scroll, R.string.pdf_saved, Snackbar.LENGTH_LONG)
        .setAction(R.string.pdf_open, MultiClickListener(18, context, uri)).show()
