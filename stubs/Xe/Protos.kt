// Stand-in for kotlin-reflect's renamed ProtoBuf messages; only the merged reflect kinds of DelegateHandler, MiscUtilsKt and AppUtils reach them.
package Xe

import df.k_2

/** A type: c flags (0x100 inline abbreviation y, 0x200 its table index z). */
interface Q_2 : k_2 {
    val c: Int
    val y: Q_2?
    val z: Int
}

/** A function: c flags, i/t return type or its index, v/w receiver type or its index; l tells a receiver type is set. */
interface y_2 : k_2 {
    val c: Int
    val i: Q_2
    val t: Int
    val v: Q_2?
    val w: Int
    fun l(): Boolean
}

/** A value parameter: c flags, f type, i its table index. */
interface Z_2 : k_2 {
    val c: Int
    val f: Q_2
    val i: Int
}

/** A property: c flags, i return type, t its table index. */
interface G_2 : k_2 {
    val c: Int
    val i: Q_2
    val t: Int
}

/** A type parameter. */
interface W_2 : k_2

/** A constructor. */
interface l_2 : k_2

/** An enum entry. */
interface t_2 : k_2

/** A class. */
interface j_2 : k_2

/** A package. */
interface E : k_2

/** An annotation. */
interface g_2

/** An annotation argument's value. */
interface d_2

/** The kind of a class. */
enum class i_2 { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT, COMPANION_OBJECT }
