package app.lanvonia

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo

class MyBodyActionCallback(
    private val fragmentRef: Any,
    private val position: Int,
    private val item: MyBodyInfo,
    private val kind: Int = 0
) : () -> Unit {
    /**
     * The row leaves the history list first; item is then saved through the view model. kind
     * names the screen: 0 MyBodyFragment, 1 BodyHistoryFragment, 2 WeightFragment.
     */
    override fun invoke() {
        when (kind) {
            0 -> (fragmentRef as MyBodyFragment).let { it.historyAdapter.removeItem(position); it.viewModel.saveBodyInfo(item) }
            1 -> (fragmentRef as BodyHistoryFragment).let { it.historyAdapter.removeItem(position); it.viewModel.saveBodyInfo(item) }
            else -> (fragmentRef as WeightFragment).let { it.historyAdapter.removeItem(position); it.viewModel.saveBodyInfo(item) }
        }
    }
}
