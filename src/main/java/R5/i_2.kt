package R5

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Material's BottomSheetDialogFragment under the name the code uses; its dialog is an [h_2]. */
open class i_2 : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = h_2(requireContext(), theme)
}
