/*
 * Cleans up numeric text typed into a serie row's inputField while the row's adapter is in its
 * decimal mode, and caps the field's length otherwise. On each edit, afterTextChanged counts the
 * '.' and ',' characters and keeps at most one separator when there are several. It then swaps the
 * separator to ',' when the saved or system language is "pt", and to '.' otherwise. Next it sets a
 * LengthFilter based on where the separator sits, and writes the text back only if it changed. The
 * num value picks which adapter type the owner is cast to and which field selects decimal mode.
 */
package app.workout.ui4

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExerciseDetailBinding
import extensions.isPortuguese
import localeutils.SystemLocales

/**
 * With num 0 the owner must be a SerieAdapter, and with any other value a SerieAdapter2, or the
 * cast in afterTextChanged throws ClassCastException. The binding supplies both the edited
 * inputField and the context used for the locale checks.
 */
class DecimalTextWatcher2(
    val owner: RecyclerView.Adapter<*>,
    val binding: ExerciseDetailBinding,
    val num: Int
) : TextWatcher {

    // Only afterTextChanged reacts to edits.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (num == 0) {
            // Only suggestionStep 3 gets separator handling; every other step only gets the plain
            // 4-character cap at the else branch.
            if ((owner as SerieAdapter).suggestionStep == 3) {
                // decimalSeparator is the locale's separator, and otherSeparator is the other one.
                val decimalSeparator = if (binding.root.context.isPortuguese()) ',' else '.'
                val otherSeparator = if (binding.root.context.isPortuguese()) '.' else ','
                val input = s.toString()
                // Both '.' and ',' count whatever the locale, so "1,5" counts as one separator,
                // skips the rebuild below and is converted at the replacement step instead.
                var decimalPoint = 0
                for (i in input.indices) {
                   if (input[i] == ',' || input[i] == '.') decimalPoint++
                }
                val filtered = StringBuilder(s.toString())
                // When there is more than one separator, the text is rebuilt with only the first
                // decimalSeparator kept and every otherSeparator dropped. For example, with '.' as decimalSeparator, "1.2.5" becomes
                // "1.25", and "1,2" becomes "12".
                if (decimalPoint > 1) {
                    filtered.setLength(0)
                    for (char in input.indices) {
                        if ((input[char] == decimalSeparator && !filtered.contains(decimalSeparator)) || (input[char] != decimalSeparator && input[char] != otherSeparator)) {
                            filtered.append(input[char])
                        }
                    }
                }
                // Takes the first two characters of the first system locale's string, for example
                // "pt_BR" gives "pt"; this is the fallback language.
                val systemLang = SystemLocales.getLocales(Resources.getSystem().configuration).localeList.get(0).toString().substring(0, 2)
                // A "lang" value saved in the "GERAL" preferences takes priority over the system
                // language; a null result falls back to systemLang on the next line.
                val lang = binding.root.context.applicationContext.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", systemLang)
                // For example, in a non-"pt" language "1,5" becomes "1.5", and in "pt" "1.5"
                // becomes "1,5".
                val formattedNumber = if ((lang ?: systemLang) == "pt") filtered.toString().replace(".", ",") else filtered.toString().replace(",", ".")
                // decimalPlace is -1 when formattedNumber holds no decimalSeparator, which selects
                // the 4-character cap below.
                val decimalPlace = formattedNumber.indexOf(decimalSeparator, 0, false)
                binding.inputField.run {
                    // With a separator the cap is decimalPlace + 2, which allows one digit after
                    // it: "12.5" has decimalPlace 2 and a cap of 4. With no separator the cap is 4
                    // characters.
                    this.filters =
                        arrayOf(InputFilter.LengthFilter(if (decimalPlace != -1 && formattedNumber.length - decimalPlace > 2) decimalPlace + 2
                        else if (decimalPlace != -1) decimalPlace + 2 else 4))
                    // setText fires this watcher again, and this equality check ends that second
                    // pass once the text is already formatted. Moving the selection keeps the
                    // cursor at the end after the rewrite.
                    if (this.text.toString() != formattedNumber) {
                        this.setText(formattedNumber)
                        this.setSelection(this.length())
                    }
                }
            } else {
                binding.inputField.filters = arrayOf(InputFilter.LengthFilter(4))
            }
        } else {
            // Runs the same steps as the num 0 branch, gated on SerieAdapter2.serieType being 3
            // instead of suggestionStep.
            if ((owner as SerieAdapter2).serieType == 3) {
                val decimalSeparator = if (binding.root.context.isPortuguese()) ',' else '.'
                val otherSeparator = if (binding.root.context.isPortuguese()) '.' else ','
                val input = s.toString()
                var decimalPoint = 0
                for (i in input.indices) {
                    if (input[i] == ',' || input[i] == '.') decimalPoint++
                }
                val filtered = StringBuilder(s.toString())
                if (decimalPoint > 1) {
                    filtered.setLength(0)
                    for (char in input.indices) {
                        if ((input[char] == decimalSeparator && !filtered.contains(decimalSeparator)) || (input[char] != decimalSeparator && input[char] != otherSeparator)) {
                            filtered.append(input[char])
                        }
                    }
                }
                val systemLang = SystemLocales.getLocales(Resources.getSystem().configuration).localeList.get(0).toString().substring(0, 2)
                val lang = binding.root.context.applicationContext.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", systemLang)
                val formattedNumber = if ((lang ?: systemLang) == "pt") filtered.toString().replace(".", ",") else filtered.toString().replace(",", ".")
                val decimalPlace = formattedNumber.indexOf(decimalSeparator, 0, false)
                binding.inputField.run {
                    this.filters =
                        arrayOf(InputFilter.LengthFilter(if (decimalPlace != -1 && formattedNumber.length - decimalPlace > 2) decimalPlace + 2
                        else if (decimalPlace != -1) decimalPlace + 2 else 4))
                    if (this.text.toString() != formattedNumber) {
                        this.setText(formattedNumber)
                        this.setSelection(this.length())
                    }
                }
            } else {
                binding.inputField.filters = arrayOf(InputFilter.LengthFilter(4))
            }
        }

    }

    private fun ignoreFirstChange(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun ignoreSecondChange(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun ignoreThirdChange(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun ignoreFourthChange(start: Int, before: Int, count: Int, s: CharSequence?) {}
}
