package app.workout3

import java.io.Serializable

/**
 * Java serialization fails at runtime unless ItemKey, ExerciseSortFilter and ItemRegion are also
 * serializable.
 */
data class ItemFilter(
    val key: ItemKey,
    val icon: Int,
    val title: String,
    var checked: Boolean,
    val type: ExerciseSortFilter,
    val region: ItemRegion?,
):Serializable

// The filter lists build their entries under these argument names (always named, so the order
// differs from the constructor's only to keep positional calls on the constructor).
fun ItemFilter(iconId: Int, type: ItemKey, text: String, status: Boolean, groupFilterType: ExerciseSortFilter, itemRegion: ItemRegion?) =
    ItemFilter(key = type, icon = iconId, title = text, checked = status, type = groupFilterType, region = itemRegion)
