// Stand-in for the hosted exercise-search service's result callback (not served): the answer's JSON,
// or the error that stopped the search.
package search

import org.json.JSONObject

fun interface CompletionHandler {
    fun requestCompleted(content: JSONObject?, error: Exception?)
}
