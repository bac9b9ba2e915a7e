package app.analytics

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * View binding shared by small layouts (kind tells which): the confirm dialog (layout dialog_confirm,
 * inflate), and two-view layouts that keep their root and one child (kind 1 toolbar, 14 category text,
 * 20 photo image, a section's recycler).
 */
class ConfirmDialogBinding(@JvmField val kind: Int, private val rootView: View, @JvmField val view: View?) : ViewBinding {

    lateinit var descriptionView: TextView

    val descriptionText: View get() = descriptionView
    val text: View? get() = view
    val toolbar: View? get() = view
    val imageViewPhoto: View? get() = view
    val recycler: View? get() = view
    val card: View get() = rootView

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConfirmDialogBinding = bind(inflater.inflate(R.layout.dialog_confirm, null, false))

        @JvmStatic
        fun bind(view: View): ConfirmDialogBinding {
            val description = view.findViewById<TextView>(R.id.description)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
            return ConfirmDialogBinding(0, view, description).apply { descriptionView = description }
        }
    }
}
