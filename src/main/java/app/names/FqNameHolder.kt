package app.names

/** A fully qualified name (kotlin-reflect FqName). */
typealias FqNameHolder = kotlin.reflect.jvm.internal.impl.name.FqName
