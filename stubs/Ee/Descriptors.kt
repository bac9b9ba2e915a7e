// Stand-in for kotlin-reflect's renamed descriptor types; only the merged reflect kinds of ActionDispatcher, AppUtils and DelegateHandler reach them.
package Ee

/** A declaration: n its type constructor, a its original declaration (the stand-ins have none of their own). */
interface f_2 {
    fun n(): kotlin.reflect.jvm.internal.impl.types.y_2.Constructor = throw UnsupportedOperationException("kotlin-reflect internal")
    fun a(): f_2 = this

    /** Its constructors. */
    fun q(): Collection<*> = emptyList<Any?>()
}

/** How a lazily computed value is shared between threads. */
typealias d_2 = LazyThreadSafetyMode

/** A module. */
interface B_2

/** A function. */
interface v : f_2

/** Where a declaration came from; a means none. */
interface S_2 {
    companion object {
        val a: S_2 = object : S_2 {}
    }
}

/** How a callable member came to be. */
enum class c_2 { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

/** A declaration's modality. */
enum class z_2 { FINAL, SEALED, OPEN, ABSTRACT }

/** A declaration's visibility. */
class p_2(@JvmField val name: String) {
    override fun toString() = name
}

/** The visibilities: e public. */
object q_2 {
    @JvmField
    val e = p_2("public")
}

/** Visits declarations: G functions (b, B, t their sub-kinds), d properties. */
interface n_2 {
    fun G(descriptor: v, data: Any?): Any?
    fun b(descriptor: He.K_2, data: Any?): Any?
    fun B(descriptor: He.L_2, data: Any?): Any?
    fun t(descriptor: He.i_2, data: Any?): Any?
    fun d(descriptor: He.J_2, data: Any?): Any?
}

/** Builds a changed copy of a function. */
interface u_2 {
    fun a(visibility: p_2): u_2
    fun y(additionalAnnotations: Fe.h_2): u_2
    fun p(kind: c_2): u_2
    fun k(): u_2
    fun m(owner: f_2): u_2
    fun s(): u_2
    fun z(): u_2
    fun build(): v
    fun r(): u_2
    fun q(): u_2
    fun f(name: cf.f_2): u_2
    fun i(types: He.v): u_2
    fun l(modality: z_2): u_2
    fun e(parameters: List<*>): u_2
    fun I(): u_2
    fun g(parameters: ee.I_2): u_2
    fun o(type: kotlin.reflect.jvm.internal.impl.types.y_2): u_2
}

/** A callable declaration. */
interface b_2 : f_2
