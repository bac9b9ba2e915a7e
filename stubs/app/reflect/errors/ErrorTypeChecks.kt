// Stand-in for kotlin-reflect's ErrorUtils checks under the renamed name MiscUtils uses.
package app.reflect.errors

object ErrorTypeChecks {
    /** Whether the declaration stands for an unresolved one (its name is special and starts with "<ERROR"). */
    @JvmStatic
    fun isError(declaration: app.reflect.descriptors.DeclarationNode): Boolean =
        declaration.name.isSpecial && declaration.name.asString().startsWith("<ERROR")
}
