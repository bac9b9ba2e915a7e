// Stand-in for kotlin-reflect's KotlinBuiltIns under the renamed name the merged reflect helpers use.
package app.reflect

import app.reflect.descriptors.DeclarationNode
import app.reflect.resolve.DescriptorResolve

/** The built-in declarations, kept over a storage. */
abstract class ResolverContext(@JvmField val storage: Any?) {
    companion object {
        /** Whether the declaration is one of the built-ins (declared under the kotlin package). */
        @JvmStatic
        fun isBuiltinDeclaration(declaration: DeclarationNode): Boolean {
            val fqName = DescriptorResolve.fqNameOf(declaration).asString()
            return fqName == "kotlin" || fqName.startsWith("kotlin.")
        }
    }
}
