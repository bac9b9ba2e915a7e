package content

/**
 * A trim of a shape's path: the visible part runs from start to end (percent of the length),
 * shifted by offset (degrees); a hidden trim is skipped.
 */
class TrimPath(@JvmField val hidden: Boolean, @JvmField val start: Value, @JvmField val end: Value, @JvmField val offset: Value) {
    /** One animatable number of the trim. */
    class Value(@JvmField val floatValue: Float)
}
