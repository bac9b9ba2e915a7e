/*
 * On click, moves focus to the reps field when mode is 0, or to the loads field for any other
 * mode, and asks showKeyboard to open the keyboard for that field.
 */
package app.workout.ui

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.databinding.ItemViewExercicioSerie2Binding

class EditFocusClickListener(val binding: ItemViewExercicioSerie2Binding, holder: SeriesViewHolder,val mode:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                binding.repsEditText.requestFocus()
                binding.root.context.showKeyboard(binding.repsEditText) }else->{
                    binding.loadsEditText.requestFocus()
                    binding.root.context.showKeyboard(binding.loadsEditText)
            }
        }

    }
}
