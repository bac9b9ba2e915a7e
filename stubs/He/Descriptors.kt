// Stand-in for kotlin-reflect's renamed descriptor implementations; only the merged reflect kinds of ActionDispatcher and AppUtils reach them.
package He

import kotlin.reflect.jvm.internal.impl.types.y_2

/** A property: G its getter, H its setter, i whether it is a var. */
interface J_2 : Ee.f_2 {
    val G: Any?
    val H: Any?
    val i: Boolean
}

/** A constructor. */
interface K_2 : Ee.v

/** A property accessor. */
interface L_2 : Ee.v

/** A function declared in a class or package. */
interface i_2 : Ee.v

/** A type substitution. */
interface v

/** A value parameter of a function. */
class U_2(
    @JvmField val containingDeclaration: Any?, @JvmField val original: Any?, @JvmField val index: Int,
    @JvmField val annotations: Fe.h_2, @JvmField val name: cf.f_2, @JvmField val type: y_2,
    @JvmField val declaresDefaultValue: Boolean, @JvmField val isCrossinline: Boolean, @JvmField val isNoinline: Boolean,
    @JvmField val varargElementType: y_2?, @JvmField val source: Ee.S_2
)

/** A class constructor: S its value parameters. */
interface u_2 {
    fun S(): List<*>
}

/** A named declaration. */
interface m {
    val name: cf.f_2
}
