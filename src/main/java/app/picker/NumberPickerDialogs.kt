package app.picker

import android.os.Bundle
import app.pickers.NumberPickerDialog

/**
 * A NumberPickerDialog set up through its arguments: the picker type (e.g. "WEIGHT_KG",
 * "MEASURE_FT_IN"), the whole part's bounds, the starting value, the title (empty: taken from the
 * type) and, for feet and inches, the inches to start on. valueChange gets the picked whole and
 * second parts.
 */
@Suppress("UNCHECKED_CAST")
fun newNumberPickerDialog(
    valueChange: Function2<*, *, *>,
    dialogTag: String,
    max: Int,
    min: Int,
    currentVal: Double,
    extra: String = "",
    infoId: Int = -1
): NumberPickerDialog {
    val dialog = NumberPickerDialog()
    dialog.arguments = Bundle().apply {
        putString("numberPickerType", dialogTag)
        putInt("maxInteger", max)
        putInt("minInteger", min)
        putDouble("defaultValue", currentVal)
        putString("title", extra)
        putInt("heightFtIn", infoId)
    }
    dialog.onValueSelected = valueChange as (Int, Int) -> Unit
    return dialog
}

/**
 * newNumberPickerDialog with its defaults: infoId is the callers' default-argument mask (64 marks
 * the inches as not given), so the inches stay unset.
 */
fun newNumberPickerDialogDefault(
    valueChange: Function2<*, *, *>,
    dialogTag: String,
    max: Int,
    min: Int,
    currentVal: Double,
    extra: String = "",
    infoId: Int = 0
): NumberPickerDialog = newNumberPickerDialog(valueChange, dialogTag, max, min, currentVal, extra)
