// Stand-in for kotlin-reflect's renamed JvmPrimitiveType.
package kf

/** A JVM primitive by its Java name; e gives its Kotlin primitive type. */
enum class b_2(private val javaName: String, private val primitive: Be.k_2) {
    BOOLEAN("boolean", Be.k_2.BOOLEAN), CHAR("char", Be.k_2.CHAR), BYTE("byte", Be.k_2.BYTE), SHORT("short", Be.k_2.SHORT),
    INT("int", Be.k_2.INT), FLOAT("float", Be.k_2.FLOAT), LONG("long", Be.k_2.LONG), DOUBLE("double", Be.k_2.DOUBLE);

    fun e(): Be.k_2 = primitive

    companion object {
        @JvmStatic
        fun b(name: String): b_2 = entries.first { it.javaName == name }
    }
}
