package copying

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The notice a day's copy shows when the user has only one plan, so there is no other plan to copy it to. */
class SinglePlanDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_components_dialog_copy_title)
            .setMessage(R.string.common_components_dialog_copy_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
