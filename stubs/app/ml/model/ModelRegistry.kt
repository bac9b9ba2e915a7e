// Stand-in for renamed library internals (androidx.webkit features, Compose modifier nodes, Facebook on-device models) that only the merged library kinds of app/helpers2/AppHelpers.kt reach.
package app.ml.model

object ModelRegistry {
    val INSTANCE: ModelRegistry get() = this
}
