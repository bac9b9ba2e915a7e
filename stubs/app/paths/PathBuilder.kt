// Stand-in for a renamed Facebook SDK enum helper: the values 1..count of its gaming dialog kinds.
package app.paths

object PathBuilder {
    @JvmStatic
    fun values(count: Int): List<Int> = (1..count).toList()
}
