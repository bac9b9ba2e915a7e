package app.support

/** The MultiModeHelper kinds that isSpecialized() reports. */
open class SpecializedHelper(kind: Int) : MultiModeHelper(kind, false)
