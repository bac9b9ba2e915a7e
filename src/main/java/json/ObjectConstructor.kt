package json

/** Makes the empty collection or map a JSON value of a given kind is read into. */
interface ObjectConstructor {
    fun createCollection(): Any
}
