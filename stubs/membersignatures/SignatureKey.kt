// Stand-in for a renamed kotlin-reflect internal: a member signature (name and descriptor) used as a map key.
package membersignatures

data class SignatureKey(val signature: String)
