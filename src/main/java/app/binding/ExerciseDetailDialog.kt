package app.binding

import android.app.AlertDialog
import android.content.Context

/**
 * The exercise's name and description in a dialog (the workout detail screen's info click). Under
 * the description stand a notice (noticeTitle, noticeText, e.g. that the text is a translation);
 * actionLabel's button runs onAction (the translation help), closeLabel's button closes it.
 */
class ExerciseDetailDialog(
    val context: Context,
    val title: String,
    val description: String,
    val noticeTitle: String,
    val noticeText: String,
    val actionLabel: String,
    val closeLabel: String,
    val onAction: () -> Any?
) {
    fun show() {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage("$description\n\n$noticeTitle\n$noticeText")
            .setNeutralButton(actionLabel) { _, _ -> onAction() }
            .setPositiveButton(closeLabel, null)
            .show()
    }
}
