// Stand-in for kotlin-reflect's renamed ProtoContainer.Class / Package; only the merged reflect kinds reach them.
package pf

/** A class container: e its proto, g its class id, h its kind, f_3 the outer class's container. */
class v(
    @JvmField val e: Xe.j_2, nameResolver: Any?, source: Any?, @JvmField val g: cf.b_2, @JvmField val h: Xe.i_2?, @JvmField val f_3: v?
) : Vc.a_2(nameResolver, source)

/** A package container. */
class w_2(nameResolver: Any?, source: Any?) : Vc.a_2(nameResolver, source)
