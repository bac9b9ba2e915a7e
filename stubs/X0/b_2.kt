// Stand-in for Compose ui's renamed Density interface: a() is the density.
package X0

interface b_2 {
    fun a(): Float
}
