// Stand-in for renamed library internals (androidx.webkit features, Compose modifier nodes, Facebook on-device models) that only the merged library kinds of app/helpers2/AppHelpers.kt reach.
package app.webkit

interface FeatureItem

abstract class FeatureSet : FeatureItem {
    abstract val name: String

    abstract fun isSupportedByFramework(): Boolean

    abstract fun isSupportedByWebView(): Boolean

    companion object {
        val values: Set<FeatureItem> = emptySet()
    }
}

object FeatureRegistry {
    val registeredFeature: Any? = null
}
