package app.pdf

/**
 * Height class of the statistics report (ShareReportCaptureJob passes it with the captured
 * cards); saveToPdf sizes the signature image at the foot of the PDF by it, smallest first.
 */
enum class ReportHeight {
    SM, MED, MD, LG, XL, XXL, XXXL, SSSL, BIG, BXL, BXXL, BXXXL, BSSSL
}
