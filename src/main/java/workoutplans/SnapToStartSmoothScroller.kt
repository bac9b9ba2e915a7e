package workoutplans

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a list until the target row sits at its start (top). */
class SnapToStartSmoothScroller(context: Context?, kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
