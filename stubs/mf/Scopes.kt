// Stand-ins for kotlin-reflect's renamed member scope (o_2) and its empty scope (n_2.b).
package mf

interface o_2

object n_2 {
    @JvmField val b: o_2 = object : o_2 {}
}
