package kreflect.constants

// kotlin-reflect's constant values under the names the merged reflect helpers use.
typealias IntConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue

typealias StringConstant = kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
