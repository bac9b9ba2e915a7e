// Stand-in for a renamed androidx.browser internal: the custom tab colour parameters being built (toolbar colour [b_3]).
package sa

class c_2(@JvmField val kind: Int) {
    @JvmField var b_3: Any? = null
}
