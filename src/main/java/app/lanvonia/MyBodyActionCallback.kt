package app.lanvonia

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo

class MyBodyActionCallback(
    private val fragmentRef: MyBodyFragment,
    private val position: Int,
    private val item: MyBodyInfo
) : () -> Unit {
    /**
     * The row leaves the history list first; item is then saved through the view model.
     */
    override fun invoke() {
        fragmentRef.historyAdapter.removeItem(position)
        fragmentRef.viewModel.saveBodyInfo(item)
    }
}
