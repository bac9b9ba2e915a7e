// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package signaturetext

object SignatureText {
    fun method(name: String, desc: String): String = throw UnsupportedOperationException("kotlin-reflect internal")
}
