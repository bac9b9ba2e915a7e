package ml.tensor

/** Shape arithmetic of TensorBuffer. */
object TensorUtils {
    /** The number of values a tensor of this shape holds: the product of its dimensions. */
    @JvmStatic
    fun computeSize(shape: IntArray): Int = shape.fold(1) { size, dim -> size * dim }

    @JvmStatic
    fun sizeOf(shape: IntArray): Int = computeSize(shape)

    /** The text model's tokenizer: the token ids of a text. Set by whoever loads the model. */
    lateinit var tokenizer: Tokenizer

    fun interface Tokenizer {
        fun encode(text: String?): IntArray
    }
}

typealias TensorSupport = TensorUtils
