package app.ui.adapters

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo

/**
 * The delete icon of a body history row (MultiViewAdapter type 0): hands the entry and its
 * position to the adapter's delete function (secondary). kind names the row's holder class.
 */
class BodyInfoImageClickListener(
    private val adapter: MultiViewAdapter,
    private val item: MyBodyInfo,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (adapter.secondary as (MyBodyInfo, Int) -> Unit).invoke(item, position)
    }
}

/** A body history row itself: hands the entry to the adapter's item function (primary). */
class BodyInfoCardClickListener(
    private val adapter: MultiViewAdapter,
    private val item: MyBodyInfo,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (adapter.primary as (MyBodyInfo) -> Unit).invoke(item)
    }
}
