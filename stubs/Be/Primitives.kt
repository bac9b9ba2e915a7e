// Stand-in for kotlin-reflect's renamed built-in names (PrimitiveType, the standard fq names); only MiscUtilsKt's classLiteralValue reaches them.
package Be

/** A primitive type: c the lazy fq name of its Kotlin type, d that of its array type. */
enum class k_2(typeName: String) {
    BOOLEAN("Boolean"), CHAR("Char"), BYTE("Byte"), SHORT("Short"), INT("Int"), FLOAT("Float"), LONG("Long"), DOUBLE("Double");

    @JvmField val c = de.f_2 { cf.c_2("kotlin.$typeName") }
    @JvmField val d = de.f_2 { cf.c_2("kotlin.${typeName}Array") }
}

/** Standard names: d the fq name of Unit (g gives it as a safe name). */
object o_2 {
    @JvmField val d = UnsafeName("kotlin.Unit")

    class UnsafeName(private val name: String) {
        fun g(): cf.c_2 = cf.c_2(name)
    }
}
