// Stand-in for kotlin-reflect's renamed override strategy: it collects the resolved members into the set; only
// app.analytics.AppHelpers.resolveOverridesInto builds it.
package Oe

class a_2(@JvmField val errorReporter: Any?, @JvmField val result: MutableSet<Any?>, @JvmField val isStaticContext: Boolean) {
    fun addFakeOverride(member: Any?) {
        result.add(member)
    }
}
