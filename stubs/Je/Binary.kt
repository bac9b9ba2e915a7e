// Stand-in for kotlin-reflect's renamed Kotlin binary class types; only the merged reflect kinds reach them.
package Je

/** A compiled Kotlin class. */
interface b_2

/** c_2.a: the classes an annotation argument of which is visited as a plain value. */
object c_2 {
    @JvmField
    val a: Set<Class<*>> = setOf(
        Int::class.javaObjectType, Char::class.javaObjectType, Byte::class.javaObjectType, Long::class.javaObjectType,
        Short::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType, Float::class.javaObjectType,
        IntArray::class.java, CharArray::class.java, ByteArray::class.java, LongArray::class.java, ShortArray::class.java,
        BooleanArray::class.java, DoubleArray::class.java, FloatArray::class.java, Class::class.java, String::class.java
    )
}
