// Stand-in for a renamed library registry of objects by key (no member is called).
package registries

class ObjectRegistry {
    @JvmField val entries = HashMap<Any?, Any?>()
}
