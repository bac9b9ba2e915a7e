// Stand-in for a renamed library interface that merged kinds implement: a list of parts ([B0]) and whether it is
// trivially satisfied ([D0]).
package g3

interface e_2 {
    fun B0(): MutableList<*>
    fun D0(): Boolean
}
