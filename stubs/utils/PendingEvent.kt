// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (an event waiting in a queue).
package utils

class PendingEvent(@JvmField val name: String?, @JvmField val payload: Any?)
