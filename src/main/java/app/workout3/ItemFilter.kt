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
