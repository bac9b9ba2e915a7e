// Stand-in for kotlin-reflect's renamed Kotlin-binary-class visitors and sources; only the merged reflect kinds reach them.
package Ve

/** Visits the arguments of an annotation; h ends the visit. */
interface l_2 {
    fun s(name: cf.f_2, value: hf.f_2)
    fun j(name: cf.f_2, value: Any?)
    fun i(name: cf.f_2, enumClassId: cf.b_2, enumEntryName: cf.f_2)
    fun n(classId: cf.b_2, name: cf.f_2): l_2?
    fun l(name: cf.f_2): m?
    fun h()
}

/** Visits the elements of an annotation's array argument; h ends the visit. */
interface m {
    fun c0(classId: cf.b_2, name: cf.f_2)
    fun u(literal: hf.f_2)
    fun s(classId: cf.b_2): l_2?
    fun Q(value: Any?)
    fun h()
}

/** The source of a package part: b its class id, c its facade's class name (d the internal name), d its binary class. */
class g_2(private val classId: cf.b_2, @JvmField val c: JvmClassName?, @JvmField val d: Je.b_2?) {
    fun b(): cf.b_2 = classId

    /** A JVM class name. */
    class JvmClassName(private val internalName: String) {
        fun d(): String = internalName
    }
}

/** The source element of a Kotlin binary class. */
class o_2(@JvmField val b: Je.b_2)
