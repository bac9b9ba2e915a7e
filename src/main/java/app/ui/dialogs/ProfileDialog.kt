/*
 * Lets the user choose the sex stored in UnitPreferences. onCreateView checks and binds the
 * layout's views, checks the radio button for the stored value and sets selectedSex. It then
 * attaches a ProfileClickListener to the close and save buttons, to each radio button and to each
 * surrounding row, using action numbers 0 to 5 in that order. The listeners change selectedSex and
 * the radio states, and action 1 writes selectedSex back.
 */
package app.ui.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.e_2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import app.binding.ContentBinding
import app.url.UnitPreferences

class ProfileDialog : DialogFragment() {

    var binding: ContentBinding? = null
    /**
     * 2 goes with the male button and 1 with the female button; it stays 0 until onCreateView or a
     * click sets it.
     */
    var selectedSex: Int = 0

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_profile, container, false)

        // Every looked-up view is required by the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A lookup that returns null goes to missing, which throws naming the resource, so the
        // binding only ever holds views that were found.
        val firstOption = e_2.o(root, 2131362372) as ConstraintLayout? ?: missing(2131362372)
        val secondOption = e_2.o(root, 2131362383) as ConstraintLayout? ?: missing(2131362383)
        val closeText = e_2.o(root, 2131362510) as MaterialTextView? ?: missing(2131362510)
        val saveText = e_2.o(root, 2131362538) as MaterialTextView? ?: missing(2131362538)
        e_2.o(root, 2131362932) as AppCompatImageView? ?: missing(2131362932)
        val firstRadio = e_2.o(root, 2131363587) as MaterialRadioButton? ?: missing(2131363587)
        val secondRadio = e_2.o(root, 2131363592) as MaterialRadioButton? ?: missing(2131363592)
        e_2.o(root, 2131364098) as MaterialTextView? ?: missing(2131364098)
        e_2.o(root, 2131364127) as MaterialTextView? ?: missing(2131364127)
        e_2.o(root, 2131364320) as MaterialTextView? ?: missing(2131364320)
        val spacerView = e_2.o(root, 2131364662) ?: missing(2131364662)
        binding = ContentBinding(
            root as ConstraintLayout, firstOption, secondOption, closeText, saveText,
            firstRadio, secondRadio, spacerView, 8
        )

        // Stored values 0 and 2 both check the male button and give 2, and 1 checks female and
        // gives 1. For any other value a toast appears, no button is checked and selectedSex stays
        // 0.
        when (UnitPreferences(context).sex) {
            0 -> {
                (binding!!.rbMale as MaterialRadioButton).isChecked = true
                selectedSex = 2
            }
            1 -> {
                (binding!!.rbFemale as MaterialRadioButton).isChecked = true
                selectedSex = 1
            }
            2 -> {
                (binding!!.rbMale as MaterialRadioButton).isChecked = true
                selectedSex = 2
            }
            else -> {
                Toast.makeText(context, "Erro", Toast.LENGTH_LONG).show()
            }
        }

        // Ouvintes
        (binding!!.btClose as MaterialTextView).setOnClickListener(ProfileClickListener(this, 0))
        (binding!!.btSave as MaterialTextView).setOnClickListener(ProfileClickListener(this, 1))
        (binding!!.rbMale as MaterialRadioButton).setOnClickListener(ProfileClickListener(this, 2))
        (binding!!.rbFemale as MaterialRadioButton).setOnClickListener(ProfileClickListener(this, 3))
        (binding!!.conMale as ConstraintLayout).setOnClickListener(ProfileClickListener(this, 4))
        (binding!!.conFemale as ConstraintLayout).setOnClickListener(ProfileClickListener(this, 5))

        return binding!!.root as ConstraintLayout
    }

    /**
     * After this, binding is null, so the listeners' binding!! access works only while the view
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // 95% of the screen width, e.g. 1080 px gives 1026 px, with the height following the
        // content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
