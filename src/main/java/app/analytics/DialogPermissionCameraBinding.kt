/*
 * Binds layout dialog_permission_camera: inflate builds the view, adds it to the parent only when
 * attachToParent is set, and passes it to bind. Bind looks up the label and both buttons by id
 * once and keeps them with the root for the caller.
 */
package app.analytics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout dialog_permission_camera. */
class DialogPermissionCameraBinding(
    private val rootView: View,
    @JvmField val tvLabel: TextView,
    @JvmField val btnPositive: Button,
    @JvmField val btnNegative: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogPermissionCameraBinding {
            // Attaching separately keeps the returned view as the dialog root; with a null parent
            // nothing is attached, and the root's layout attributes are not applied.
            val view = inflater.inflate(R.layout.dialog_permission_camera, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): DialogPermissionCameraBinding = DialogPermissionCameraBinding(
            view,
            view.findViewById(R.id.tvLabel),
            view.findViewById(R.id.btnPositive),
            view.findViewById(R.id.btnNegative),
        )
    }
}
