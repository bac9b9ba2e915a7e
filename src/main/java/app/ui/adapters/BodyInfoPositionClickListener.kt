/*
 * Click listener that passes a body-info record and its row position to the adapter's secondary
 * callback, cast to a two-argument function at click time, so a wrong callback type fails there.
 */
package app.ui.adapters

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import kotlin.jvm.functions.Function2

class BodyInfoPositionClickListener(
    val adapter: MultiViewAdapter,
    val info: MyBodyInfo,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {

        // Both branches make the same call, so kind does not change what happens.
        when (kind) {
            0, 1, 2 -> {
                (adapter.secondary as Function2<MyBodyInfo, Int, Unit>).invoke(info, position)
            }

            else -> {
                (adapter.secondary as Function2<MyBodyInfo, Int, Unit>).invoke(info, position)
            }
        }
    }
}
