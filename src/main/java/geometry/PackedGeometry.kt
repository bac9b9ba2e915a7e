package geometry

// Compose UI geometry values as the helpers pass them: Offset, Size and CornerRadius each pack two
// floats into one Long (first value in the high 32 bits, second in the low 32 bits).

/** A rectangle from left, top, right and bottom (androidx.compose.ui.geometry.Rect). */
typealias FloatRect = androidx.compose.ui.geometry.Rect

private fun high(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
private fun low(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

/** A packed Offset's coordinates. */
object PackedOffset {
    @JvmStatic fun x(packed: Long): Float = high(packed)
    @JvmStatic fun y(packed: Long): Float = low(packed)
}

/** A packed Size's dimensions. */
object PackedSize {
    @JvmStatic fun width(packed: Long): Float = high(packed)
    @JvmStatic fun height(packed: Long): Float = low(packed)
}

/** A packed CornerRadius's radii. */
object CornerRadii {
    @JvmStatic fun x(packed: Long): Float = high(packed)
    @JvmStatic fun y(packed: Long): Float = low(packed)
}
