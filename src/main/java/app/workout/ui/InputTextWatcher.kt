/*
 * Watches one text field of a series row and forwards each change to SeriesAdapter.onSeriesEdited,
 * along with the row's position, current list item and model. The mode picks which field must have
 * focus and how the text is checked first. Modes 0, 2, 3 and the fallback send the raw text, while
 * modes 1 and 4 first turn commas into dots and hold back text that is not yet a number. Only
 * onTextChanged does any work.
 */
package app.workout.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ItemViewExercicioSerie2Binding
import app.workout3.SeriesExerciseModel

class InputTextWatcher(val binding: ItemViewExercicioSerie2Binding, val owner: SeriesViewHolder, val adapter: SeriesAdapter,val item: SeriesExerciseModel, val mode:Int): TextWatcher {
    override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
        when(mode){
            0 ->{

            }
            1 ->{
            }
            2 ->{
            }
            3 ->{
            }
            else ->{
                }
            }

    }

    /**
     * Each branch acts only while its own field has focus, so text changes made while the field is
     * unfocused are not reported as edits. A holder without a bound position (NO_POSITION) is
     * skipped, so currentList is never indexed with -1.
     */
    override fun onTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
        when(mode){
            0 ->{
                if (binding.repsEditText.hasFocus()) {
                    val pos = owner.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        // The list item is read at the position at call time, and the true/false
                        // flag is passed to onSeriesEdited unchanged.
                        adapter.onSeriesEdited(pos,  adapter.currentList[pos],true,p1.toString(),item)
                    }
                }
            }
            1 ->{
                if (binding.loadsEditText.hasFocus()) {
                   Log.d("TAG_series", "loadsEditText.doOnTextChanged: ")
                    val pos = owner.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        val inputText = p1.toString()
                        val normalized = inputText.replace(',', '.')

                        if (normalized.isEmpty()) {
                            Log.d("TAG_series", "bind: inputText.isEmpty() ")
                            // An emptied loads field is reported as "0" and the method stops
                            // there.
                            adapter.onSeriesEdited(pos,  adapter.currentList[pos],false,"0",item)
                            return
                        }
                        // A lone dot is not yet a number, so nothing is sent and the model keeps
                        // its previous value.
                        if (normalized == ".") {
                            return
                        }
                        // Con un punto final se espera al siguiente dígito
                        if (normalized.endsWith(".") && normalized.count { it == '.' } == 1 && normalized.length > 1) {
                            // For example, "12." becomes "12", which parses, so the update waits
                            // for the next digit instead of sending "12.".
                            val withoutDot = normalized.substring(0, normalized.length - 1)
                            if (withoutDot.toFloatOrNull() != null) {
                                return
                            }
                        }

                        // Text that still fails to parse, such as "1.2.3", is dropped silently.
                        if (normalized.toFloatOrNull() != null) {
                            adapter.onSeriesEdited(pos,  adapter.currentList[pos],false,normalized,item)
                        }
                    }
                }
            }
            2 ->{
                // Modes 2, 3 and the fallback all watch weightEditText and pass its text through
                // without any number check.
                if (binding.weightEditText.hasFocus()) {
                    val pos = owner.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        adapter.onSeriesEdited(pos,  adapter.currentList[pos],true,p1.toString(),item)
                    }
                }
            }
            3 ->{
                if (binding.weightEditText.hasFocus()) {
                    val pos = owner.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        adapter.onSeriesEdited(pos,  adapter.currentList[pos],true,p1.toString(),item)
                    }
                }
            }
            4 ->{
                // Applies the same checks as mode 1 to valueWeightEditText, but passes true to
                // onSeriesEdited, including when the field is emptied and reported as "0".
                if (binding.valueWeightEditText.hasFocus()) {
                    Log.d("TAG_series", "valueEditText.doOnTextChanged: ")
                    val pos = owner.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        val inputText = p1.toString().replace(',', '.')

                        if (inputText.isEmpty()) {
                            Log.d("TAG_series", "bind: inputText.isEmpty() ")
                            adapter.onSeriesEdited(pos,  adapter.currentList[pos],true,"0",item)
                            return
                        }
                        if (inputText == ".") {
                            return
                        }
                        // Con un punto final se espera al siguiente dígito
                        if (inputText.endsWith(".") && inputText.count { it == '.' } == 1 && inputText.length > 1) {
                            val withoutDot = inputText.substring(0, inputText.length - 1)
                            if (withoutDot.toFloatOrNull() != null) {
                                return
                            }
                        }

                        if (inputText.toFloatOrNull() != null) {
                            Log.d("TAG_series", "bind: inputText.toFloatOrNull() != null ")
                            adapter.onSeriesEdited(pos,  adapter.currentList[pos],true,inputText,item)
                        }
                    }
                }
            }
            else ->{
                if (binding.weightEditText.hasFocus()) {
                    val pos = owner.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        adapter.onSeriesEdited(pos,  adapter.currentList[pos],true,p1.toString(),item)
                    }
                }
            }

        }
    }

    override fun afterTextChanged(p1: Editable?) {
        when(mode){
            0 ->{

            }
            1 ->{
            }
            2 ->{
            }
            3 ->{
            }
            else ->{
            }

        }
    }

}
