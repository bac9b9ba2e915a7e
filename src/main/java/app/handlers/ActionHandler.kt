package app.handlers

/**
 * Observer body of the screens' streams whose values need no work here: kind 6 the plan screen's
 * login events, kind 27 the onboarding profile (observed only to keep it live).
 */
class ActionHandler(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
