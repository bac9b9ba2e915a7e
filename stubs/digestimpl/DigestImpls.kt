// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package digestimpl

import digestapi.Digest
import java.security.MessageDigest

/** A digest that hands on to the platform's MessageDigest of [algorithm]. */
open class PlatformDigest(private val algorithm: String) : Digest {
    private val digest = MessageDigest.getInstance(algorithm)

    @JvmField
    var words = IntArray(0)

    override fun getAlgorithmName(): String = algorithm

    override fun getDigestSize(): Int = digest.digestLength

    override fun update(input: ByteArray, offset: Int, length: Int) = digest.update(input, offset, length)

    override fun doFinal(output: ByteArray, offset: Int): Int = digest.digest(output, offset, digest.digestLength)

    override fun reset() = digest.reset()
}

class Sha1Digest : PlatformDigest("SHA-1")

/** kind 0 is SHA-224, 1 is SHA-256. */
class Sha256FamilyDigest(kind: Int) : PlatformDigest(if (kind == 0) "SHA-224" else "SHA-256")

/** kind 0 is SHA-384, 1 is SHA-512. */
class Sha512FamilyDigest(kind: Int) : PlatformDigest(if (kind == 0) "SHA-384" else "SHA-512")
