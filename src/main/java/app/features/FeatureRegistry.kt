package app.features

/** The class-name prefixes of each feature, filled on first use (lock on this object). */
object FeatureRegistry {
    @JvmField
    val featureMapping = HashMap<Feature, Array<String>>()
}
