package navigation

/**
 * The action of a call-to-action button. The CTA calls onCtaClick. The other methods are the names
 * the implementers give that same action; each one hands on to the next, so an implementer
 * overrides just the one it names and is reached from onCtaClick.
 */
interface NavigationCallback {
    fun onCtaClick() = onNavigate()

    fun onNavigate() = onPurchaseClick()

    fun onPurchaseClick() = onConfirm()

    fun onConfirm() = onApplyClicked()

    fun onApplyClicked() = saveExercise()

    fun saveExercise() = handleAction()

    fun handleAction() = run()

    fun run() {
    }

    /** Opens the screen's secondary sheet; implementers that have one override it. */
    fun showBottomSheet() {
    }
}
