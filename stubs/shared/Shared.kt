// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (OneSignal outcomes, Material extended-FAB size, emoji2 metadata).
package shared

import org.json.JSONArray

/** Notification or in-app-message ids of one influence: [primaryIds] direct, [secondaryIds] indirect. */
class InfluenceIds {
    @JvmField var primaryIds: JSONArray? = null
    @JvmField var secondaryIds: JSONArray? = null
}

/** A pair of id sets, or (as a size strategy) a width and height taken from [width]/[height]. */
class SharedPair(@JvmField val kind: Int, @JvmField var first: InfluenceIds?, @JvmField var second: InfluenceIds?) {
    @JvmField var width: Int = -2
    @JvmField var height: Int = -2
    fun getWidth(): Int = width
    fun getHeight(): Int = height
}

/** Emoji metadata: the root of the code-point tree. */
class MetadataRepository(@JvmField val rootNode: Any?)
