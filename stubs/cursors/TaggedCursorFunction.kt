// Stand-in for a renamed datatransport lambda (kind 5: the client metrics read from the dropped-event rows); only app.workout.listeners.TaggedListener reaches it.
package cursors

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

/**
 * A function over an event-store cursor; [kind] selects the work. Kind 5 reads rows shaped as
 * (log_source, reason, events_dropped_count) into [droppedByLogSource] and builds the client metrics from
 * them and the values kept in [builder] (a V2.n_2 of kind 19).
 */
class TaggedCursorFunction(val store: Any?, val droppedByLogSource: HashMap<Any?, Any?>, val builder: V2.n_2, val kind: Int) :
    b5.g_2<Cursor, Any?> {

    override fun apply(input: Cursor): Any? {
        while (input.moveToNext()) {
            val logSource = input.getString(0)
            val reasonNumber = input.getInt(1)
            val reason = LogEventDropped.Reason.values().firstOrNull { it.number == reasonNumber }
                ?: LogEventDropped.Reason.REASON_UNKNOWN
            @Suppress("UNCHECKED_CAST")
            val list = droppedByLogSource.getOrPut(logSource) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>
            list.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(input.getLong(2)).build())
        }
        @Suppress("UNCHECKED_CAST")
        val sourceMetrics = builder.c as MutableList<LogSourceMetrics>
        for ((logSource, dropped) in droppedByLogSource) {
            @Suppress("UNCHECKED_CAST")
            sourceMetrics.add(
                LogSourceMetrics.newBuilder().setLogSource(logSource as String)
                    .setLogEventDroppedList(dropped as List<LogEventDropped>).build()
            )
        }
        return ClientMetrics.newBuilder()
            .setWindow(builder.b as TimeWindow?)
            .setLogSourceMetricsList(sourceMetrics)
            .setGlobalMetrics(builder.d as GlobalMetrics?)
            .setAppNamespace(builder.e as String)
            .build()
    }
}
