// Stand-ins for Room's renamed table-info internals that app.analytics.AppHelpers reads from PRAGMA rows:
// a foreign-key row (c_2, ordered by id then seq) and an index (d_2: name, unique, columns, orders).
package x2

class c_2(@JvmField val id: Int, @JvmField val sequence: Int, @JvmField val from: String, @JvmField val to: String) : Comparable<c_2> {
    override fun compareTo(other: c_2): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}

class d_2(@JvmField val name: String, @JvmField val unique: Boolean, @JvmField val columns: List<String>, @JvmField val orders: List<String>)
