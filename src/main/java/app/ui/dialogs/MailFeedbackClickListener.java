/*
 * Handles the two buttons of TranslateHelpDialogFragment. Kind 0 composes a mailto: intent from
 * string resources and the fragment's name and description, tries to start it, and dismisses. Any
 * other kind only dismisses.
 */
package app.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util6.WorkoutUtils;

public final class MailFeedbackClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TranslateHelpDialogFragment owner;

    public MailFeedbackClickListener(TranslateHelpDialogFragment translateHelpDialogFragment, int kind) {
        this.kind = kind;
        this.owner = translateHelpDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                TranslateHelpDialogFragment translateHelpDialogFragment = this.owner;
                // Recipient, subject and body all come from the fragment's string resources, so
                // this must run while the fragment is attached.
                String recipient = translateHelpDialogFragment.getString(2132019900);
                String subject = "\n" + translateHelpDialogFragment.getString(2132018030) + " - " + translateHelpDialogFragment.getString(2132017668);
                // name and description come from the fields that onCreateDialog filled from the
                // arguments. Either may be null if its key was absent.
                String body = WorkoutUtils.appendTwo(
                        androidx.compose.runtime.l_2.q(translateHelpDialogFragment.getString(2132023336) + "\n\n\n\n")
                                .append(translateHelpDialogFragment.name).append("\n\n"),
                        translateHelpDialogFragment.description, "\n\n\n\n");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(androidx.compose.runtime.l_2.s("mailto:", recipient, "?subject=", subject, "&body=")
                        .append(body).toString()));
                // If no installed app handles the intent, ActivityNotFoundException is caught and
                // ignored, and the dialog is still dismissed below.
                try {
                    translateHelpDialogFragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                translateHelpDialogFragment.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
