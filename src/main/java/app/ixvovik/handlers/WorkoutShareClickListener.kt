/*
 * Handles taps on the share-workout screen's controls, each branch reading or updating the
 * activity's view model and binding. Several branches open a sheet or dialog and hand it a
 * callback object from this package: WorkoutShareCallback id 1 for the close dialog, id 2 for the
 * revert dialog and id 3 for the ratio switch, and WorkoutShareStateInvoker id 4 for the widget
 * sheet. The follow-up work runs in those classes. State changes go through viewModel.updateState
 * on history, copying the current state with one field changed.
 */
package app.ixvovik.handlers

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.billing2.AppHelpers
import app.editor.listeners.FilterBottomSheet
import app.gallery.WidgetType
import app.photo.share.AspectRatio
import workout.stats.WidgetPinHelper
import dialog.imageeditor.CloseImageEditorDialogFragment
import dialog.imageeditor.RevertChangesDialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.galdeVik.pedro.gymWorkoutPlan.R
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/**
 * Dispatches on actionId, so each view gets its own instance with a fixed id. Ids 0–10 map to the
 * cases below, and any other id clears the workout name.
 */
class WorkoutShareClickListener(
    val activity: ShareWorkoutActivity,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(actionId) {
            0 -> {
                // Same sequence as IME action DONE in WorkoutEditorActionListener id 0.
                activity.switchToViewMode()
                activity.isAnimating = false
                activity.focusAndShowKeyboard(activity.binding.editTextWorkoutName)
            }
            1 -> {
                val dialog = PhotoPickerSheet()
                val args = Bundle()

                // The preselected item is the photo whose uri equals selectedUri. With no state or
                // no match it is null, and the sheet receives a null argument.
                val currentViewItem = activity.viewModel.currentState()?.photos?.find {
                    it.uri == activity.viewModel.currentState()?.selectedUri
                }
                args.putParcelable("start_selected_item", currentViewItem)
                dialog.arguments = args
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
            2 -> {
                // Each tap replaces the whole message with the string whose resource id
                // shareTextProvider returns.
                val shareText = activity.getString(activity.shareTextProvider.randomTextRes())
                activity.binding.textShareMessage.setText(shareText)
            }
            3 -> {
                val textToCopy = activity.binding.textShareMessage.text.toString()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", textToCopy)
                clipboard.setPrimaryClip(clip)

                // Only show the Toast if Android 12 or lower
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(activity, activity.getString(R.string.text_copied_toast), Toast.LENGTH_SHORT).show()
                }
            }

            4 -> {
                activity.hideSelectionFrame()
                activity.showBottomBar()
                // positionTextAndIcon runs only on the first tap per activity instance, because
                // the flag is cleared right after it.
                if (activity.isFirstLaunch) {
                    activity.positionTextAndIcon()  //icon position
                    activity.isFirstLaunch = false
                }
                activity.isAnimating = true
                activity.isFirstFocus = true
                activity.updateTextSize()
                activity.setupNameEditor()
                // The editor is set to single-line text with sentence capitalisation each time it
                // opens, before the keyboard is requested.
                activity.binding.editTextWorkoutName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                activity.binding.editTextWorkoutName.setSingleLine(true)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.binding.editTextWorkoutName, InputMethodManager.SHOW_IMPLICIT)
            }
            5 -> {
                val sheet = FilterBottomSheet()
                // With no current state, the sheet starts from opacity 40f and color 0.
                val currentOpacity = activity.viewModel.currentState()?.overlayOpacity ?: 40f
                val currentColor = activity.viewModel.currentState()?.overlayColor ?: 0

                sheet.opacity = currentOpacity
                sheet.overlayColor = currentColor
                sheet.show(activity.supportFragmentManager, sheet.tag)
                return
            }
            6 -> {
                activity.registerFirebaseEvents.logEvent("ixvovik_finished")
                activity.registerMetaEvents.logEvent("ixvovik_finished")
                val viewModel = activity.viewModel
                // saved is set before the permission check, so it is true even when the
                // write-permission request follows; case 7 then closes without the confirm dialog.
                viewModel.updateState(viewModel.history) { it.copy(saved = true) }

                // Only Android 9 and lower need WRITE_EXTERNAL_STORAGE here; if it is missing, the
                // request is made instead of the coroutine launch below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !activity.hasWritePermission) {
                    // Request Permission instead
                    activity.writeStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }else{
                    // The observer cancels this fresh MainScope when the activity reaches
                    // ON_DESTROY, so its coroutine does not outlive the screen.
                    val scope = MainScope()
                    activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
                    })
                    // Android 8 and higher run CaptureWorkoutScreenshot, and older versions run
                    // ShowWorkoutIntroCoroutine.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        scope.launch(block = CaptureWorkoutScreenshot(activity))
                    }else{
                        scope.launch(block = ShowWorkoutIntroCoroutine(activity))
                    }
                }
            }

            7 -> {
                val vm = activity.viewModel
                // The dialog appears only when history differs from committedState and the current
                // state is null or not saved. Example: an edited, unsaved state shows the dialog,
                // whose onClose (callback id 1) later runs the same widget-or-finish step below;
                // an edited but saved state goes straight to that step.
                if (vm.history.value != vm.committedState) {
                    val state = activity.viewModel.history.value
                    // Unsaved changes: ask before closing
                    if (state == null || !state.saved) {
                        val dialog = CloseImageEditorDialogFragment()
                        dialog.onClose = WorkoutShareCallback(activity, 1)
                        dialog.show(activity.supportFragmentManager, dialog.tag)
                        return
                    }
                }
                if (activity.shouldShowWidgetPrompt()) {
                    AppHelpers.saveLong(System.currentTimeMillis(), activity, "PERIOD_WITHOUT_SHOW_WIDGET")
                    WidgetPinHelper().requestPinWidget(activity)
                } else {
                    activity.finish()
                }
            }

            8 ->{
                val dialog = RevertChangesDialogFragment()
                dialog.onRevert = WorkoutShareCallback(activity, 2)
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }

            // RATIO_1_1 becomes RATIO_9_16 and any other ratio becomes RATIO_1_1; callback id 3
            // then stores the flip in the view model and refreshes.
            9 -> activity.applyAspectRatio(if (activity.viewModel
                    .currentRatio == AspectRatio.RATIO_1_1
            ) AspectRatio.RATIO_9_16 else AspectRatio.RATIO_1_1, WorkoutShareCallback(activity, 3))

            // The change-widget icon opens the widget sheet, as a tap on the widget does.
            10 -> {
                // Picking a widget in the sheet calls WorkoutShareStateInvoker id 4, which posts a
                // WidgetTypeEvent and stores the type in the state. The sheet starts on the
                // current type, or on WIDGET_DEFAULT when there is no state.
                val sheet = WidgetPickerSheet()
                sheet.widgetListAdapter = WorkoutShareStateInvoker(activity, 4)
                sheet.selectedWidgetType = activity.viewModel.currentState()?.widgetType ?: WidgetType.WIDGET_DEFAULT
                sheet.widgetState = activity.shareWorkoutParamsModel
                sheet.show(activity.supportFragmentManager, "CHANGE_WIDGET_BOTTOM_SHEET")
            }

            else -> {
                // Clearing the name empties the state text, the label and the editor, then reopens
                // the editor as case 0 does.
                val vm = activity.viewModel
                vm.updateState(vm.history) { it.copy(text = "") }
                activity.binding.textWorkoutName.text = ""
                activity.binding.editTextWorkoutName.setText("")
                activity.switchToViewMode()
                activity.isAnimating  = false
                activity.focusAndShowKeyboard(activity.binding.editTextWorkoutName)
            }
        }
    }
}
