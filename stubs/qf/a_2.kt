// Stand-in for kotlin-reflect's renamed SerializerExtensionProtocol; only DelegateHandler's reflect kind reaches it.
package qf

/** The annotation extensions of each proto kind (b constructor, c class, d function, e-g property and accessors, h enum entry, i compile-time value, j parameter, k type, l type parameter). */
class a_2(
    @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Any?,
    @JvmField val h: Any?, @JvmField val i: Any?, @JvmField val j: Any?, @JvmField val k: Any?, @JvmField val l: Any?
)
