/*
 * Reacts to a popup window closing for one of three owners picked by kind: a MaterialSpinner, a
 * PopupDialogHolder told through onPopupDismissed, or an ActivityMoreSettingsBinding.
 */
package spinner;

import android.widget.PopupWindow;

import com.jaredrummler.materialspinner.MaterialSpinner;

import holder.ActivityMoreSettingsBinding;
import popups.PopupDialogHolder;

public final class SpinnerDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object owner;

    public SpinnerDismissListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                MaterialSpinner materialSpinner = (MaterialSpinner) this.owner;
                boolean wasPending = materialSpinner.i;
                // For the spinner, a(false) is called only while f is false; otherwise nothing
                // happens.
                if (!materialSpinner.f) {
                    materialSpinner.a(false);
                    return;
                }
                return;
            case 1:
                ((PopupDialogHolder) this.owner).onPopupDismissed();
                return;
            // getClass has no effect beyond throwing NullPointerException when the owner is null.
            default:
                ((ActivityMoreSettingsBinding) this.owner).getClass();
                return;
        }
    }
}
