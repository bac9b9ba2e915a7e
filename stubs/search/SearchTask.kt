// Stand-in for the hosted exercise-search service's request task (not served): the service cannot be
// reached from here, so every search completes with an error, as the client does when offline.
package search

class SearchTask(
    val index: SearchIndex,
    val client: SearchClient,
    val handler: CompletionHandler,
    val query: SearchQuery
) : Runnable {
    override fun run() {
        handler.requestCompleted(null, java.io.IOException("Search service not reachable: " + index.indexName))
    }
}
