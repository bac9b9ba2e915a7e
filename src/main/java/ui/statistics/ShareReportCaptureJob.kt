/*
 * Turns a set of on-screen chart cards into a shareable PDF. After a short pause it draws each
 * optional card, plus a header and a footer view, into bitmaps. It hands these to PdfSaveCoroutine
 * through I_2.u on the main dispatcher. It then detaches every captured view from the fragment's
 * root layout. The six card holders, the header binding and the footer binding in dataPair are all
 * shared with the fragment, which must have added their views to rootLayout beforehand.
 */
package ui.statistics

import Ff.I_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import android.graphics.Bitmap
import androidx.lifecycle.a0_2
import app.binding2.ChartCardBinding
import app.binding2.EditWorkoutDayBinding
import app.binding2.StatsBinding
import app.pdf.ReportHeight
import app.pdf.PdfSaveCoroutine
import app.util4.AppUtils
import kotlin.jvm.internal.Ref

/**
 * Cards are held in Ref.ObjectRef holders, so run reads whatever element each holder has when it
 * executes, and any of them may be null.
 */
class ShareReportCaptureJob(
    private val bodyView: Ref.ObjectRef<ChartCardBinding?>,
    private val equipmentView: Ref.ObjectRef<ChartCardBinding?>,
    private val chartView: Ref.ObjectRef<ChartCardBinding?>,
    private val secondaryView: Ref.ObjectRef<ChartCardBinding?>,
    private val tertiaryView: Ref.ObjectRef<ChartCardBinding?>,
    private val quaternaryView: Ref.ObjectRef<ChartCardBinding?>,
    private val binding: EditWorkoutDayBinding,
    private val dataPair: Pair<StatsBinding, ReportHeight>,
    private val fragment: StatisticsFragment,
    private val period: String,
    private val appName: String,
    private val appIcon: Bitmap
) {
    suspend fun run() {
        // No view is drawn to a bitmap until this 200 ms pause has passed.
        delay(200L)

        // A card whose holder is empty yields a null bitmap, which is still passed on in its fixed
        // slot rather than dropped.
        val bodyBitmap = bodyView.element?.let { binding -> AppUtils.viewToBitmap(binding.root) }
        val equipmentBitmap = equipmentView.element?.let { binding -> AppUtils.viewToBitmap(binding.root) }
        val chartBitmap = chartView.element?.let { binding -> AppUtils.viewToBitmap(binding.root) }
        val secondaryBitmap = secondaryView.element?.let { binding -> AppUtils.viewToBitmap(binding.root) }
        val tertiaryBitmap = tertiaryView.element?.let { binding -> AppUtils.viewToBitmap(binding.root) }
        val quaternaryBitmap = quaternaryView.element?.let { binding -> AppUtils.viewToBitmap(binding.root) }

        // The header comes from this job's own binding and the footer from the first half of
        // dataPair; both are always captured.
        val headerBitmap = AppUtils.viewToBitmap(binding.root)
        val footerBitmap = AppUtils.viewToBitmap(dataPair.first.root)

        val context = fragment.requireContext()
        val lifecycleScope = a0_2.g(fragment)
        val scrollView = fragment.binding.root
        // The report height travels unchanged from the second half of dataPair into
        // PdfSaveCoroutine.
        val chartHeight = dataPair.second
        val defaultDispatcher = Dispatchers.Default

        // Argument order matters: the six card bitmaps go in the same order as the holders, then
        // header, footer, height, period and the fragment's root view; the trailing null and 2 go
        // to I_2.u as they stand.
        I_2.u(
            lifecycleScope,
            Dispatchers.Main,
            null,
            PdfSaveCoroutine(
                context,
                appName,
                appIcon,
                bodyBitmap,
                equipmentBitmap,
                chartBitmap,
                secondaryBitmap,
                tertiaryBitmap,
                quaternaryBitmap,
                headerBitmap,
                footerBitmap,
                chartHeight,
                period,
                scrollView,
                null
            ),
            2
        )

        // Removal comes after the bitmaps exist, so taking the cards out of the layout leaves the
        // captured images unchanged; an empty holder is skipped.
        if (bodyView.element != null) {
            fragment.binding.rootLayout.removeView(bodyView.element?.root)
        }
        if (equipmentView.element != null) {
            fragment.binding.rootLayout.removeView(equipmentView.element?.root)
        }
        if (chartView.element != null) {
            fragment.binding.rootLayout.removeView(chartView.element?.root)
        }
        if (secondaryView.element != null) {
            fragment.binding.rootLayout.removeView(secondaryView.element?.root)
        }
        if (tertiaryView.element != null) {
            fragment.binding.rootLayout.removeView(tertiaryView.element?.root)
        }
        if (quaternaryView.element != null) {
            fragment.binding.rootLayout.removeView(quaternaryView.element?.root)
        }

        // The header and footer need no null check because both bindings are non-null constructor
        // values.
        fragment.binding.rootLayout.removeView(binding.root)
        fragment.binding.rootLayout.removeView(dataPair.first.root)
    }
}
