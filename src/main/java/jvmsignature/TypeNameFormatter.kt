package jvmsignature

/** Writes an internal JVM type name as it appears in a descriptor: "java/lang/String" becomes "Ljava/lang/String;", "I" stays "I". */
class TypeNameFormatter : (String) -> CharSequence {
    override fun invoke(internalName: String): CharSequence = if (internalName.length > 1) "L$internalName;" else internalName

    companion object {
        @JvmField
        val INSTANCE = TypeNameFormatter()
    }
}
