// Stand-in for kotlin-reflect's renamed annotation proxy handler: annotationType, toString, hashCode, equals
// (same annotation type and equal member values) and the member values.
package ze

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class d_2(
    private val annotationClass: Class<*>,
    private val values: Map<String, Any?>,
    private val toString: Lazy<String>,
    private val hashCode: Lazy<Int>,
    private val methods: List<Method>,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "annotationType" -> annotationClass
        "toString" -> toString.value
        "hashCode" -> hashCode.value
        "equals" -> {
            val other = args?.getOrNull(0)
            annotationClass.isInstance(other) && methods.all { java.util.Objects.deepEquals(values[it.name], it.invoke(other)) }
        }
        else -> values[method.name] ?: throw IllegalStateException("Method is not supported: $method")
    }
}
