/*
 * Plain holder of an index and a name; as a regular class, equality is by identity.
 */
package scope

class IndexedName(val index: Int, val name: String) {
}
