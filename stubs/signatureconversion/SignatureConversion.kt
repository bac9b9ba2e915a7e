// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package signatureconversion

object SignatureConversion {
    fun toMemberSignature(signature: Any): binaryclasses.MemberSig = throw UnsupportedOperationException("kotlin-reflect internal")
}
