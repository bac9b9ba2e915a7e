package kclasses

/**
 * A Kotlin class reference backed by its Java class (kotlin.jvm.internal.ClassBasedDeclarationContainer,
 * which the stdlib's class references implement), as the JVM class-mapping helpers use it.
 */
typealias KClassRef = kotlin.jvm.internal.ClassBasedDeclarationContainer
