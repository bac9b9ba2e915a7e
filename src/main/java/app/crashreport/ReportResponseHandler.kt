/*
 * Handles the server reply for a batch of reports. When the reply has no error, carries a JSON
 * object, and its "success" field is true, each file named in validReports is deleted from the
 * cache. Type 0 runs this step under CrashGuard for AnrReportSender and skips it entirely while
 * that guard reports crashing. Every other type runs the same step without the guard.
 */
package app.crashreport

import network.ResponseCallback
import network.ExerciseClickAction
import app.helpers.AppUtils
import reports.ReportItem
import org.json.JSONException
import crashguard.CrashGuard

// Deletes the sent report files once the server answers with success.
class ReportResponseHandler(val type: Int, val validReports: List<ReportItem>) :
    ResponseCallback {
    override fun onResponse(response: ExerciseClickAction) {
        when (type) {
            // Same as the default branch, but run under the crash guard of AnrReportSender.
            0 -> {
                if (CrashGuard.isCrashing(AnrReportSender::class.java))
                    return
                try {
                    try {
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean. The empty catch then leaves every file in place.
                        if (response.error == null && response.jsonObject != null && response.jsonObject.getBoolean(
                                "success"
                            )
                        ) {
                            // Files are deleted in list order. If one deletion throws, the later
                            // files are not attempted and the throwable goes to CrashGuard.
                            for (reportItem in validReports) {
                                AppUtils.deleteCacheFile(reportItem.fileName)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(AnrReportSender::class.java, th)
                }
            }

            else -> {
                try {
                    // Unlike branch 0, any throwable other than JSONException escapes onResponse
                    // here.
                    if (response.error == null && response.jsonObject != null && response.jsonObject.getBoolean("success")) {
                        for (reportItem in validReports) {
                            AppUtils.deleteCacheFile(reportItem.fileName)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
