/*
 * Binds layout dialog_disclaimer1rm: inflate builds the view, adds it to the parent only when
 * attachToParent is set, and hands it to bind. Bind looks up the extra text once and keeps it,
 * while switchBtn and btnClose are looked up again on every read.
 */
package app.analytics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout dialog_disclaimer1rm. */
class DialogDisclaimer1rmBinding(
    private val rootView: View,
    @JvmField val extra: MaterialTextView,
) : ViewBinding {

    /**
     * Each read runs findViewById on the root, so a caller using the switch several times can keep
     * the result.
     */
    val switchBtn: CompoundButton get() = rootView.findViewById(R.id.switchBtn)
    val btnClose: View get() = rootView.findViewById(R.id.btnClose)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogDisclaimer1rmBinding {
            // The parent only lends its layout params here; the view is added on the next line, so
            // inflate still returns the dialog root and not the parent.
            val view = inflater.inflate(R.layout.dialog_disclaimer1rm, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): DialogDisclaimer1rmBinding = DialogDisclaimer1rmBinding(
            view,
            view.findViewById(R.id.extra),
        )
    }
}
