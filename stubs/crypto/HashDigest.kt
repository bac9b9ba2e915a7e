// Stand-in for a renamed digest library internal (a message digest), reached only by app.path.ExerciseTaskDispatcher kind 19.
package crypto

interface HashDigest {
    fun update(inOff: Int, input: ByteArray, len: Int)

    fun doFinal(outOff: Int, out: ByteArray): Int
}
