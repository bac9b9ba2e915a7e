// Stand-in for the hosted exercise-search service's client (not served): keeps the app id, key and
// the index cache the repository fills; searches run on its executor and fail (no service here).
package search

import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SearchClient(val applicationId: String, val apiKey: String) {
    val indexes: MutableMap<String, WeakReference<SearchIndex>> = HashMap()
    val executor: Executor = Executors.newSingleThreadExecutor()
}
