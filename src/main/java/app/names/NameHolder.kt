package app.names

/** A simple name of a declaration (kotlin-reflect Name). */
typealias NameHolder = kotlin.reflect.jvm.internal.impl.name.Name
