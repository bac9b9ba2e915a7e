package app.coroutine

import java.io.Serializable

// Holds either a float buffer or a suspend block whose results are added to total
class FloatAccumulator {
    var index: Int
    val block: Serializable
    var total: Float = 0F

    /**
     * Buffer form: index starts at 0 and total at 1, not the field default of 0.
     */
    constructor(size: Int, unused: Boolean) {
        index = 0
        block = FloatArray(size)
        total = 1.0F
    }

    constructor(index: Int, block: suspend (Float) -> Float) {
        this.index = index
        this.block = block as Serializable
    }

    /**
     * Only for the block form; on the buffer form this cast throws.
     */
    suspend fun addBlockResult(value: Float) {
        @Suppress("UNCHECKED_CAST")
        val r = (block as suspend (Float) -> Float)(value)
        total += r
    }

}
