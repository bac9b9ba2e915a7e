// Stand-in for a renamed digest library internal (the digest factory), reached only by app.path.ExerciseTaskDispatcher kind 19; hands on to java.security.MessageDigest.
package crypto

import java.security.MessageDigest

object DigestFactory {
    /** A JDK digest for the id; an algorithm the JDK lacks throws IllegalArgumentException. */
    @JvmStatic
    fun create(id: DigestId): HashDigest {
        val digest = try {
            MessageDigest.getInstance(id.algorithm)
        } catch (e: java.security.NoSuchAlgorithmException) {
            throw IllegalArgumentException("unrecognized digest: " + id.algorithm)
        }
        return object : HashDigest {
            override fun update(inOff: Int, input: ByteArray, len: Int) = digest.update(input, inOff, len)

            override fun doFinal(outOff: Int, out: ByteArray): Int = digest.digest(out, outOff, digest.digestLength)
        }
    }
}
