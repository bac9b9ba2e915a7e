// Stand-in for a renamed Glide internal: a supplier of a (system service) object.
package O3

interface i_2 {
    fun get(): Any
}
