/*
 * Looks through the system's list of processes in an error state for a not-responding entry with
 * this app's uid. For each such entry it captures the main thread's current stack as a JSON array
 * of frame strings. It saves a report built from the entry's short message and that trace, but
 * only when the trace differs from the last saved one and the AppUtils check on the main thread
 * passes. All of this runs under CrashGuard for AnrReporter.
 */
package app.crashreport

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.common2.AppHelpers
import app.common2.DoublePickerCallback
import app.helpers.AppUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import crashguard.CrashGuard

object AnrReporter {

    val myUid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Starts empty, so the first trace that passes the checks is always saved.
     */
    var lastStackTrace: String = ""
    val reportHelper = DoublePickerCallback(18)

    // Reports a "not responding" state of this process once per distinct main-thread stack trace.
    fun reportAnr(am: ActivityManager?) {
        if (CrashGuard.isCrashing(AnrReporter::class.java))
            return
        try {
            // A null manager or a null list returns without any report.
            val processList: List<ActivityManager.ProcessErrorStateInfo> = am?.processesInErrorState ?: return
            for (processError in processList) {
                if (processError.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) continue
                if (processError.uid != myUid) continue
                val mainThread = Looper.getMainLooper().thread
                val stackTraceElements = mainThread.stackTrace
                val jsonArray = JSONArray()
                for (element in stackTraceElements) {
                    jsonArray.put(element.toString())
                }
                val traceString = jsonArray.toString()
                if (traceString == lastStackTrace) continue
                if (!AppUtils.hasFacebookClickListener(mainThread)) continue
                // Set only after both checks pass, so a trace rejected by the AppUtils check can
                // still be saved on a later call.
                lastStackTrace = traceString
                AppHelpers.createAnrReport(
                    processError.shortMsg,
                    traceString
                ).save()
            }
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(AnrReporter::class.java, th)
        }
    }
}
