// Stand-in for RecyclerView's package-private ViewBoundsCheck.BoundFlags under the renamed name: b/c the parent's
// start and end, d/e the child's; a the mask of accepted outcomes (4 bits a comparison: 1 greater, 2 equal, 4 less;
// child start vs parent start at bit 0, vs parent end at 4, child end vs parent start at 8, vs parent end at 12).
package o9

class a_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0

    /** Whether every comparison the mask tests has an accepted outcome. */
    fun a(): Boolean =
        accepts(0, d, b) && accepts(4, d, c) && accepts(8, e, b) && accepts(12, e, c)

    private fun accepts(shift: Int, x: Int, y: Int): Boolean {
        val tested = (a shr shift) and 7
        if (tested == 0) return true
        val outcome = if (x > y) 1 else if (x == y) 2 else 4
        return (tested and outcome) != 0
    }
}
