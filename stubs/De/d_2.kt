// Stand-in for kotlin-reflect's renamed JavaToKotlinClassMap; only MiscUtilsKt's classLiteralValue reaches it.
package De

object d_2 {
    /** h: Java class names that Kotlin sees under a Kotlin class id. */
    @JvmField
    val h: Map<cf.c_2, cf.b_2> = listOf(
        "java.lang.Object" to "Any", "java.lang.String" to "String", "java.lang.CharSequence" to "CharSequence",
        "java.lang.Throwable" to "Throwable", "java.lang.Cloneable" to "Cloneable", "java.lang.Number" to "Number",
        "java.lang.Comparable" to "Comparable", "java.lang.Enum" to "Enum", "java.lang.annotation.Annotation" to "Annotation"
    ).associate { (java, kotlin) -> cf.c_2(java) to cf.b_2(cf.c_2("kotlin"), cf.c_2(kotlin), false) }
}
