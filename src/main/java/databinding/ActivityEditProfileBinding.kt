/*
 * Binds the edit-profile layout, exposing its save and back buttons, the progress bar and the name
 * field. inflate creates the views and hands them to bind, which resolves each one by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textfield.TextInputEditText

/** View binding of layout activity_edit_profile. */
class ActivityEditProfileBinding(
    private val rootView: View,
    @JvmField val saveButton: View,
    @JvmField val nameInput: TextInputEditText,
    @JvmField val backButton: View,
    @JvmField val progressBar: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityEditProfileBinding {
            val view = inflater.inflate(R.layout.activity_edit_profile, parent, false)
            // With a null parent and attachToParent true, the safe call skips the add and the
            // detached view is still returned.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * nameInput is cast to TextInputEditText here, so the element under that id must be one or
         * bind throws.
         */
        @JvmStatic
        fun bind(view: View): ActivityEditProfileBinding = ActivityEditProfileBinding(
            view,
            view.findViewById(R.id.saveButton),
            view.findViewById(R.id.nameInput),
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.progressBar),
        )
    }
}
