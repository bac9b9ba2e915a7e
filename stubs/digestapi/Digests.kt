// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package digestapi

interface Digest {
    fun getAlgorithmName(): String

    fun getDigestSize(): Int

    fun update(input: ByteArray, offset: Int, length: Int)

    fun doFinal(output: ByteArray, offset: Int): Int

    fun reset()
}
