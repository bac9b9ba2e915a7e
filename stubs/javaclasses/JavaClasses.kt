// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package javaclasses

import kotlin.reflect.KClass

// Hands on to Kotlin's own class accessors.
object JavaClasses {
    fun annotationKClass(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass

    fun toJava(klass: KClass<*>): Class<*> = klass.java
}
