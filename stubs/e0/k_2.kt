// Stand-in for Compose's renamed Modifier.Node: i holds the owner scope that app.analytics.AppHelpers.observeReads caches.
package e0

open class k_2 {
    @JvmField var i: Any? = null
}
