package app.teldavex

import app.ui.actions.ClickDispatcher
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.analytics2.FirebaseEventLogger
import app.binding2.EditWorkoutDayBinding
import app.events2.AppEventTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog that names a WorkoutDay and picks its week days; it requires a "workoutDay" argument and
 * optionally takes "weekDay".
 */
@AndroidEntryPoint
class EditWorkoutDayDialog : DialogFragment() {
    lateinit var binding: EditWorkoutDayBinding

    lateinit var workoutDay: WorkoutDay

    /** Told of the saved day (WorkoutDayListActivity reloads its days); the save click calls it as onSave. */
    var callback: ((Any?) -> Unit)? = null
    val onSave: (Any?) -> Unit get() = { callback?.invoke(it) }

    private var weekDay = 0

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger

    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    private fun updateWorkoutDay() {
        // A new day without a name gets a default name, otherwise the stored values are shown
        if (workoutDay.id == "" && workoutDay.name == "") {
            when(weekDay){
                // weekDay 0 to 6 maps to letters A to G, so weekDay 2 gives the day string
                // followed by " C".
                0-> binding.nameInput.setText(getString(R.string.day) + " A")
                1-> binding.nameInput.setText(getString(R.string.day) + " B")
                2-> binding.nameInput.setText(getString(R.string.day) + " C")
                3-> binding.nameInput.setText(getString(R.string.day) + " D")
                4-> binding.nameInput.setText(getString(R.string.day) + " E")
                5-> binding.nameInput.setText(getString(R.string.day) + " F")
                6-> binding.nameInput.setText(getString(R.string.day) + " G")
                else ->{
                    binding.nameInput.setText(getString(R.string.day) + " " + (weekDay % 6).toString())
                }
            }
            workoutDay.last_workout = -1
        } else {
            // Checkbox N mirrors index N of the day values; the click handler writes them back in
            // the same order.
            binding.checkbox0.isChecked = workoutDay.getWorkoutDayValue(0)
            binding.checkbox1.isChecked = workoutDay.getWorkoutDayValue(1)
            binding.checkbox2.isChecked = workoutDay.getWorkoutDayValue(2)
            binding.checkbox3.isChecked = workoutDay.getWorkoutDayValue(3)
            binding.checkbox4.isChecked = workoutDay.getWorkoutDayValue(4)
            binding.checkbox5.isChecked = workoutDay.getWorkoutDayValue(5)
            binding.checkbox6.isChecked = workoutDay.getWorkoutDayValue(6)
            binding.nameInput.setText(workoutDay.name)
        }
    }

    @SuppressLint("InflateParams")
    /** The @Inject fields, from the host's component (no annotation processor runs). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val root = (injection.f_2(this).a() as app.di.SubComponent).appModule
        registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs again when the dialog is recreated, so both trackers log the screen
        // each time.
        registerFirebaseEvents.logScreenEvent("edit_workout_day_screen")
        registerMetaEvents.logScreenEvent("edit_workout_day_screen")
        arguments?.let{
            // Without arguments, workoutDay stays uninitialized and updateWorkoutDay throws;
            // getInt returns 0 when "weekDay" is absent.
            workoutDay = it.getSerializable("workoutDay") as WorkoutDay
            weekDay = it.getInt("weekDay")
        }

        checkNotNull(activity) { "Activity cannot be null" }
        // Binding must be inflated before updateWorkoutDay, which writes into its views.
        binding = EditWorkoutDayBinding.inflate(layoutInflater)

        // Update UI
        updateWorkoutDay()
        // Create a dialog based on the UI
        val dTitle: String = if (workoutDay.id == "") {
            resources.getString(R.string.new_day_title)
        } else {
            resources.getString(R.string.rename_day_title)
        }
        // An empty id marks a day not yet stored, and picks the add label over the save label.
        val dId: Int = if (workoutDay.id == "") {
            R.string.add
        } else {
            R.string.save
        }
        val dialog: AlertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
            setView(binding.root)
            setTitle(dTitle)
            setNegativeButton(dId) { _, _ -> }
            setPositiveButton(R.string.cancel) { _, _ -> dismiss() }
        }.create()

        // Override the add/save button listener so the dialog is not closed when it is clicked,
        // so the users can have a chance to correct something they may have created
        // incorrectly
        dialog.setOnShowListener {
            // Buttons only exist once the dialog is shown, so getButton is called here rather than
            // after create().
            val button: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            // The save (ClickDispatcher kind 26): name check, week days, colour, onSave, dismiss.
            button.setOnClickListener(ClickDispatcher(this, 26))
        }
        return dialog
    }
}
