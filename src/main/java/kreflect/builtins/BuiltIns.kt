/*
 * Gives the reflect helpers kotlin-reflect's standard names for function types: a
 * context-parameter count name and three annotation names.
 */
package kreflect.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

// kotlin-reflect's built-ins and their names under the names the merged reflect helpers use.
typealias BuiltIns = KotlinBuiltIns

object BuiltInNames {
    val countName: Name get() = StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME
}

object FunctionTypeAnnotations {
    val extensionFunctionTypeAnnotation: FqName get() = StandardNames.FqNames.extensionFunctionType
    val contextReceiverAnnotation: FqName get() = StandardNames.FqNames.contextFunctionTypeParams
    /**
     * Unlike the getters above, this name is built once when the object loads, not read on each
     * access.
     */
    val jvmNameAnnotation: FqName = FqName("kotlin.jvm.JvmName")
}
