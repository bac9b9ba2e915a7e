/*
 * Reports a yes/no answer from a ConfirmChoiceDialogFragment's buttons to its confirmCallback.
 * Kind 0 passes Boolean.TRUE and any other kind passes Boolean.FALSE. The callback is read from
 * the field at click time.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfirmChoiceDialogFragment owner;

    public BooleanResultClickListener(ConfirmChoiceDialogFragment confirmChoiceDialogFragment, int i) {
        this.kind = i;
        this.owner = confirmChoiceDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Function1<? super Boolean, Unit> function1 = this.owner.confirmCallback;
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                    // Kind 0 never calls dismiss itself, unlike the other branch, which dismisses
                    // after reporting FALSE.
                    return;
                }
                return;
            default:
                ConfirmChoiceDialogFragment confirmChoiceDialogFragment = this.owner;
                Function1<? super Boolean, Unit> callback = confirmChoiceDialogFragment.confirmCallback;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                // Reached even when no callback is set, so the FALSE branch always closes the
                // fragment.
                confirmChoiceDialogFragment.dismiss();
                return;
        }
    }
}
