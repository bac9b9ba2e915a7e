// Glide's pooled SHA-256 digest holder under the renamed name DelegateHandler uses.
package x3

import java.security.MessageDigest

class e_2 {
    @JvmField
    val a: MessageDigest = MessageDigest.getInstance("SHA-256")
}
