// Glide's FactoryPools under the renamed name DelegateHandler uses.
package P3

object c_2 {
    /** A thread-safe pool of the given size that makes new instances with the factory. */
    @JvmStatic
    fun a(size: Int, factory: t5.g_2): p5.n_2 = p5.n_2(size) { factory.a() }
}
