package binding

/**
 * A holder of three slots chosen by [kind]; the review flow's holder keeps its host [activity]
 * and the [callback] told whether the review could show.
 */
class MuscleSelectionBinding(
    @JvmField val activity: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
)
