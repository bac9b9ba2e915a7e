// Stand-in for kotlin-reflect's renamed TypeConstructorSubstitution: b.e builds one from a constructor's parameters and arguments; c gives its substitutor, whose h replaces a type-parameter type by its argument.
package kotlin.reflect.jvm.internal.impl.types

class S_2(private val arguments: Map<y_2.Constructor, y_2.Argument>) {
    fun c(): Substitutor = Substitutor(this)

    class Substitutor(private val substitution: S_2) {
        fun h(type: y_2, variance: e0_2): y_2 = substitution.arguments[type.B()]?.type ?: type
    }

    object Factory {
        fun e(constructor: y_2.Constructor, arguments: List<y_2.Argument>): S_2 =
            S_2(constructor.parameters().zip(arguments).toMap())
    }

    companion object {
        @JvmField
        val b = Factory
    }
}
