// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package provider

import providers.Module
import providers.SingleInstanceProvider

interface Provider {
    fun getData(): Any?
}

/** Builds a provider's instance once and shares it (hands on to SingleInstanceProvider). */
object CachedProvider {
    @JvmStatic
    fun wrap(delegate: Module): Module = SingleInstanceProvider.of(delegate)
}
