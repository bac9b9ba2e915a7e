/*
 * Binds workout_now_bottom_sheet to its recycler view and toolbar. inflate builds the view and
 * hands it to bind, which looks up both by id once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout workout_now_bottom_sheet. */
class WorkoutNowBottomSheetBinding(
    private val rootView: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val toolbar: MaterialToolbar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WorkoutNowBottomSheetBinding {
            // A given parent only supplies layout params here; the view is added on the next line,
            // and only when attachToParent is true.
            val view = inflater.inflate(R.layout.workout_now_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind can also wrap a view that was inflated elsewhere, as long as that view has both
         * ids.
         */
        @JvmStatic
        fun bind(view: View): WorkoutNowBottomSheetBinding = WorkoutNowBottomSheetBinding(
            view,
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.toolbar),
        )
    }
}
