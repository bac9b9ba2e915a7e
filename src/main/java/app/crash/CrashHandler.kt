package app.crash

import app.common2.AppHelpers
import app.common2.MiscUtils
import app.helpers.AppUtils
import app.report.ReportType
import com.google.zxing.b_2

/**
 * An [Thread.UncaughtExceptionHandler] that reports a crash once if a frame anywhere in the
 * exception's cause chain matches [AppUtils.isFacebookElement], then passes the exception on to
 * [defaultHandler].
 */
class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    /**
     * Only the top-level exception is logged and reported, even when the matching frame sits in a
     * nested cause.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // walk the cause chain until a matching frame is found
        var nextException: Throwable? = e
        var lastException: Throwable? = null
        // The walk ends when a cause is the exception just examined, so a cause pointing back at
        // itself cannot loop; the labelled break sends at most one report per crash.
        search@ while (nextException != null && nextException !== lastException) {
            for (element in nextException.stackTrace) {
                if (AppUtils.isFacebookElement(element = element)) {
                    AppHelpers.logFeatureUsage(feature = e)
                    MiscUtils.createErrorReport(exception = e, reportType = ReportType.CrashReport).send()
                    break@search
                }
            }
            lastException = nextException
            nextException = nextException.cause
        }
        // propagate the exception
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashHandler? = null
        val cache = b_2(24)
    }
}
