// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/helpers2/AppHelpers.kt reach.
package kreflect.callers

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Declares no members, unlike kotlin-reflect's Caller, which exposes its member, return and
 * parameter types and call(args).
 */
interface Caller

interface FieldCaller : Caller

object ThrowingCaller : Caller {
    val INSTANCE: ThrowingCaller get() = this
}

class MethodCaller(val kind: Int, val method: Method) : Caller

class BoundInstanceMethodCaller(val method: Method, val receiver: Any?) : Caller

class BoundJvmStaticMethodCaller(val method: Method) : Caller

class BoundStaticMethodCaller(val method: Method, val receiver: Any?) : Caller

class BoundUnboxCaller(val method: Method, val receiver: Any?) : Caller

class UnboundUnboxCaller(val method: Method, val parameterTypes: List<Class<*>>) : Caller

class FieldGetterCaller(val field: Field, val flag: Boolean, val kind: Int) : FieldCaller

class FieldSetterCaller(val field: Field, val notNull: Boolean, val flag: Boolean, val kind: Int) : FieldCaller

class BoundJvmStaticFieldGetter(val field: Field, val flag: Boolean) : FieldCaller

class BoundJvmStaticFieldSetter(val field: Field, val notNull: Boolean, val flag: Boolean) : FieldCaller

class BoundInstanceFieldGetter(val field: Field, val receiver: Any?) : FieldCaller

class BoundInstanceFieldSetter(val field: Field, val notNull: Boolean, val receiver: Any?) : FieldCaller
