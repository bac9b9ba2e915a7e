package gf2

/**
 * A matrix over GF(2): rowCount rows of size columns, each row packed into wordCount ints
 * (column j is bit j & 31 of word j >>> 5).
 */
class BinaryMatrix {
    @JvmField var size: Int = 0
    @JvmField var rowCount: Int = 0
    @JvmField var wordCount: Int = 0
    @JvmField var rows: Array<IntArray?> = emptyArray()
}
