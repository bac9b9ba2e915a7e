// Stand-in for the hosted exercise-search service's query (not served): named search parameters.
package search

class SearchQuery {
    var parameters: MutableMap<String, Any> = java.util.TreeMap()

    /** Sets parameter [name]; a null value removes it. */
    fun set(value: Any?, name: String): SearchQuery {
        if (value == null) parameters.remove(name) else parameters[name] = value
        return this
    }
}
