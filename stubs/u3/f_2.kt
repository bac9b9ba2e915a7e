// Stand-in for Glide's renamed cache Key: b adds the key's bytes to a digest.
package u3

import java.security.MessageDigest

interface f_2 {
    fun b(messageDigest: MessageDigest)
}
