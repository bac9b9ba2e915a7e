// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package transport

import wearable.WearableRequest

class WearableChannel {
    @JvmField
    val lock = Any()

    companion object {
        @JvmStatic
        fun sendActionRequest(channel: WearableChannel, request: WearableRequest?, path: String) {
        }
    }
}

class WearableManager(@JvmField val channel: WearableChannel, @JvmField val requestType: RequestType) {
    class RequestType(@JvmField val typePath: String)

    @JvmField
    var receivedMessage = false
}
