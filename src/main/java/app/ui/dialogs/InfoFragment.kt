/*
 * Shows a title and description from the arguments bundle with two buttons. The positive one calls
 * dialogListener's onPermissionAllowClick and then closes, while the negative one only closes. The
 * listener is a public field the caller assigns, and the binding lives from onCreateView to
 * onDestroyView.
 */
package app.ui.dialogs

import dranenia.AllowClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.databinding.NotificationPermissionBinding

class InfoFragment : DialogFragment() {

    private var binding: NotificationPermissionBinding? = null
    private var title = ""
    private var description = ""
    var dialogListener: AllowClickListener? = null

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    = NotificationPermissionBinding.inflate(inflater, container, false).also { binding = it }
    .apply {
        arguments?.let {
            // toString() turns a missing key into the text null, so an absent title or description
            // shows that word instead of staying empty.
            title = it.getString("title").toString()
            description = it.getString("description").toString()
        }

        titleView.text = title
        descriptionView.text = description
        positiveButton.setOnClickListener() {
            dialogListener?.onPermissionAllowClick()
            dismiss()
        }
        negativeButton.setOnClickListener() {
            dismiss()
        }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // The width is 95% of the screen, set once super.onStart() has shown the dialog.
        val mDialogWidth = (dm.widthPixels * 0.95).toInt()

        dialog!!.window?.apply {
            setLayout(mDialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
