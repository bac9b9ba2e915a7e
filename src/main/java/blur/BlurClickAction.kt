package blur

import app.statistics.StatisticsAdapter

/**
 * The tap on a blurred statistics card (kind 26): runs the blur action the statistics cards adapter
 * was given (kept in its selection field).
 */
class BlurClickAction(private val adapter: StatisticsAdapter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (adapter.selection as () -> Any?).invoke()
    }
}
