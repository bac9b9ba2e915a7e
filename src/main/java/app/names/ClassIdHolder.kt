package app.names

/** A class id: package and relative class name (kotlin-reflect ClassId). */
typealias ClassIdHolder = kotlin.reflect.jvm.internal.impl.name.ClassId
