package sheet

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.firestore.core.a_2

/** Keeps a side sheet settling towards its target state, one animation frame at a time (hub a_2, kind 22). */
class SideSheetHolder(val behavior: SideSheetBehavior<*>, private val sheetView: View) {
    var settlingPosted = false
    var targetState = SideSheetBehavior.STATE_HIDDEN

    fun settleTo(state: Int) {
        targetState = state
        if (!settlingPosted) {
            sheetView.postOnAnimation(a_2(this, 22))
            settlingPosted = true
        }
    }
}
