// Stand-in for kotlin-reflect's JVM-signature computation under the renamed name MiscUtils uses.
package app.reflect.signature

import app.reflect.functions.FunctionDecl
import app.reflect.resolve.DescriptorResolve

object TimeFormatter {
    /** "<owner internal name>.<name>": the declaring class and the name; the stand-in descriptors carry no parameter types, so null for a function without a class. */
    @JvmStatic
    fun signatureOf(function: FunctionDecl): String? {
        val owner = function.containingDeclaration ?: return null
        return DescriptorResolve.fqNameOf(owner).asString().replace('.', '/') + "." + function.name.asString()
    }
}
