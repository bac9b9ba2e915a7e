package support

/** Flat-index arithmetic of the tensor helpers. */
object IndexMath {
    /** Row-major offset: row * rowSize + base + column. */
    @JvmStatic
    fun offset(row: Int, rowSize: Int, base: Int, column: Int): Int = row * rowSize + base + column
}
