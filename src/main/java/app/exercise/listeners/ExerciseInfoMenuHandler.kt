/*
 * Handles menu clicks and an image-pick result for the exercise info activity. Toolbar clicks open
 * a PopupMenu anchored to the clicked item and give it a new handler in mode 0 or 1, so popup
 * clicks come back into this class. Popup items open the edit dialog, a delete confirmation or a
 * history dialog. The result path ignores mode: it decodes the picked image, shows it and stores
 * it on the exercise.
 */
package app.exercise.listeners

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import app.analytics2.FirebaseEventLogger
import app.analytics.saveImage
import app.ui.dialogs.ConfirmDialogFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Calendar
import androidx.appcompat.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar

// mode 0 handles the options popup, mode 1 the finish popup, any other mode the toolbar menu
class ExerciseInfoMenuHandler(val activity: ExerciseInfoActivity, val mode: Int) :
        PopupMenu.OnMenuItemClickListener, i.b_2<ActivityResult>, Toolbar.OnMenuItemClickListener {
    /**
     * Returning true marks the item as handled; an id that a mode does not know falls through to
     * the final return false.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        activity.run {
            when (this@ExerciseInfoMenuHandler.mode) {
                0 -> {
                    if (menuItem.itemId == 2131363380) {
                        showEditDialog()
                        return true
                    } else if (menuItem.itemId == 2131363379) {
                        // The title, description and button text come from string resources and
                        // reach the dialog as the title, description and positiveButtonText
                        // arguments.
                        val title = getString(2132018369)
                        val description = getString(2132018368)
                        val buttonLabel = getString(2132018367)
                        val fragmentManager = supportFragmentManager
                        // Nothing is deleted here: the dialog keeps this callback, which runs
                        // SwitchedFunction0 in mode 1 only when the dialog calls it.
                        val callback: () -> Unit = { SwitchedFunction0(activity, 1).invoke() }
                        val dialog = ConfirmDialogFragment()
                        val arguments = androidx.compose.runtime.l_2.f("title", title, "description", description)
                        arguments.putString("positiveButtonText", buttonLabel)
                        dialog.arguments = arguments
                        dialog.callback = callback
                        dialog.show(fragmentManager, "DELETE_DIALOG")
                        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("delete_custom_exercise")
                        // Like the call above, this event is logged as soon as the dialog is
                        // shown, whatever the user answers; the call above needs
                        // registerFirebaseEvents to be a FirebaseEventLogger.
                        registerMetaEvents.registerEvent("delete_custom_exercise")
                        return true
                    } else if (menuItem.itemId == 2131363374) {
                        // Starts a history entry for now with exerciseId, exerciseTag, the current
                        // time in milliseconds and the position from displayState.d(), or 0 when
                        // that is null.
                        val exerciseId = activity.exerciseId
                        val exerciseName = exerciseTag
                        val currentDate = Calendar.getInstance()
                        val location = viewModel.displayState.d()
                        val position = location?.position ?: 0
                        val finishedExercise = FinishedExercise(
                            "", "",
                            exerciseId, exerciseName, currentDate.timeInMillis,
                            "", position, "", -1, true,
                            -1
                        )
                        showHistoricDialog(finishedExercise)
                        return true
                    }
                }
                1 -> {
                    // The finish popup knows only this item, which builds the same kind of entry
                    // as the options popup's third item.
                    if (menuItem.itemId == 2131363373) {
                        val exerciseId = activity.exerciseId
                        val exerciseName = exerciseTag
                        val currentDate = Calendar.getInstance()
                        val location = viewModel.displayState.d()
                        val position = location?.position ?: 0
                        val finishedExercise = FinishedExercise(
                            "", "",
                            exerciseId, exerciseName, currentDate.timeInMillis,
                            "", position, "", -1, true,
                            -1
                        )
                        showHistoricDialog(finishedExercise)
                        return true
                    }
                }
                else -> {
                    val itemId = menuItem.itemId
                    // Each toolbar id opens a popup anchored to that item's view in the app bar,
                    // inflated from its own menu resource and aligned bottom and end.
                    if (itemId == 2131363383) {
                        val view = binding.appBar.findViewById<View>(2131363383)
                        val popupMenu = PopupMenu(this, view, 0)
                        popupMenu.menuInflater.inflate(2131689486, popupMenu.menu)
                        popupMenu.gravity = Gravity.BOTTOM or Gravity.END
                        // A fresh handler in mode 0 sends this popup's clicks to the first branch;
                        // the other popup gets mode 1 below.
                        popupMenu.setOnMenuItemClickListener(ExerciseInfoMenuHandler(this, 0))
                        popupMenu.show()
                    } else {
                        // Any other id returns false, leaving the click unhandled.
                        if (itemId != 2131363384) {
                            return false
                        }
                        val view = binding.appBar.findViewById<View>(2131363384)
                        val popupMenu = PopupMenu(this, view, 0)
                        popupMenu.menuInflater.inflate(2131689487, popupMenu.menu)
                        popupMenu.gravity = Gravity.BOTTOM or Gravity.END
                        popupMenu.setOnMenuItemClickListener(ExerciseInfoMenuHandler(this, 1))
                        popupMenu.show()
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Acts only on RESULT_OK with a non-null data Uri, whatever the mode.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        activity.run {
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val result = activityResult.data
                val uri = result?.data
                if (uri != null) {
                    var stream: InputStream? = null
                    try {
                        // A FileNotFoundException from opening the Uri is rethrown unchecked as a
                        // RuntimeException, so it ends the callback rather than being skipped.
                        stream = contentResolver.openInputStream(uri)
                    } catch (ex: FileNotFoundException) {
                        throw RuntimeException(ex)
                    }
                    // use closes the stream after decoding, even on failure; the one bitmap then
                    // serves both display and saving.
                    val bitmap = stream.use { BitmapFactory.decodeStream(it) }
                    com.bumptech.glide.b_2.b(this)
                        .h(this)
                        .c(bitmap)
                        .n(2131231362)
                        .f(com.bumptech.glide.load.engine.l_2.b)
                        .v()
                        .I(ExerciseImageLoadListener(this, 1))
                        .G(binding.ivExercicio as ShapeableImageView)
                    // objInfoExercise must be a UserExercise or the cast throws; url_image takes
                    // whatever saveImage returns for the bitmap and exercise id.
                    val exercise = objInfoExercise as UserExercise
                    exercise.url_image = saveImage(
                        this,
                        bitmap,
                        exercise.id,
                        true
                    )
                }
            }
        }
    }
}
