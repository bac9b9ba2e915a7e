/*
 * Click listener that hands one body-info record to the adapter's primary callback, which is cast
 * to a one-argument function only when a click arrives.
 */
package app.ui.adapters

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import kotlin.jvm.functions.Function1

class BodyInfoClickListener(
    val adapter: MultiViewAdapter,
    val info: MyBodyInfo,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Every kind value, listed or not, leads to the same primary call with the stored info.
        when (kind) {
            0, 1, 2 -> {
                (adapter.primary as Function1<MyBodyInfo, Unit>).invoke(info)
            }

            else -> {
                (adapter.primary as Function1<MyBodyInfo, Unit>).invoke(info)
            }
        }
    }
}
