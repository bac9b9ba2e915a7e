// Stand-in for the hosted exercise-search service's index handle (not served): its client and name.
package search

class SearchIndex {
    var client: SearchClient? = null
    var encodedIndexName: String? = null
    var indexName: String? = null
}
