package app.editexercise

import kotlinx.coroutines.CoroutineScope

// The edit-exercise sheet's callbacks under the other names its observers use: the same classes,
// with the same kind numbers.

/** Tooltip next/dismiss steps of the sheet (kinds as in ExerciseAction). */
typealias TooltipAction = ExerciseAction

/** Tooltip and note steps that ExerciseEditCallback hands to showActionPopup. */
typealias ExerciseDialogCallback = ExerciseAction

/** Click listener of the popup cards: kind 2 the time metric popup, kind 3 the exercise type popup. */
typealias ExerciseDialogClickListener = ClickActionListener

/** Dismiss listener of the popups: kind 0 resets the right arrow, any other the left one. */
typealias ExerciseDialogDismissListener = PopupDismissListener2

/** Item listener of the popups: kind 0 the time metric popup, any other the exercise type popup. */
typealias ExerciseOptionClickListener = PopupItemClickListener2

/** Coroutine body run when the time metric tooltip is dismissed. */
fun DismissTimeMetricTipCoroutine(fragment: EditWorkoutExerciseDialog): suspend CoroutineScope.() -> Unit =
    { fragment.PollState() }

/** Click listener of the create-exercise sheet (kinds as in ExerciseClickListener2: 0-1 paywall, 2 keyboard, 3 close, 4 image, 5-6 muscles). */
typealias ControlClickListener = ExerciseClickListener2

/** Result callback of the create-exercise sheet: kind 0 the crop Intent, 1 the picked Bitmap, any other the saved exercise. */
typealias ConfirmClickListener = ExerciseResultCallback

/** OK button of the create-exercise sheet's muscle picker: writes the checked muscles into muscle_list. */
typealias DoublePickerCallback = MuscleSelectionDialogListener

/** Tooltip steps DeferredTaskRunnable hands to showActionPopup (kind 6 after the serie-values tip). */
typealias DialogActionInvoker = ExerciseAction

/** Tooltip steps DeferredTaskRunnable hands to showActionPopup (kind 7 after the second serie-values tip). */
typealias DialogActionInvoker2 = ExerciseAction
