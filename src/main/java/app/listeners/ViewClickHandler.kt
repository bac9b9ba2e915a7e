package app.listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** A sheet's toolbar navigation click (kind 25: the exercise editor): closes the sheet. */
class ViewClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as DialogFragment).dismiss()
    }
}
