/*
 * Binds the one-check-box dialog layout (dialog_checkbox): inflate builds it with no parent and
 * passes it to bind, which finds the check box by id and keeps it with the root.
 */
package app.analytics

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of the dialog with one check box (layout dialog_checkbox). */
class CheckBoxDialogBinding(private val rootView: View, val checkBox: CheckBox) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CheckBoxDialogBinding = bind(inflater.inflate(R.layout.dialog_checkbox, null, false))

        /**
         * The constructor's check box parameter is non-null, so a layout without the checkBox id
         * fails here and not at first use.
         */
        @JvmStatic
        fun bind(view: View): CheckBoxDialogBinding = CheckBoxDialogBinding(view, view.findViewById(R.id.checkBox))
    }
}
