// Stand-in for kotlin-reflect's renamed KCallable implementations; hands the Java-member look-ups on to kotlin-reflect.
package ye

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

/** A class or package that holds reflected members. */
interface G_2

/** A reflected function of a container. */
open class I_2(@JvmField val container: G_2, @JvmField val descriptor: Ee.v)

/** A reflected property of a container: the three var kinds (K_2, M_2, O) and val kinds (b0_2, e0_2, h0_2) by receiver count. */
open class PropertyImpl(@JvmField val container: G_2, @JvmField val descriptor: He.J_2)
class K_2(container: G_2, descriptor: He.J_2) : PropertyImpl(container, descriptor)
class M_2(container: G_2, descriptor: He.J_2) : PropertyImpl(container, descriptor)
class O(container: G_2, descriptor: He.J_2) : PropertyImpl(container, descriptor)
class b0_2(container: G_2, descriptor: He.J_2) : PropertyImpl(container, descriptor)
class e0_2(container: G_2, descriptor: He.J_2) : PropertyImpl(container, descriptor)
class h0_2(container: G_2, descriptor: He.J_2) : PropertyImpl(container, descriptor)

object B0_2 {
    /** The callable's implementation; its b() is the caller, whose b() is the Java member. */
    @JvmStatic
    fun a(callable: KCallable<*>): CallableRef? = CallableRef(callable)

    /** The property's implementation; w lazily holds its Java field. */
    @JvmStatic
    fun c(property: KProperty<*>): PropertyRef? = PropertyRef(property)

    class CallableRef(private val callable: KCallable<*>) {
        fun b(): Caller = Caller(callable)
    }

    class Caller(private val callable: KCallable<*>) {
        fun b(): Any? = (callable as? KFunction<*>)?.let { it.javaMethod ?: it.javaConstructor }
    }

    class PropertyRef(property: KProperty<*>) {
        @JvmField val w = de.f_2 { property.javaField }
    }
}

/** A reflected property. */
typealias o0_2 = KProperty<*>

/** A lazily computed value held through a soft reference, computed again once it has been collected. */
class v0_2(@JvmField val mode: Ee.d_2?, private val initializer: () -> Any?) : () -> Any? {
    private var ref: java.lang.ref.SoftReference<Any?>? = null

    override fun invoke(): Any? = ref?.get() ?: initializer().also { ref = java.lang.ref.SoftReference(it) }
}
