package app.workout.ui

import android.view.View
import app.binding2.BottomNavBinding

class EditFocusClickListener(val binding: BottomNavBinding, holder: SeriesViewHolder,val mode:Int): View.OnClickListener {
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
