package inputs

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a load field to one decimal number in the user's notation: pt (Portuguese) writes a
 * decimal comma, others a point. A second separator is dropped, the other separator becomes the
 * user's, and the field takes one decimal digit (four characters without a separator). mode tells
 * which field it watches (0 the load of a reps-and-load series, 1 a load-only series).
 */
class DecimalTextWatcher(val pt: Boolean, val editText: EditText, val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val separator = if (pt) ',' else '.'
        val input = s.toString()
        val cleaned = StringBuilder()
        var hasSeparator = false
        for (c in input) {
            if (c == ',' || c == '.') {
                if (!hasSeparator) cleaned.append(separator)
                hasSeparator = true
            } else {
                cleaned.append(c)
            }
        }
        val formatted = cleaned.toString()
        val decimalPlace = formatted.indexOf(separator)
        editText.filters = arrayOf(InputFilter.LengthFilter(if (decimalPlace != -1) decimalPlace + 2 else 4))
        // setText fires this watcher again; the text then already matches and nothing changes.
        if (input != formatted) {
            editText.setText(formatted)
            editText.setSelection(editText.text.length)
        }
    }
}
