// Stand-ins for Compose's renamed fling-decay internals that the merged MultiTypeHandler names: the calculator (X_2) and its constants.
package A

class X_2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
}

object Y_2 {
    @JvmField val a: Float = (Math.log(0.78) / Math.log(0.9)).toFloat()
}

object b0_2 {
    @JvmField val a: Float = 0.015f
}
