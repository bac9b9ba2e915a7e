/*
 * Focus listener for a MaterialEditText. When both flags v and w are set, it calls h(false) on
 * focus gain and f() on focus loss, in each case on the object from MaterialEditText.b. It then
 * passes the event to the listener held in A0, if there is one.
 */
package app.textwatch2;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final MaterialEditText editText;

    public EditTextFocusListener(MaterialEditText editText) {
        this.editText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean focused) {
        MaterialEditText editText = this.editText;
        if (editText.v && editText.w) {
            if (focused) {
                MaterialEditText.b(editText).h(false);
            } else {
                MaterialEditText.b(editText).f();
            }
        }
        // Forwarding happens whether or not the flags are set, so that listener sees every focus
        // change.
        View.OnFocusChangeListener onFocusChangeListener = editText.A0;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, focused);
        }
    }
}
