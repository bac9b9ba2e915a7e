/*
 * Decides whether an edit to a number field is allowed by rebuilding the text the field would hold
 * afterwards and checking it against the rules for the chosen mode. Returning null keeps the edit
 * as typed, and returning an empty string drops it. Mode 0 allows up to four digits. Mode 1 and
 * every other mode treat a comma like a dot, allow at most one separator and cap the length, and
 * modes other than 0 and 1 also refuse a leading minus sign.
 */
package app.workout.ui

import android.text.InputFilter
import android.text.Spanned
import android.util.Log

class DecimalInputFilter(val mode: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return when (mode) {

            0 -> {
                // Splices the inserted range into the current text at dstart..dend, so a deletion
                // or a paste is judged by the result it would leave in the field.
                val newValue = StringBuilder(dest)
                    .replace(dstart, dend, source.subSequence(start, end).toString())
                    .toString()

                // ENTEROS (whole reps, up to four digits like the other modes' whole part)
                when {
                    // For example, "1234" passes, while "12345" or "12a" is refused. An empty
                    // field also passes, so the user can clear it.
                    newValue.matches(Regex("\\d{0,4}")) -> null
                    else -> ""
                }
            }

            // ENTEROS O DECIMALES (SOLO UN PUNTO)
            1 -> {
                val newValue = StringBuilder(dest)
                    .replace(dstart, dend, source.subSequence(start, end).toString())
                    .toString()

                // The comma is swapped only for this check, so "2,5" and "2.5" are judged alike.
                // The field keeps the character that was typed.
                val normalized = newValue.replace(',', '.')

                val dotCount = normalized.count { it == '.' }
                if (dotCount > 1) return ""

                if (normalized.contains('.')) {
                    val parts = normalized.split('.')
                    val intPart = parts[0]
                    val decPart = parts.getOrElse(1) { "" }

                    // For example, "100.5" passes (3 whole digits, 1 decimal, length 5). "1000.5"
                    // fails on the whole part, and "10.25" fails on the decimal part.
                    if (intPart.length > 3 || decPart.length > 1 || normalized.length > 5) {
                        ""
                    } else null
                } else {
                    // Solo entero
                    if (normalized.length > 4) "" else null
                }
            }

            // ENTEROS O DECIMALES (NO EMPIEZA CON "-")
            else -> {
                val newValue = StringBuilder(dest)
                    .replace(dstart, dend, source.subSequence(start, end).toString())
                    .toString()

                Log.d("TAG_series", "decimalFilter ")
                val normalized = newValue.replace(',', '.')

                // This is the only check the last mode adds on top of mode 1's rules.
                if (normalized.startsWith("-")) return ""

                val dotCount = normalized.count { it == '.' }
                if (dotCount > 1) return ""

                if (normalized.contains('.')) {
                    val parts = normalized.split('.')
                    val intPart = parts[0]
                    val decPart = parts.getOrElse(1) { "" }

                    if (intPart.length > 3 || decPart.length > 1 || normalized.length > 5) {
                        ""
                    } else null
                } else {
                    if (normalized.length > 4) "" else null
                }
            }
        }
    }
}
