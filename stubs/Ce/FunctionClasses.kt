// Stand-in for kotlin-reflect's renamed function-class descriptors; only AppUtils's createFunctionDescriptor reaches them.
package Ce

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.y_2

/** A FunctionN class: w its type parameters, E0 its receiver. */
class c_2(@JvmField val w: List<TypeParameter>, private val receiver: Any?) {
    fun E0(): Any? = receiver

    /** A type parameter: its variance, its name and (j) its type. */
    class TypeParameter(@JvmField val variance: Variance, @JvmField val name: cf.f_2, private val type: y_2) {
        fun j(): y_2 = type
    }
}

/** The invoke function of a function class; i1 fills in its signature, J marks it as an operator. */
class f_2(@JvmField val functionClass: c_2, @JvmField val original: f_2?, @JvmField val kind: Ee.c_2, @JvmField val isSuspend: Boolean) {
    @JvmField var J = false
    var valueParameters: List<He.U_2> = emptyList()
        private set
    var returnType: y_2? = null
        private set
    var modality: Ee.z_2? = null
        private set
    var visibility: Ee.p_2? = null
        private set

    fun i1(
        extensionReceiver: Any?, dispatchReceiver: Any?, contextReceivers: List<Any?>, typeParameters: List<Any?>,
        valueParameters: List<He.U_2>, returnType: y_2, modality: Ee.z_2, visibility: Ee.p_2
    ) {
        this.valueParameters = valueParameters
        this.returnType = returnType
        this.modality = modality
        this.visibility = visibility
    }
}
