/*
 * Binds one exercise-series row in a RecyclerView and keeps its number inputs and highlight state
 * in step with a SeriesExerciseModel. Rows with typeSeries 0 edit two numbers in repsInput and
 * loadsInput, rows of type 3 edit one number in loadUnitInput, and rows of any other type use
 * valueInput. handleFocusChange moves data from the view to the adapter: on focus loss it settles
 * a number typed up to its decimal separator, reports it through onSeriesEdited, then reports the
 * focus change through onSerieFocusChanged. updateSeriesView moves data the other way, writing the
 * series values back into the fields and styling the card from focus flags passed in and stored on
 * the item.
 */
package app.workout.ui

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseViewHolder
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ItemViewExercicioSerie2Binding
import formatting.formatDecimal
import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.kotlin.formatFloatTrimmed

/**
 * Holds the row's binding and its SeriesAdapter, which receives every edit and focus report this
 * holder makes.
 */
class SeriesViewHolder(
    val adapter: SeriesAdapter,
    val binding: ItemViewExercicioSerie2Binding
) : BaseViewHolder(binding.root) {
    /**
     * Read-only alias that returns the same adapter instance as the adapter property.
     */
    val owner: SeriesAdapter get() = adapter
    companion object {
        /**
         * Asks the input method to show the soft keyboard for the given view; SHOW_IMPLICIT marks
         * the request as not explicitly made by the user.
         */
        fun showKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    /**
     * Handles a focus change on one of this row's inputs. A number left ending in a separator is
     * only committed when focus is lost. The focus change itself is reported on both gain and
     * loss.
     */
    fun handleFocusChange(
        item: SeriesExerciseModel,
        hasFocus: Boolean,
        oldFocus: Boolean
    ) {
        // A holder that is no longer bound to an adapter slot has no position to report, so the
        // method stops before calling the adapter.
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (item.typeSeries == 0) {
            if (!hasFocus) {
                // Runs only when the loads text ends in '.' or ','. For example, "12," is
                // committed as a number, while "12.5" is left as it is.
                if (binding.loadsInput.text.toString().length > 0 && (binding.loadsInput.text.toString()[binding.loadsInput.text.toString().length - 1] == '.' || binding.loadsInput.text.toString()[binding.loadsInput.text.toString().length - 1] == ',')) {
                    if (binding.loadsInput.text.toString().length > 1) {
                        // The comma becomes a dot so toFloat can parse either separator. For
                        // example, "12," becomes "12." and then 12.0.
                        val loadsValue = binding.loadsInput.text.toString()
                            .replace(",", ".")
                            .toFloat()
                        // US symbols with an explicit '.' keep the decimal separator fixed
                        // whatever the device locale is.
                        val symbols = DecimalFormatSymbols(Locale.US)
                        symbols.decimalSeparator = '.'
                        // If the result contains a dot, trailing zeros and then a bare trailing
                        // dot are stripped, so "12.0" is reported as "12" and "2.50" as "2.5".
                        val formatted = formatDecimal(loadsValue, DecimalFormat("#.#", symbols))
                        // Type 0 rows report the edited loads with false as the third argument.
                        // When the text is only the separator, "0" is reported instead.
                        adapter.onSeriesEdited(
                            position, item, false,
                            if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted,
                            item
                        )
                    } else
                        adapter.onSeriesEdited(position, item, false, "0", item)
                }
            }
            // The id is read from the adapter's current item at this position, not from the item
            // argument.
            adapter.onSerieFocusChanged(
                position,
                (adapter.getItem(position) as SeriesExerciseModel).id,
                hasFocus,
                oldFocus
            )
        } else if (item.typeSeries == 3) {
            Log.d("TAG_series", "handleFocusChange: TIPO_UNIDADE_CARGA")
            // Same separator settlement as for loads, applied to loadUnitInput. The edit is
            // reported with true as the third argument.
            if (!hasFocus) {
                if (binding.loadUnitInput.text.toString().length > 0 && (binding.loadUnitInput.text.toString()[binding.loadUnitInput.text.toString().length - 1] == '.' || binding.loadUnitInput.text.toString()[binding.loadUnitInput.text.toString().length - 1] == ',')) {
                    if (binding.loadUnitInput.text.toString().length > 1) {
                        Log.d("TAG_series", "handleFocusChange: TIPO_UNIDADE_CARGA if")
                        val unitValue = binding.loadUnitInput.text.toString()
                            .replace(",", ".")
                            .toFloat()
                        val symbols = DecimalFormatSymbols(Locale.US)
                        symbols.decimalSeparator = '.'
                        val formatted = formatDecimal(unitValue, DecimalFormat("#.#", symbols))
                        adapter.onSeriesEdited(
                            position, item, true,
                            if (formatted.contains(".")) formatted.replace(Regex("0*$"), "").replace(Regex("\\.$"), "") else formatted,
                            item
                        )
                    } else
                        adapter.onSeriesEdited(position, item, true, "0", item)
                }
            }
        }
        // Type 0 rows have already reported focus inside their branch. This call covers every
        // other type, so each call makes exactly one onSerieFocusChanged report.
        if (item.typeSeries != 0) adapter.onSerieFocusChanged(
            position,
            (adapter.getItem(position) as SeriesExerciseModel).id,
            hasFocus,
            oldFocus
        )
        Log.d("TAG_series", "handleFocusChange: $hasFocus")
    }

    /**
     * Refreshes the row from the model. The parameters decide which fields get rewritten and
     * whether the card is styled. The item's own isEffectivelyFocused, isGloballyUnfocused and
     * focusedField decide selection handling, the highlight and the text-colour override.
     */
    fun updateSeriesView(
        item: SeriesExerciseModel,
        isEffectivelyFocused: Boolean,
        isGloballyUnfocused: Boolean
    ) {
        Log.d(
            "TAG_series",
            "updateUI: $isEffectivelyFocused $isGloballyUnfocused"
        )
        // Both text colours are resolved once here and reused by every styling branch below.
        val context = itemView.context
        val normalTextColor =
            ContextCompat.getColor(context, 2131100996)
        val unfocusedTextColor =
            ContextCompat.getColor(context, 2131101000)

        val currentSerieType = item.typeSeries
        val isParentGloballyUnfocused = item.isGloballyUnfocused
        val isSelfEffectivelyFocused = item.isEffectivelyFocused
        val currentFocusedFieldType = item.focusedField
        val serie = item.workoutExerciseSeries

        // Type 0 rows handle reps and loads. Every other type goes to the else branch below.
        if (currentSerieType == 0) {

            // Tidies a loads value left ending in '.' on a row that is not focused. It only does
            // this while the row is globally unfocused and seriesLabel does not hold focus. Only
            // '.' is checked here, not ','.
            if (!isEffectivelyFocused) { // Se este ViewHolder não é o elemento efetivamente focado
                if (isGloballyUnfocused) {
                    if (!binding.seriesLabel.hasFocus()) {
                        if (binding.loadsInput.text.toString().isNotEmpty() && binding.loadsInput.text.toString()[binding.loadsInput.text.toString().length - 1] == '.') {

                            // A text longer than one character is replaced by the result of Q() on
                            // that text. A lone "." becomes "0".
                            binding.loadsInput.setText(
                                if (binding.loadsInput.text.toString().length > 1) {
                                    binding.loadsInput.text.toString().Q()
                                } else {
                                    "0"
                                }
                            )
                        }
                    }
                }
            }
            // Values are pushed into the inputs only for the effectively focused row. Other rows
            // keep whatever text they show.
            if (isEffectivelyFocused) {
                val currentRepsText = binding.repsInput.text.toString()
                // The reps text is compared with the formatted value1. setText runs only when the
                // two differ, so an unchanged field keeps its cursor and selection.
                val newRepsValue = formatFloatTrimmed(serie.value1)
                if (currentRepsText != newRepsValue) {
                    val wasRepsFocused = binding.repsInput.hasFocus()
                    val initialRepsSelectionStart =
                        binding.repsInput.selectionStart // Salva apenas para restaurar se ainda focado
                    val initialRepsSelectionEnd = binding.repsInput.selectionEnd
                    // Any value1 not greater than zero is shown as "0" rather than its formatted
                    // form.
                    val valueReps = if (!(serie.value1 > 0))
                        "0"
                    else {
                        newRepsValue
                    }
                    binding.repsInput.setText(valueReps)
                    // The selection is put back only when reps both had focus and is the item's
                    // focused field. This keeps the cursor in place while the user edits this
                    // field.
                    if (wasRepsFocused && isSelfEffectivelyFocused && currentFocusedFieldType == FocusedFieldType.REPS) {
                        // Restaurar seleção se for o mesmo campo
                        val newLength = newRepsValue.length
                        // Both ends are clamped to the length of the formatted value. For example,
                        // a selection at 5 over a new value "12" becomes 2.
                        val selStart =
                            if (initialRepsSelectionStart > newLength) newLength else initialRepsSelectionStart
                        val selEnd =
                            if (initialRepsSelectionEnd > newLength) newLength else initialRepsSelectionEnd
                        binding.repsInput.setSelection(selStart, selEnd)
                    }
                }
                val currentLoadsText = binding.loadsInput.text.toString()
                val loadsSymbols = DecimalFormatSymbols(Locale.US)
                loadsSymbols.decimalSeparator = '.'
                // The loads value goes through the same US "#.#" formatting and trailing-zero trim
                // used when committing. This lets the comparison below match text the user
                // committed.
                var newLoadsValue = formatDecimal(serie.value2, DecimalFormat("#.#", loadsSymbols))
                if (newLoadsValue.contains(".")) {
                    newLoadsValue = newLoadsValue.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
                }
                newLoadsValue.replace(',', '.')
                // The text is rewritten only when it differs, and non-positive value2 shows "0".
                if (currentLoadsText != newLoadsValue) {
                    Log.d(
                        "TAG_series",
                        "updateUI:  $currentLoadsText!= $newLoadsValue "
                    )
                    val wasLoadsFocused = binding.loadsInput.hasFocus()
                    val initialLoadsSelectionStart = binding.loadsInput.selectionStart
                    val initialLoadsSelectionEnd = binding.loadsInput.selectionEnd
                    val valueLoadText = if (!(serie.value2 > 0))
                        "0"
                    else {
                        newLoadsValue
                    }
                    binding.loadsInput.setText(valueLoadText)
                    // When loads is the focused field, the cursor goes to the end of the new text
                    // instead of restoring the old selection.
                    if (wasLoadsFocused && isSelfEffectivelyFocused && currentFocusedFieldType == FocusedFieldType.LOADS) {
                        binding.loadsInput.text?.let { binding.loadsInput.setSelection(it.length) }
                    }
                }
            }
            // The card is styled only while isGloballyUnfocused is true. Otherwise its colours are
            // left as they were.
            if (isGloballyUnfocused) {
                // The focused item uses the normal text colour and the same colour for the card
                // background and its stroke. A reps or loads indicator appears only for the field
                // named in focusedField.
                if (isSelfEffectivelyFocused) {
                    // Este item está efetivamente focado
                    binding.repsInput.setTextColor(normalTextColor)

                    binding.loadsInput.setTextColor(normalTextColor)


                    binding.cardLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100961
                        )
                    )
                    binding.cardView.strokeColor =
                        ContextCompat.getColor(
                            context,
                            2131100961
                        )
                    binding.footerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100968
                        )
                    )
                    binding.repsIndicator.visibility =
                        if (currentFocusedFieldType == FocusedFieldType.REPS) View.VISIBLE else View.GONE
                    binding.loadsIndicator.visibility =
                        if (currentFocusedFieldType == FocusedFieldType.LOADS) View.VISIBLE else View.GONE
                } else {
                    // Este item não está efetivamente focado
                    binding.repsInput.setTextColor(unfocusedTextColor)
                    binding.loadsInput.setTextColor(unfocusedTextColor)

                    // A row that is not focused hides both indicators and takes the unfocused
                    // text, card, stroke and footer colours.
                    binding.repsIndicator.visibility = View.GONE // Nenhum indicador
                    binding.loadsIndicator.visibility = View.GONE // Nenhum indicador
                    binding.cardLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100968
                        )
                    )
                    binding.cardView.strokeColor = ContextCompat.getColor(
                        context,
                        2131100892
                    )
                    binding.footerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100966
                        )
                    )
                }
                // When the item's own isGloballyUnfocused flag is set, the text colour of both
                // inputs is reset to normal, overriding the focused or unfocused choice above.
                if (isParentGloballyUnfocused) {
                    binding.repsInput.setTextColor(normalTextColor)
                    binding.loadsInput.setTextColor(normalTextColor)
                }
            }
        } else {
            // Type 3 counterpart of the loads cleanup. It applies to loadUnitInput on a row that
            // is not focused and whose loadUnitInput does not hold focus.
            if (currentSerieType == 3 && !isEffectivelyFocused) { // Se este ViewHolder não é o elemento efetivamente focado
                if (isGloballyUnfocused) {
                    if (!binding.loadUnitInput.hasFocus()) {
                        if (binding.loadUnitInput.text.toString().isNotEmpty() && binding.loadUnitInput.text.toString()[binding.loadUnitInput.text.toString().length - 1] == '.') {
                            Log.d("TAG_series", "updateUI: vai remover o ponto")
                            binding.loadUnitInput.setText(
                                if (binding.loadUnitInput.text.toString().length > 1) {
                                    binding.loadUnitInput.text.toString().Q()
                                } else {
                                    "0"
                                }
                            )
                        }
                    }
                }
            }
            // Every non-zero type shows value1. Type 3 writes it to loadUnitInput and every other
            // type writes it to valueInput.
            if (isEffectivelyFocused) {
                if (item.typeSeries == 3) {
                    val currentValueText = binding.loadUnitInput.text.toString()
                    val valueSymbols = DecimalFormatSymbols(Locale.US)
                    valueSymbols.decimalSeparator = '.'
                    // value1 gets the same US "#.#" formatting and trailing-zero trim, for example
                    // 3.0 gives "3".
                    var newValueValue = formatDecimal(serie.value1, DecimalFormat("#.#", valueSymbols))
                    if (newValueValue.contains(".")) {
                        newValueValue = newValueValue.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
                    }

                    if (currentValueText != newValueValue) {
                        val wasValueFocused = binding.loadUnitInput.hasFocus()
                        val initialValueSelectionStart = binding.loadUnitInput.selectionStart
                        val initialValueSelectionEnd = binding.loadUnitInput.selectionEnd

                        // Non-positive value1 shows "0". The write happens only when the text
                        // differs from the formatted value.
                        binding.loadUnitInput.setText(if (!(serie.value1 > 0)) "0" else newValueValue)

                        // The cursor moves to the end when the focused field is REPS or VALUE,
                        // because both mean this row's single number input.
                        if (wasValueFocused && isSelfEffectivelyFocused && (currentFocusedFieldType == FocusedFieldType.REPS || currentFocusedFieldType == FocusedFieldType.VALUE)) {
                            Log.d("TAG_series", "updateUI: updateValues setSelection ")


                            binding.loadUnitInput.text?.let {
                                binding.loadUnitInput.setSelection(
                                    it.length
                                )
                            }
                        }
                    }
                } else {
                    // Same sync as above for rows that use valueInput.
                    val currentValueText = binding.valueInput.text.toString()
                    val valueSymbols = DecimalFormatSymbols(Locale.US)
                    valueSymbols.decimalSeparator = '.'
                    var newValueValue = formatDecimal(serie.value1, DecimalFormat("#.#", valueSymbols))
                    if (newValueValue.contains(".")) {
                        newValueValue = newValueValue.replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
                    }

                    if (currentValueText != newValueValue) {
                        val wasValueFocused = binding.valueInput.hasFocus()
                        val initialValueSelectionStart = binding.valueInput.selectionStart
                        val initialValueSelectionEnd = binding.valueInput.selectionEnd

                        // setText runs only when the text changed, so a matching value keeps the
                        // user's cursor.
                        binding.valueInput.setText(if (!(serie.value1 > 0)) "0" else newValueValue)



                        // The cursor is placed at the end only when valueInput held focus and the
                        // item's focused field is REPS or VALUE.
                        if (wasValueFocused && isSelfEffectivelyFocused && (currentFocusedFieldType == FocusedFieldType.REPS || currentFocusedFieldType == FocusedFieldType.VALUE)) {
                            Log.d("TAG_series", "updateUI: updateValues setSelection ")


                            binding.valueInput.text?.let {
                                binding.valueInput.setSelection(
                                    it.length
                                )
                            }
                        }
                    }
                }
            }
            // Styling for non-zero types mirrors type 0 but uses one valueIndicator, which is
            // visible when focusedField is REPS or VALUE. Both inputs are coloured because either
            // one may be the visible field for the type.
            if (isGloballyUnfocused) {
                if (isSelfEffectivelyFocused) {
                    // Este item está efetivamente focado
                    binding.valueInput.setTextColor(normalTextColor)

                    binding.loadUnitInput.setTextColor(normalTextColor)


                    binding.cardLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100961
                        )
                    )
                    binding.cardView.strokeColor =
                        ContextCompat.getColor(
                            context,
                            2131100961
                        )
                    binding.footerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100968
                        )
                    )
                    binding.valueIndicator.visibility =
                        if (currentFocusedFieldType == FocusedFieldType.REPS || currentFocusedFieldType == FocusedFieldType.VALUE) View.VISIBLE else View.GONE

                } else {
                    // Este item não está efetivamente focado
                    binding.valueInput.setTextColor(unfocusedTextColor)
                    binding.loadUnitInput.setTextColor(unfocusedTextColor)

                    binding.cardLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100968
                        )
                    )
                    binding.cardView.strokeColor = ContextCompat.getColor(
                        context,
                        2131100892
                    )
                    binding.footerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131100966
                        )
                    )
                    // An unfocused row hides the value indicator and takes the unfocused card,
                    // stroke and footer colours.
                    binding.valueIndicator.visibility = View.GONE // Nenhum indicador
                }
                // When the item's isGloballyUnfocused flag is set, both inputs return to the
                // normal text colour, as in the type 0 branch.
                if (isParentGloballyUnfocused) {
                    binding.valueInput.setTextColor(normalTextColor)
                    binding.loadUnitInput.setTextColor(normalTextColor)
                }
            }
        }


    }
}
