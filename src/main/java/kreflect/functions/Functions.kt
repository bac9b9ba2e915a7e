package kreflect.functions

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor

// kotlin-reflect's function type kinds under the names the merged reflect helpers use.
typealias FunctionKind = FunctionTypeKind

object FunctionKindExtractor {
    val DEFAULT: FunctionTypeKindExtractor get() = DefaultExtractor.get()
}

object PlainFunctionKind {
    val INSTANCE: FunctionTypeKind get() = FunctionTypeKind.Function.INSTANCE
}

object SuspendFunctionKind {
    val INSTANCE: FunctionTypeKind get() = FunctionTypeKind.SuspendFunction.INSTANCE
}
