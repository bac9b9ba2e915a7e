// Stand-in for kotlin-reflect's renamed annotation descriptors; only the merged reflect kinds reach them.
package Fe

/** An annotation of a declaration. */
interface c_2

/** The annotations of a declaration. */
interface h_2

/** g_2.a: no annotations. */
object g_2 {
    @JvmField
    val a: h_2 = object : h_2 {}
}

/** A declaration that carries annotations. */
interface a_2 {
    val annotations: h_2
}
