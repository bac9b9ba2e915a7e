// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package jvmprotos

interface JvmPropertySig {
    val presenceBits: Int
    val getter: MethodSig
    val setter: MethodSig

    interface MethodSig {
        val nameIndex: Int
        val descIndex: Int
    }
}

object JvmProtoExtensions {
    lateinit var PROPERTY_SIGNATURE: Any
    lateinit var TYPE_ANNOTATION: Any
    lateinit var TYPE_PARAMETER_ANNOTATION: Any
}
