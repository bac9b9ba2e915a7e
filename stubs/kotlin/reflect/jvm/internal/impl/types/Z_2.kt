// Renamed kotlin-reflect name: the served TypeUsage (how a Java type is used) under the name the code imports.
package kotlin.reflect.jvm.internal.impl.types

typealias Z_2 = TypeUsage
