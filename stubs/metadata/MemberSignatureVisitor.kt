// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (kotlin-reflect class-file reading).
package metadata

import names.DeclarationName

interface MemberSignatureVisitor {
    fun visitMethod(name: DeclarationName, desc: String): Any?
}
