// Stand-in for a renamed Facebook SDK internal (the on-device model manager's state), reached only by DispatchingCallback.initialize.
package U3

/** a: the state object the crash shield is asked about; h: set once the model task was submitted. */
object d_2 {
    @JvmField val a: Any = d_2::class.java

    @JvmField var h = false
}
