package lambdas

/** A grid's per-index lambda over [items]: [mapper] of the item at the index (kind 5 is the only kind made). */
class ItemKeyFunction(@JvmField val kind: Int, @JvmField val mapper: (Any?) -> Any?, @JvmField val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
