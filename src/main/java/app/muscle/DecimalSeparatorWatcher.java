/*
 * Keeps a number field's decimal separator consistent while the user types. After each edit it
 * drops extra separators and turns the other separator into the preferred one: a comma when
 * useComma is true, otherwise a period. It then caps the field length and writes the cleaned text
 * back. Only afterTextChanged does work; the other two callbacks read type and return.
 */
package app.muscle;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

public final class DecimalSeparatorWatcher implements TextWatcher {
    public final int type;
    /**
     * Chooses the preferred separator; the other one is dropped or converted.
     */
    public final boolean useComma;
    public final EditText editText;

    public DecimalSeparatorWatcher(boolean useComma, EditText editText, int type) {
        this.type = type;
        this.useComma = useComma;
        this.editText = editText;
    }

    private final void ignoreBeforeChange(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreOnChange(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreBeforeChangeDefault(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreOnChangeDefault(int start, int count, int after, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String normalized;
        EditText editText = this.editText;
        boolean useComma = this.useComma;
        // The switch has only a default branch, so every type takes this path.
        switch (this.type) {
            default:
                // 44 and 46 are the character codes of ',' and '.'.
                int separator = useComma ? 44 : 46;
                int otherSeparator = useComma ? 46 : 44;
                String text = editable.toString();
                int separatorCount = 0;
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if (ch == ',' || ch == '.') {
                        separatorCount++;
                    }
                }
                StringBuilder sb = new StringBuilder(text);
                // A single separator of either kind is left here and converted below, so '1,5'
                // with useComma false becomes '1.5'.
                if (separatorCount > 1) {
                    // Keep only the first preferred separator and drop all others
                    sb.setLength(0);
                    for (int index = 0; index < text.length(); index++) {
                        // Worked example with useComma false: '1.2.3' keeps its first period and
                        // becomes '1.23', while '1,2.3' loses the comma and becomes '12.3'.
                        if ((text.charAt(index) != separator || sb.toString().contains(String.valueOf((char) separator))) && (text.charAt(index) == separator || text.charAt(index) == otherSeparator)) {
                        } else {
                            sb.append(text.charAt(index));
                        }
                    }
                }
                if (useComma) {
                    normalized = sb.toString().replace(".", ",");
                } else {
                    normalized = sb.toString().replace(",", ".");
                }
                int separatorIndex = normalized.indexOf(separator);
                // One digit after the separator, or four characters without one
                if (separatorIndex == -1 || normalized.length() - separatorIndex <= 2) {
                    InputFilter.LengthFilter[] lengthFilterArr = new InputFilter.LengthFilter[1];
                    // For '12.3' the index is 2, giving a limit of 4. The else branch also uses
                    // the index plus two, so either way the field holds one character after the
                    // separator.
                    lengthFilterArr[0] = new InputFilter.LengthFilter(separatorIndex != -1 ? separatorIndex + 2 : 4);
                    // setFilters replaces the whole filter array, so any other input filters on
                    // this field are replaced on each edit.
                    editText.setFilters(lengthFilterArr);
                } else {
                    InputFilter.LengthFilter[] lengthFilterArr = new InputFilter.LengthFilter[1];
                    lengthFilterArr[0] = new InputFilter.LengthFilter(separatorIndex + 2);
                    editText.setFilters(lengthFilterArr);
                }
                // While this watcher is attached, setText re-enters afterTextChanged; this
                // equality check ends the re-entry once the text already matches its normalized
                // form.
                if (!editText.getText().toString().equals(normalized)) {
                    editText.setText(normalized);
                    // The length filter may have shortened the text set above
                    editText.setSelection(Math.min(sb.length(), editText.getText().length()));
                    break;
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int current = this.type;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int current = this.type;
    }
}
