// Stand-in for kotlin-reflect's renamed TypeTable; only the merged reflect kinds reach it.
package R2

/** The types of a declaration, looked up by index with b. */
class h_2(private val types: List<Xe.Q_2>) {
    fun b(index: Int): Xe.Q_2 = types[index]
}
