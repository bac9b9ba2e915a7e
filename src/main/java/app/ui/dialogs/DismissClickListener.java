/*
 * Closes the dialog that received the button click. The kind fixed at construction picks the
 * branch.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    private void handleDismiss(DialogInterface dialog, int which) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0 -> {
                dialog.dismiss();
                return;
            }
            case 1, 3, 4, 5, 6 -> {
                dialog.dismiss();
                return;
            }
            // Kind 2 leaves the dialog open
            case 2 -> {
                return;
            }
        }
        // Reached only for kinds outside 0 to 6, so unlisted kinds such as 7 or -1 also dismiss
        // the dialog.
        dialog.dismiss();
    }
}
