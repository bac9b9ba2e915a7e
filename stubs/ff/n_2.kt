// Stand-in for kotlin-reflect's renamed OverridingUtil; the stand-in descriptors carry no signatures, so a member
// overrides another both ways, and is more specific, only when both are the same descriptor.
package ff

object n_2 {
    /** Takes out of the queue the handles whose descriptor overrides the current one's both ways; returns them with the current one. */
    @JvmStatic
    fun <H> g(current: H, queue: MutableCollection<H>, descriptorByHandle: (H) -> Ee.b_2, onConflict: (H) -> Unit): Collection<H> {
        val overridable = arrayListOf(current)
        val descriptor = descriptorByHandle(current)
        val iterator = queue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next === current) {
                iterator.remove()
            } else if (descriptorByHandle(next) == descriptor) {
                overridable.add(next)
                iterator.remove()
            }
        }
        return overridable
    }

    /** The most specific of the handles: the first one no other is more specific than. */
    @JvmStatic
    fun <H> s(overridable: Collection<H>, descriptorByHandle: (H) -> Ee.b_2): H =
        overridable.first { candidate -> overridable.all { k(descriptorByHandle(candidate), descriptorByHandle(it)) } }

    @JvmStatic
    fun k(a: Ee.b_2, b: Ee.b_2): Boolean = a == b

    /** The members of a class under one name: each supertype member that no member of the class itself overrides is added as a fake override. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(name: cf.f_2?, fromSupertypes: Collection<*>?, fromCurrent: Collection<*>?, current: Ee.f_2?, strategy: Oe.a_2) {
        for (member in fromSupertypes.orEmpty()) {
            if (fromCurrent.orEmpty().none { it == member }) strategy.addFakeOverride(member)
        }
    }
}
