// Stand-ins for Compose animation-core's renamed spec internals that the merged MultiTypeHandler names
// (vectorized spec t_2, per-index spec lookup l0_2, float spec B_2/C_2, animation vector s_2, delegating spec n_2).
package B

open class s_2

interface B_2

class C_2(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float) : B_2

interface t_2 {
    fun a(): Boolean = false
    fun d(start: s_2, end: s_2, velocity: s_2): Long = 0L
    fun g(playTimeNanos: Long, start: s_2, end: s_2, velocity: s_2): s_2 = end
    fun i(start: s_2, end: s_2, velocity: s_2): s_2 = velocity
    fun k(playTimeNanos: Long, start: s_2, end: s_2, velocity: s_2): s_2 = velocity
}

interface l0_2 {
    fun get(i: Int): B_2
}

class n0_2(@JvmField val a: t_2) : t_2 by a
