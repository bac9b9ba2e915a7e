/*
 * Routes button presses of a ConfirmDialogFragment to one of two hooks. Kind 0 runs the Function0
 * from getCallback. Any other kind runs the InvokeCallback from getListener and then dismisses the
 * fragment.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import app.muscle.InvokeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment owner;

    public ButtonClickListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.kind = i;
        this.owner = confirmDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Function0<Unit> function0 = this.owner.getCallback();
                if (function0 != null) {
                    function0.invoke();
                    // Kind 0 leaves the fragment open, since nothing here dismisses it. A null
                    // callback makes the press do nothing at all.
                    return;
                }
                return;
            default:
                ConfirmDialogFragment confirmDialogFragment = this.owner;
                InvokeCallback invokeCallback = confirmDialogFragment.getListener();
                if (invokeCallback != null) {
                    invokeCallback.invoke();
                }
                // Reached whether or not a listener exists.
                confirmDialogFragment.dismiss();
                return;
        }
    }
}
