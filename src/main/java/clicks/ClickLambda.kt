package clicks

/** A click handler that runs [action]; [kind] tells which control it was made for (7 title, 8 left, 9 right arrow). */
class ClickLambda(@JvmField val action: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
