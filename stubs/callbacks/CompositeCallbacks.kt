// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package callbacks

import providers.Module

class CompositeCallback(@JvmField val source: Module, @JvmField val kind: Int) : Module {
    override fun get(): Any? = source.get()
}
