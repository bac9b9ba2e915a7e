package app.json

import com.google.gson.internal.UnsafeAllocator

/** Builds objects without running a constructor, through Gson's allocator. */
object UnsafeInstantiator {
    @JvmField
    val INSTANCE: UnsafeAllocator = UnsafeAllocator.INSTANCE
}
