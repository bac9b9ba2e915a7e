package mybodynote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.bodyinfo.BodyInfoViewModel
import app.dispatch3.MultiTypeHandler
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textfield.TextInputLayout
import mybodyorigin.ClassOpenRegisterMyBodyAddEdit

/**
 * The note of the body record on screen: saving (MultiTypeHandler kind 13) puts the typed note on
 * the record, tells the view model which screen opened the dialog, runs onSaved and closes.
 */
class MyBodyNoteDialog : DialogFragment() {
    /** The dialog's views: the note field. */
    class Binding(val root: View, val notesInputLayout: TextInputLayout)

    var binding: Binding? = null
    var noteSaved = false
    var onSaved: (() -> Unit)? = null
    var classOpenRegisterMyBodyAddEdit = ClassOpenRegisterMyBodyAddEdit.MY_BODY_FRAGMENT

    private val viewModel: BodyInfoViewModel by activityViewModels()

    @JvmName("requireViewModel")
    fun getViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_my_body_note, container, false)
        binding = Binding(root, root.findViewById(R.id.notesInputLayout))
        binding!!.notesInputLayout.editText?.setText(viewModel.myBodyInfo.d()?.notes)
        val save = MultiTypeHandler(this, 13)
        root.findViewById<View>(R.id.myBodyNoteSave).setOnClickListener { save.onAction() }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
