// Stand-in for renamed Facebook SDK internals that only the merged library kinds 13 to 15 of app/callbacks2/DeferredTaskRunnable.kt reach.
package settings

abstract class FetchedAppGateKeepers {
    abstract val isDefaultGateOpen: Boolean
    abstract val appGateKeeper: String?
}

object FetchedAppGateKeepersManager {
    fun getAppGateKeepersAsync(appId: String, forceRequery: Boolean): FetchedAppGateKeepers? =
        throw UnsupportedOperationException("Facebook SDK internal")
}
