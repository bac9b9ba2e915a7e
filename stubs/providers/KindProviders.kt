// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package providers

/** Provides the data of a holder by kind. */
class KindProvider(@JvmField val holder: provider.Provider, @JvmField val kind: Int) : Module {
    override fun get(): Any? = holder.getData()
}
