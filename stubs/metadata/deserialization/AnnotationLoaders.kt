// Stand-in for kotlin-reflect's renamed AnnotationAndConstantLoader and its kinds; only DelegateHandler's reflect kind reaches them.
package metadata.deserialization

import Vc.a_2
import kotlin.reflect.jvm.internal.impl.types.y_2

/** The class container. */
typealias v = pf.v

/** The kind of an annotated callable. */
enum class b_2 { FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER }

/** Loads the annotations and constants of deserialized declarations. */
interface c_2 {
    fun c(container: v, proto: Xe.t_2): List<Any>
    fun e(proto: Xe.Q_2, nameResolver: Ze.f_2): ArrayList<Any>
    fun f(container: a_2, proto: Xe.G_2, expectedType: y_2): Any?
    fun g(container: v): ArrayList<Any>
    fun h(container: a_2, proto: df.k_2, kind: b_2): List<Any>
    fun i(container: a_2, proto: Xe.G_2): List<Any>
    fun k(container: a_2, proto: Xe.G_2, expectedType: y_2): Any?
    fun l(container: a_2, proto: df.k_2, kind: b_2): List<Any>
    fun m(container: a_2, callableProto: df.k_2, kind: b_2, i: Int, proto: Xe.Z_2): List<Any>
    fun o(proto: Xe.W_2, nameResolver: Ze.f_2): ArrayList<Any>
    fun q(container: a_2, proto: Xe.G_2): List<Any>
}

/** Finds the serialized data of classes. */
interface f_2
