// Stand-in for kotlin-reflect's renamed reflect-class helpers; only MiscUtilsKt's annotation reading reaches them.
package Ke

object c_2 {
    /** Whether the class is an enum (or an enum entry's body). */
    @JvmStatic
    fun e(clazz: Class<*>): Boolean = Enum::class.java.isAssignableFrom(clazz)

    /** The class id of a Java class: its package and its name nested in its declaring classes. */
    @JvmStatic
    fun a(clazz: Class<*>): cf.b_2 {
        val outer = clazz.declaringClass
        return if (outer != null) {
            val outerId = a(outer)
            cf.b_2(outerId.packageFqName, cf.c_2(outerId.relativeClassName.b() + "." + clazz.simpleName), false)
        } else {
            val name = clazz.name
            cf.b_2(cf.c_2(name.substringBeforeLast('.', "")), cf.c_2(name.substringAfterLast('.')), false)
        }
    }
}
