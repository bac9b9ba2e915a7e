// Stand-in for a renamed library interface: a part that may be trivially satisfied ([c]).
package m3

interface a_2 {
    fun c(): Boolean
}
