package app.catalog

/**
 * A catalog workout plan as ShapeList builds it: its id, title, description and picture
 * resources, and the muscle-group tags it is filed under. The adapters and screens read the
 * same fields under other names, kept below as plain copies.
 */
class Layer(
    @JvmField val id: Int,
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val imageRes: Int,
    @JvmField val tags: ArrayList<Int>
) {
    @JvmField val layerId = id
    @JvmField val nameRes = titleRes
    @JvmField val nameResId = titleRes
    @JvmField val titleResId = titleRes
    @JvmField val descriptionResId = descriptionRes
    @JvmField val detailsResId = descriptionRes
    @JvmField val description = descriptionRes
    @JvmField val imageResId = imageRes
    @JvmField val iconRes = imageRes
    @JvmField val muscleGroups = tags

    /** Every catalog plan is premium content: it opens only for PRO users or with an active code. */
    @JvmField val isPremium = true
}
