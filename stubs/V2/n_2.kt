// Stand-in for a renamed library class that merged kinds use as a plain value holder (fields b to e).
// Kind 19: the client metrics being built (time window b, log source metrics c, global metrics d, app namespace e).
package V2

class n_2(@JvmField val kind: Int) {
    @JvmField var b: Any? = null
    @JvmField var c: MutableList<Any?>? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
