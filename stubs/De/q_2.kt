// Stand-in for kotlin-reflect's renamed descriptor mapper (f: the mapped class of a descriptor, or null when it maps to
// none); only MultiTypeHandler's merged reflect kind reaches it.
package De

class q_2 {
    @Suppress("UNUSED_PARAMETER")
    fun f(descriptor: Ee.f_2): Ee.f_2? = null
}
