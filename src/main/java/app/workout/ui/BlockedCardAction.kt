package app.workout.ui

/**
 * The action of a blocked exercise card (kind 0..3 tells the holder kind apart): it opens the
 * landing page, as UnitCallback does for Java callers.
 */
class BlockedCardAction(val adapter: ExerciseListAdapter, val kind: Int) : () -> Unit {
    override fun invoke() = ExerciseListAdapter.openLandingPage(adapter)
}
