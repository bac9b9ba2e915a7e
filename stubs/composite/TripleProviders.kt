// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package composite

import providers.Module

class TripleProvider(@JvmField val first: Module, @JvmField val second: Module, @JvmField val holder: Any?, @JvmField val kind: Int) : Module {
    override fun get(): Any? = first.get()
}
