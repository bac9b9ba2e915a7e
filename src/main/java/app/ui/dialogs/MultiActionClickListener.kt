/*
 * Handles button clicks for several unrelated dialogs with one DialogInterface.OnClickListener,
 * choosing the behaviour from the constructor's kind. Each branch casts target to the type it
 * expects, so a kind paired with the wrong target throws ClassCastException only when clicked.
 * Kind 0 sends a mailto intent and dismisses the dialog. Kinds 1 and 2 dismiss the target. Kinds 3
 * and 4 dismiss and then run a fragment callback, kind 5 swaps the content view in place, and any
 * other kind logs out of LoginManager under CrashGuard.
 */
package app.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.binding.ContentBinding
import app.contentdialog.ContentDialogFragment
import app.teldavex.TeldaVexDayDialog2
import app.teldavex.EditWorkoutDayDialog
import crashguard.CrashGuard
import app.tooltip.FacebookLoginFeature
import com.facebook.login.LoginManager
import dialog.imageeditor.CloseImageEditorDialogFragment
import dialog.imageeditor.RevertChangesDialogFragment

class MultiActionClickListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored, so every button this listener is attached to does the same
     * thing for a given kind.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val binding = target as ContentBinding
                val email = binding.secondary as String?
                val ctx = binding.root as Context
                val emailApp = ctx.getString(R.string.dv1)
                val subject = "" + "\n" + ctx.getString(R.string.app_name) + " - " + ctx.getString(R.string.contact_help)
                var body = ctx.getString(R.string.write_your_message) + "\n\n\n\n"
                body += email + "\n\n"
                body += (binding.container as String?) + "\n\n\n\n"
                // ACTION_VIEW with a mailto URI lets the system choose which email app opens the
                // draft.
                val intent = Intent(Intent.ACTION_VIEW)
                val data = Uri.parse("mailto:$emailApp?subject=$subject&body=$body")
                intent.data = data
                // If no activity can take the intent, the exception is caught and the dialog below
                // is still dismissed.
                try {
                    ctx.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can handle the mailto link
                }
                dialog!!.dismiss()
            }

            1 -> {
                (target as EditWorkoutDayDialog).dismiss()
            }

            2 -> {
                (target as TeldaVexDayDialog2).dismiss()
            }

            3 -> {
                // The dialog is dismissed before onClose runs, so the callback runs while the
                // dialog is already closing.
                dialog!!.dismiss()
                val requestCloseFragment = (target as CloseImageEditorDialogFragment).onClose
                requestCloseFragment.invoke()
            }

            4 -> {
                dialog!!.dismiss()
                val onClickListener = (target as RevertChangesDialogFragment).onRevert
                onClickListener.invoke()
            }

            5 -> {
                // This local shadows the dialog parameter, so the DialogInterface passed in is
                // never dismissed here and the dialog stays open.
                val dialog = target as ContentDialogFragment
                val view = dialog.buildContentView(false)
                // If the fragment has no dialog, the view just built is dropped. A non-null
                // contentState is then reapplied to the fragment.
                dialog.dialog?.setContentView(view)
                dialog.contentState?.let(dialog::showContentState)
            }
            else -> {
                val t = target as LoginManager
                // logOut runs only while CrashGuard has not disabled FacebookLoginFeature. Any
                // Throwable it raises is reported under that feature and is not rethrown.
                if (!CrashGuard.isDisabled(FacebookLoginFeature::class.java)) {
                    try {
                        t.logOut()
                    } catch (e: Throwable) {
                        CrashGuard.reportThrowable(FacebookLoginFeature::class.java, e)
                    }
                }
            }

        }
    }
}
