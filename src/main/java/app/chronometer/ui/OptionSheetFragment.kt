/*
 * Shows a bottom sheet of four options that opens fully expanded. Each option gets a
 * DialogActionListener carrying index 0 to 3. The position argument and the callback are kept in
 * public fields. binding exists only between onCreateView and onDestroyView, and onDestroyView
 * clears both it and the callback.
 */
package app.chronometer.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.holder3.ActivityMoreSettingsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionSheetFragment : BottomSheetDialogFragment() {

    private var binding: ActivityMoreSettingsBinding? = null

    var callback: OptionSelectListener? = null

    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // Stays 0 when there are no arguments or no "position" key.
            position = getInt("position", 0)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        as BottomSheetDialog
        // Forcing STATE_EXPANDED on show stops the sheet from opening at its collapsed peek
        // height.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ActivityMoreSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Because the callback is dropped here, a host must set it again if the view is recreated.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run after onCreateView, so the binding is non-null here.
        binding!!.optionOne.setOnClickListener(DialogActionListener(this, 0))
        binding!!.optionTwo.setOnClickListener(DialogActionListener(this, 1))
        binding!!.optionThree.setOnClickListener(DialogActionListener(this, 2))
        binding!!.optionFour.setOnClickListener(DialogActionListener(this, 3))
    }

}
