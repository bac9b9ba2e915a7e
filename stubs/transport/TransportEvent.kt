// Stand-in for renamed datatransport internals (an event, its context and encoded payload) reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt (the event store's kinds 3, 4 and execute).
package transport

import com.google.android.datatransport.Priority
import encoding.EventEncoding

/** Where events go: the backend, its extras and the priority they are sent with. */
class TransportContext(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: Priority)

/** An event's payload: its encoding and bytes. */
class EncodedPayload(@JvmField val encoding: EventEncoding, @JvmField val bytes: ByteArray)

/** One event to store, with the values the store writes to its row. */
class TransportEvent(
    @JvmField val transportName: String,
    @JvmField val code: Int?,
    @JvmField val encodedPayload: EncodedPayload,
    @JvmField val eventMillis: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val autoMetadata: Map<String, String>,
    @JvmField val productId: Int?,
    @JvmField val pseudonymousId: String?,
    @JvmField val experimentIdsClear: ByteArray?,
    @JvmField val experimentIdsEncrypted: ByteArray?,
)
