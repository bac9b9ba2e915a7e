// Stand-in for a renamed kotlin-reflect internal: member signatures from a name and a JVM descriptor.
package signatures

object Signatures {
    fun methodSignature(name: String, desc: String): String = name + desc
}
