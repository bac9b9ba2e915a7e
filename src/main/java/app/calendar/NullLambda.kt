/*
 * A function object that ignores its argument and returns null for every variant, so the four
 * companion instances differ only in their variant number.
 */
package app.calendar

class NullLambda(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> null
            1 -> null
            2 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val NullFirst = NullLambda(0)
        @JvmField
        val NullSecond = NullLambda(1)
        @JvmField
        val NullThird = NullLambda(2)
        @JvmField
        val NullFourth = NullLambda(3)
    }
}
