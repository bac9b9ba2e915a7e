package enhancement

import app.analytics.MultiRoleHolder

// kotlin-reflect's predefined signature enhancements, as MultiRoleHolder kind 17 (the table of one
// class) records them.

/** The enhancement of one function's return and parameter types. */
typealias EnhancedSignature = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo

/** The enhancement of one type. */
typealias TypeInfo = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo

/** Enhanced signatures keyed by "<class>.<jvm descriptor>". */
class SignatureTable {
    @JvmField
    val entries = LinkedHashMap<String, EnhancedSignature>()
}

/**
 * One function being described: the block given to MultiRoleHolder.addFunction fills its parameter
 * and return types (internal JVM type name and enhancement); [options] is the language version
 * from which mismatches are errors, if any.
 */
class FunctionSpec(@JvmField val table: MultiRoleHolder, @JvmField val name: String, @JvmField val options: String?) {
    @JvmField
    val parameters = ArrayList<Pair<String, TypeInfo?>>()

    @JvmField
    var returnType: Pair<String, TypeInfo?> = Pair("V", null)
}
