// Stand-in for kotlin-reflect's renamed AnnotationDeserializer; only DelegateHandler's reflect kind reaches it.
package V2

/** Turns annotation protos into descriptors and constant values; here no proto can be read, so both fail plainly. */
class e_2(@JvmField val module: Ee.B_2, @JvmField val notFoundClasses: i_2) {
    fun G(expectedType: kotlin.reflect.jvm.internal.impl.types.y_2, value: Xe.d_2, nameResolver: Ze.f_2): Any? = null

    fun s(proto: Xe.g_2, nameResolver: Ze.f_2): Fe.c_2 =
        throw UnsupportedOperationException("Kotlin metadata annotations are not read here")
}
