/*
 * Builds a one-button alert whose title and message come from the copy-day string resources. The
 * OK button goes to MultiActionClickListener with this fragment and the value 2. The two injected
 * trackers are read only in onCreateDialog, after the dialog is created, and each logs one event
 * there.
 */
package app.teldavex

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import dagger.hilt.android.AndroidEntryPoint
import dialogbuilder.AlertDialogBuilder
import app.ui.dialogs.MultiActionClickListener
import app.analytics2.FirebaseEventLogger
import javax.inject.Inject
import app.events2.AppEventTracker

@AndroidEntryPoint
class TeldaVexDayDialog2 : DialogFragment() {

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Initialize default dialog style.
        val materialAlertDialogBuilder = AlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)

        // Set the dialog title and message.
        materialAlertDialogBuilder.setTitle(R.string.title_copy_day)
        materialAlertDialogBuilder.setMessage(R.string.not_possible_to_copy_to_next_day_rest)

        // Set the positive button.
        materialAlertDialogBuilder.setPositiveButton(R.string.ok, MultiActionClickListener(this, 2))

        // Create the dialog.
        val alertDialog = materialAlertDialogBuilder.create()

        // Both loggers get the same event name, one as a simple event and one as a screen event,
        // each time the framework builds this dialog.
        registerFirebaseEvents.registerSimpleEvent(COPY_DAY_WORKOUT_PLAN_SCREEN_EVENT)
        registerMetaEvents.logScreenEvent(COPY_DAY_WORKOUT_PLAN_SCREEN_EVENT)

        return alertDialog
    }

    companion object {
        private const val COPY_DAY_WORKOUT_PLAN_SCREEN_EVENT = "not_possible_to_copy_workout_day_screen"
    }
}
