// Stand-in for kotlin-reflect's renamed ClassLiteralValue.
package hf

/** A class literal: the class id and how many array levels wrap it. */
data class f_2(@JvmField val classId: cf.b_2, @JvmField val arrayNestedness: Int)
