package providers

/**
 * The owner producers of a screen's view-model lazy: kind 17 gives [target] itself (the screen),
 * kind 18 asks the producer [target] for it.
 */
class ProviderLambda(val target: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = if (kind == 18) (target as () -> Any?).invoke() else target
}
