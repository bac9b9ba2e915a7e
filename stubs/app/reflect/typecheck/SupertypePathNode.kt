// Stand-in for kotlin-reflect's SubtypePathNode under the renamed name MiscUtils uses: a step of a supertype path.
package app.reflect.typecheck

class SupertypePathNode(@JvmField val type: kotlin.reflect.jvm.internal.impl.types.y_2, @JvmField val previous: SupertypePathNode?)
