package androidx.compose.foundation.layout

/** Arrangements under the names the code uses: [a] places items from the start, [c] centres them, [d] spreads them to both ends. */
object d_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val d: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
