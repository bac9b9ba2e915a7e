// Stand-in for a renamed digest library internal (a sponge-construction digest); no instance is made here, only app.path.ExerciseTaskDispatcher kind 19 names it.
package crypto

abstract class SpongeDigest {
    var squeezing: Boolean = false

    abstract val outputBits: Int

    abstract fun absorbBits(data: Int, bits: Int)

    abstract fun squeeze(output: ByteArray, outputBits: Long, offset: Int)

    abstract fun init(bitLength: Int)
}
