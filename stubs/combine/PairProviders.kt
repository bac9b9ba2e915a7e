// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package combine

import providers.Module

class PairProvider(@JvmField val holder: Any?, @JvmField val second: Module) : Module {
    override fun get(): Any? = second.get()
}
