/*
 * Handles a value passed to a one-argument callback, with kind choosing which screen and action
 * the three stored objects are cast to. Most kinds receive a Date from a SingleDatePickerDialog
 * and accept it only if it is strictly before the stored limit date. An accepted date has its
 * epoch milliseconds written into the target screen's model and text field, and the picker is
 * dismissed. A rejected date leaves the picker open and changes nothing. Kinds 6 to 8 ignore the
 * argument and ask an ImageUploadManager to drop a pending upload for a context, keyed by file
 * name or by image record id.
 */
package app.bmi2

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import androidx.fragment.app.Fragment
import app.dialog.FinishWorkoutFragment
import app.editexercise.EditExerciseHistoricDialog
import app.editor.EvroTixDialogFragment
import app.exercise2.ExerciseStateHistoric
import app.braravik.BraraVikFragment
import app.pickers.SingleDatePickerDialog
import app.ui.AddWorkoutDetailsFragment
import app.workout.ui.EditExerciseHistoryFragment
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.RegisterBodyInfoImage
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.heightInput
import image.storage.ImageUploadManager
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The three Any? slots are reused per kind. minDate holds the limit Date or an ImageUploadManager;
 * target holds the screen or a Context; dialog holds the picker, a file name or an image record.
 * If kind and slot contents don't match, invoke fails with ClassCastException.
 */
class DateSelectedListener(
    private val minDate: Any?,
    private val target: Any?,
    private val dialog: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Date-picker constructor: the limit date goes into minDate and the fragment into target.
     */
    constructor(fragment: Fragment, maxDate: Date, picker: SingleDatePickerDialog, kind: Int) :
        this(maxDate, fragment, picker, kind)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Sets MyBodyInfo.date
                val selectedDate = p1 as Date
                val maxDate = minDate as Date
                // Date.before is strict, so picking exactly the limit instant is rejected; for
                // example, a limit of 1000 ms and a selection of 1000 ms does nothing.
                if (selectedDate.before(maxDate)) {
                    val newDate = selectedDate.time
                    val fragment = target as MyBodyEditFragment
                    val viewModel = fragment.viewModel
                    val info = viewModel.myBodyInfo.d()
                    // If no body info is available the date is dropped, but the picker is still
                    // dismissed.
                    if (info != null) {
                        info.date = newDate
                        viewModel.updateBodyInfo(info)
                    }
                    val datePicker = dialog as SingleDatePickerDialog
                    datePicker.dismiss()
                }
            }
            1 -> {
                // Sets EvroTixDialogFragment.startTime
                val selectedDate = p1 as Date
                val maxDate = minDate as Date
                if (selectedDate.before(maxDate)) {
                    // This value is epoch milliseconds: it is shown formatted in the text field
                    // and stored raw in startTime.
                    val formattedDate = selectedDate.time
                    val builder = target as EvroTixDialogFragment
                    // The dialog's view binding must still exist when the date arrives, since it
                    // is asserted non-null.
                    val b = builder.binding!!
                    (b.listeners as com.google.android.material.textfield.TextInputLayout).editText?.setText(
                        e_2.g(formattedDate)
                    )

                    builder.startTime = formattedDate
                    val picker = dialog as SingleDatePickerDialog
                    picker.dismiss()
                }
            }
            2 -> {
                // Sets the workout date and saves it
                val selectedDate = p1 as Date
                val fragment = target as BraraVikFragment
                val maxDate = minDate as Date
                if (selectedDate.before(maxDate)) {
                    val dateMillis = selectedDate.time
                    val formatted = e_2.g(dateMillis)
                    (fragment.binding.sectionD as TextInputEditText).setText(formatted)
                    // Unlike the other picker kinds, this one saves at once through dbHelper and
                    // confirms with a short toast.
                    fragment.workoutDay.date = dateMillis
                    fragment.dbHelper.update(fragment.workoutDay)
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(2132023116),
                        Toast.LENGTH_SHORT
                    ).show()
                    (dialog as SingleDatePickerDialog).dismiss()
                }
            }
            3 -> {
                val selectedDate = p1 as Date
                val builder = target as AddWorkoutDetailsFragment
                val maxDate = minDate as Date
                if (selectedDate.before(maxDate)) {
                    // The stored value is read back for formatting, so the field shows exactly the
                    // milliseconds that were set.
                    builder.braraVik.date = selectedDate.time
                    (builder.binding.buffer as TextInputEditText).setText(
                        e_2.g(builder.braraVik.date)
                    )
                    val picker = dialog as SingleDatePickerDialog
                    picker.dismiss()
                }
            }
            4 -> {
                val nextDate = p1 as Date
                val fragment = target as EditExerciseHistoryFragment
                val limit = minDate as Date
                if (nextDate.before(limit)) {
                    val datePickerDialog = dialog as SingleDatePickerDialog
                    val selectedDateMillis = nextDate.time
                    // Only the fragment field and its label change here; this branch saves
                    // nothing.
                    fragment.dateMillis = selectedDateMillis
                    val formatted = e_2.g(fragment.dateMillis)
                    fragment.dateLabel.setText(formatted)
                    datePickerDialog.dismiss()
                }
            }
            5 -> {
                val nextDate = p1 as Date
                val fragment = target as EditExerciseHistoricDialog
                val limit = minDate as Date
                if (nextDate.before(limit)) {
                    val datePickerDialog = dialog as SingleDatePickerDialog
                    val selectedDateMillis = nextDate.time
                    val uiState = fragment.viewModel.uiState
                    // A null state falls back to a default ExerciseStateHistoric. If its
                    // finishedExercise is null the date is not set, but a copy is still passed
                    // back to uiState.
                    val state = uiState.d() ?: ExerciseStateHistoric()
                    state.finishedExercise?.date = selectedDateMillis
                    // The date is changed in place and then a copy of the state is handed to
                    // uiState, so a new state object is delivered.
                    uiState.j(state.copy(state.finishedExercise))
                    datePickerDialog.dismiss()
                }
            }
            // Kinds 6 and 8 differ only in the declared context type. Both call
            // removeImageToUploadAndLog with the file name and ignore p1.
            6 -> {
                val context = target as Context
                val fileName = dialog as String
                val uploadManager = minDate as ImageUploadManager
                uploadManager.removeImageToUploadAndLog(context, fileName)
            }
            // This kind removes the pending upload by the record's id instead of by a file name.
            7 -> {
                val imageRecord = dialog as RegisterBodyInfoImage
                val id = imageRecord.id
                val uploadManager = minDate as ImageUploadManager
                val context = target as Context
                uploadManager.removeImageToUpload(context, id)
            }
            8 -> {
                val contextWrapper = target as ContextWrapper

                val fileName = dialog as String
                val uploadManager = minDate as ImageUploadManager
                uploadManager.removeImageToUploadAndLog(contextWrapper, fileName)
            }
            9 -> {
                val selectedDate = p1 as Date
                val maxDate = minDate as Date
                if (selectedDate.before(maxDate)) {
                    // This kind formats with the device locale's medium date style instead of the
                    // formatter used by the other picker kinds.
                    val formatted = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                        .format(selectedDate)
                    val fragment = target as BodyInfoFragment
                    (fragment.binding.heightInput as TextInputEditText).setText(formatted)
                    val isoDate = selectedDate.time
                    val mutable = fragment.viewModel.userProfile

                    // The profile is changed in place and posted again so observers are notified;
                    // if there is no profile, null is posted.
                    mutable.value?.bornDate = isoDate
                    mutable.postValue(mutable.value)
                    (dialog as SingleDatePickerDialog).dismiss()
                }
            }
            else -> {
                // Any kind not matched above is handled as the finish-workout date picker.
                val selectedDate = p1 as Date
                val fragment = target as FinishWorkoutFragment
                val maxDate = minDate as Date
                if (selectedDate.before(maxDate)) {
                    fragment.workoutDate = selectedDate.time
                    val formatted = e_2.g(fragment.workoutDate)
                    (fragment.binding.sectionOne as TextInputEditText).setText(formatted)
                    (dialog as SingleDatePickerDialog).dismiss()
                }
            }
        }
    }
}
