/*
 * TextWatcher for a MaterialEditText whose constructor selector picks what afterTextChanged does;
 * beforeTextChanged and onTextChanged do nothing for either value. Selector 0 calls d(), clears
 * the error unless b0 is set, and queues a redraw. Any other selector, while v is set, keeps the
 * flag S in step with whether the text is empty. It calls f() on the object from
 * MaterialEditText.a when the text becomes empty and h(false) on it when the text becomes
 * non-empty.
 */
package app.textwatch2;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class ValidationWatcher implements TextWatcher {

    public final MaterialEditText editText;

    public final int switching_field;

    public ValidationWatcher(MaterialEditText editText, int i) {
        this.switching_field = i;
        this.editText = editText;
    }

    private final void beforeTextChangedValidate(int start, int count, int after, CharSequence charSequence) {}

    private final void beforeTextChangedLabel(int start, int count, int after, CharSequence charSequence) {}

    private final void onTextChangedValidate(int start, int before, int count, CharSequence charSequence) {}

    private final void onTextChangedLabel(int start, int before, int count, CharSequence charSequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        MaterialEditText editText = this.editText;
        switch(this.switching_field){
            case 0:
                int i = MaterialEditText.B0;
                editText.d();
                // When b0 is set the current error stays in place; otherwise setError(null) clears
                // it.
                if(editText.b0){
                    editText.getClass();
                }
                else {
                    editText.setError(null);
                }
                // postInvalidate queues a redraw for a later frame and can be called from a non-UI
                // thread as well.
                editText.postInvalidate();
                return;
            default:
                // Nothing happens while v is false, so S is not updated then and can disagree with
                // the text.
                if(editText.v){
                    // S flips only on transitions. Typing a second character after "a" leaves S
                    // true and makes no call, while deleting back to empty sets S false and calls
                    // f() once.
                    if(editable.length() == 0){
                        if(editText.S) {
                            editText.S = false;
                            MaterialEditText.a(editText).f();
                        }
                    } else if(!editText.S){
                        editText.S = true;
                        MaterialEditText.a(editText).h(false);
                    }
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i_Start, int i_Before, int i_Count) {
        // Both selectors ignore this callback and the one below.
        switch(this.switching_field){
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i_Start, int i_Before, int i_Count) {
        switch(this.switching_field){
            case 0:
                return;
            default:
                return;
        }
    }
}
