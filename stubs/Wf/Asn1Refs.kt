// Stand-ins for renamed BouncyCastle ASN.1 internals (a primitive [t_2], constructed [w_2] and primitive-encoded [X_2]
// objects, a tagged object [J_2], an encodable [g_2] and two sequence wrappers [G_2], [a0_2]); only app.net.BaseHolder
// reaches them. No ASN.1 parser is kept: BouncyCastle is not on the build path.
package Wf

import java.io.IOException

open class t_2 : g_2 {
    override fun c(): t_2 = this

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun r(input: ByteArray): t_2 = throw IOException("ASN.1 parsing is not available")
    }
}

/** Something that gives an ASN.1 primitive. */
interface g_2 {
    fun c(): t_2
}

open class w_2 : t_2()

open class X_2 : t_2()

/** A tagged object: tag class [b], explicitness [a], the wrapped object [d], sequence kind [e]. */
open class J_2(@JvmField val b: Int, @JvmField val a: Int, @JvmField val d: g_2, @JvmField val e: Int) : t_2() {
    fun C(): Boolean = a == 1 || a == 3
}

/** A definite-length sequence holding one element. */
class G_2(@JvmField val element: t_2) : w_2()

/** A sequence holding one element; kind 0 definite, 1 indefinite length; [d] is its cached encoded length. */
class a0_2(@JvmField val element: t_2, @JvmField val kind: Int) : w_2() {
    @JvmField var d: Int = -1
}
