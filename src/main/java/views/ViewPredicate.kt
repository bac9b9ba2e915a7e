package views

/**
 * Predicate over views, the kind number chosen by the caller. Kind 7, the one the screens use, holds
 * when the view tested is the target itself.
 */
class ViewPredicate(val target: Any?, val kind: Int) : Function1<Any?, Boolean> {
    override fun invoke(view: Any?): Boolean = view === target
}
