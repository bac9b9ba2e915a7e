// Stand-in for a renamed kotlin-reflect interface: something that has a (stand-in) Kotlin type.
package nf

interface d_2 {
    val type: kotlin.reflect.jvm.internal.impl.types.y_2
}
