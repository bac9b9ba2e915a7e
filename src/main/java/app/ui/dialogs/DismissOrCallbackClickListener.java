/*
 * Handles clicks for a NotificationPermissionFragment. Kind 0 dismisses it with no further action.
 * Any other kind runs the getOnConfirm callback when present, then dismisses.
 */
package app.ui.dialogs;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrCallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationPermissionFragment owner;

    public DismissOrCallbackClickListener(NotificationPermissionFragment notificationPermissionFragment, int kind) {
        this.kind = kind;
        this.owner = notificationPermissionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                NotificationPermissionFragment notificationPermissionFragment = this.owner;
                // The callback is fetched at click time, so a callback set after this listener was
                // created is still used.
                Function0<Unit> function0 = notificationPermissionFragment.getOnConfirm();
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismissal runs even with no callback.
                notificationPermissionFragment.dismiss();
                return;
        }
    }
}
