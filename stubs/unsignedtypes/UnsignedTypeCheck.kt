// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package unsignedtypes

object UnsignedTypeCheck {
    fun isUnsigned(type: kotlin.reflect.jvm.internal.impl.types.y_2): Boolean = throw UnsupportedOperationException("kotlin-reflect internal")
}
