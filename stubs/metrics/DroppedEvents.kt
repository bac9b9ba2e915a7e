// Stand-in for renamed datatransport client-metrics internals reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt (the event store's metrics read); the drop reasons are the served runtime's.
package metrics

typealias LogEventDropReason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason

/** [count] events dropped for [reason]. */
class DroppedEvent(@JvmField val count: Long, @JvmField val reason: LogEventDropReason)

/** The dropped events of one log source. */
class DroppedEventsGroup(@JvmField val logSource: String, @JvmField val events: List<DroppedEvent>)

/** The time window since the last metrics upload. */
class GlobalLogEventState(@JvmField val startMs: Long, @JvmField val endMs: Long)

class StorageMetrics(@JvmField val currentCacheSizeBytes: Long, @JvmField val maxCacheSizeBytes: Long)

class StorageStats(@JvmField val storageMetrics: StorageMetrics)

/** What the store reports about itself: window, drops by source, storage and session. */
class MetricsSnapshot(
    @JvmField val window: GlobalLogEventState,
    @JvmField val groups: List<DroppedEventsGroup>,
    @JvmField val storageStats: StorageStats,
    @JvmField val sessionId: String,
)
