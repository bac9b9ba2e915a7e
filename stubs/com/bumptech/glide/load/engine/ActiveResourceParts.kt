// Stand-ins for Glide's renamed active-resource pieces (thread factory, key, engine resource, weak reference),
// reached only by core/BodyInfoRepository's kind 23.
package com.bumptech.glide.load.engine

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

/** Makes the tracker's cleanup thread. */
class a_2(@JvmField val kind: Int) : ThreadFactory {
    override fun newThread(task: Runnable): Thread = Thread(task, "glide-active-resources")
}

/** A cache key. */
interface r_2

/** A resource in use: the wrapped [resource], whether it may go back to the memory cache, its key and listener. */
class s_2(
    @JvmField val resource: Any?,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: r_2?,
    @JvmField val listener: m?
)

/** A weak reference to an active resource under key [a]; [b] cacheable, [c] the wrapped resource kept while cacheable. */
class b_2(@JvmField val a: r_2, resource: s_2, queue: ReferenceQueue<in s_2>) : WeakReference<s_2>(resource, queue) {
    @JvmField val b: Boolean = resource.isMemoryCacheable
    @JvmField var c: Any? = if (b) resource.resource else null
}
